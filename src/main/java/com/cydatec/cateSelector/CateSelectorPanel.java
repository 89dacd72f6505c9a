/*
 * Shows a single-level category picker: it inflates a layout with a title, spinner, error area and
 * list, and asks a CateDataSource for entries. Results come back as Handler messages, so list and
 * view changes happen on the thread that built the panel. A loaded list resets the selection and
 * then scrolls to the entry whose id equals the first preset id. Tapping a row records it, redraws
 * the checkmarks, sends the entity to the select listener and then calls the dismiss listener. Set
 * the provider, preset ids and listeners before loadData.
 */
package com.cydatec.cateSelector;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.addressselector.R;
import com.cydatec.model.CateEntity;

import java.util.List;

import app.area.DismissListener;
import app.cate.CateDataSource;
import app.cate.CateSelectListener;

public class CateSelectorPanel implements AdapterView.OnItemClickListener {

    /**
     * Marks that no row is chosen; getView and notifySelectListener check for it before indexing
     * cateList.
     */
    private static final int UNSET = -1;

    /**
     * Codes the handler callback switches on; any other code is ignored but still reported as
     * handled.
     */
    private static final int MSG_DATA_LOADED = 1;
    private static final int MSG_LOAD_FAILED = 3;

    private Handler handler;
    private TextView titleView;
    private ProgressBar progressBar;
    private LinearLayout errorLayout;
    private TextView errorText;
    private ListView listView;
    private View rootView;

    /**
     * Replaced whole on every load and null until the first result; the adapter, highlighting and
     * click reporting all read it.
     */
    private List<CateEntity> cateList;

    private CateAdapter adapter;

    private CateDataSource cateProvider;
    // 预选中的分类ID，只使用第一个元素
    private int[] selectedIds;

    // 记录当前被选中的ListView项的位置（如果未选中任何项则为-1）
    private int selectedPosition = UNSET;

    private CateSelectListener selectListener;
    private DismissListener dismissListener;

    public final Context context;

    public CateSelectorPanel(Context context) {
        super();
        this.context = context;
        // Bound to the Looper of the constructing thread, so whatever thread the provider calls
        // back on, the view updates below run here.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_DATA_LOADED:
                        // Unchecked cast; only onSuccess posts this code, with a List<CateEntity>.
                        cateList = (List<CateEntity>) msg.obj;
                        // Reset before highlighting so an old position never indexes the new list,
                        // e.g. position 7 against a 3-item list.
                        selectedPosition = UNSET;
                        adapter.notifyDataSetChanged();
                        listView.setAdapter(adapter);
                        // A null list shows the error area instead of an empty list.
                        showResult(cateList != null);
                        // Runs after the list is made visible.
                        highlightSelected();
                        break;
                    case MSG_LOAD_FAILED:
                        showResult(false);
                        break;
                }
                return true;
            }
        });

        // Views first, then the adapter; the adapter is only used by the handler and click paths,
        // which run later.
        initViews();
        initAdapter();
    }

    public void setCateProvider(CateDataSource cateDataSource){
        this.cateProvider = cateDataSource;
    }

    public void setSelectIds(int[] selectIds){
        this.selectedIds = selectIds;
    }

    /**
     * 设置选择监听器
     * @param listener 分类选择监听器
     */
    public void setSelectListener(CateSelectListener listener) {
        selectListener = listener;
    }

    /**
     * 设置关闭监听器
     * @param dl 关闭监听器
     */
    public void setDismissListener(DismissListener dl) {
        dismissListener = dl;
    }

    /**
     * 获取面板的根视图
     * @return 根视图
     */
    public View getRootView() {
        return rootView;
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.cate_selector, null);
        titleView = rootView.findViewById(R.id.tv_title);
        progressBar = rootView.findViewById(R.id.progressBar);
        errorLayout = rootView.findViewById(R.id.lin_error);
        errorText = rootView.findViewById(R.id.tv_error);
        listView = rootView.findViewById(R.id.cate_listView);
        listView.setOnItemClickListener(this);
        errorText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLoading(true);
                // showResult hides the spinner again, so the retry spinner comes back from the
                // first line of loadData.
                showResult(true);
                loadData();
            }
        });
        // The panel starts in the loading state until the first result arrives.
        setLoading(true);
    }

    /**
     * Shows the spinner and asks the provider for data; both callbacks only post messages. With no
     * provider nothing is requested and the spinner stays visible.
     */
    public void loadData(){
        progressBar.setVisibility(View.VISIBLE);
        if(cateProvider!=null){
            cateProvider.loadCates(new CateDataSource.CateLoadListener<CateEntity>() {
                @Override
                public void onSuccess(List<CateEntity> list) {
                    handler.sendMessage(Message.obtain(handler, MSG_DATA_LOADED, list));
                }

                @Override
                public void onEmpty() {
                    // An empty result is handled like a failure: the error area, whose text
                    // retries when tapped.
                    handler.sendMessage(Message.obtain(handler, MSG_LOAD_FAILED));
                }
            });
        }
    }

    /**
     * Always ends loading, and shows either the error area or the list, never both.
     */
    private void showResult(boolean success) {
        setLoading(false);
        errorLayout.setVisibility(success ? View.GONE : View.VISIBLE);
        listView.setVisibility(success ? View.VISIBLE : View.GONE);
    }

    private void setLoading(boolean visible){
            progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title){
        // A null title is ignored, so the layout's text stays.
        if(title!=null){
            titleView.setText(title);
        }
    }

    /**
     * Linear scan comparing each id with selectedIds[0] only; the first match wins. With presets
     * {5} and list ids 2, 5, 9, position 1 is chosen. No match leaves UNSET.
     */
    private void highlightSelected() {
         if(selectedIds==null || cateList==null){
             return;
         }
        // 遍历并找到ID与selectedIds匹配的项
        for (int i = 0; i < cateList.size(); i++) {
            if (cateList.get(i).id == selectedIds[0]) {
                selectedPosition = i;
                // Scrolls the matching row into view.
                listView.setSelection(selectedPosition);
                break;
            }
        }
    }

    private void initAdapter() {
        adapter = new CateAdapter();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        selectedPosition = position;
        adapter.notifyDataSetChanged();
        notifySelectListener();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    private void notifySelectListener() {
        if (selectListener != null) {
            CateEntity cate = null;
            // The listener gets null when there is no list or no chosen row.
            if (cateList != null&&selectedPosition!=UNSET) {
                cate = cateList.get(selectedPosition);
            }
            selectListener.onCateSelected(cate);
        }
    }

    /**
     * Reads the outer cateList and selectedPosition directly, so notifyDataSetChanged after
     * changing either is what refreshes the rows.
     */
    private class CateAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cateList == null ? 0 : cateList.size();
        }

        @Override
        public CateEntity getItem(int position) {
            return cateList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are the entity ids.
            return getItem(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Inflate and cache child views only for new rows; recycled rows reuse the holder in
            // their tag.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                convertView = inflater.inflate(R.layout.item_area, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.nameView = convertView.findViewById(R.id.textView);
                viewHolder.checkMark = convertView.findViewById(R.id.imageViewCheckMark);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            CateEntity cate = getItem(position);
            viewHolder.nameView.setText(cate.cate_name);

            // 判断当前项是否是被选中的项
            boolean isSelected = selectedPosition != UNSET && cateList.get(selectedPosition).id == cate.id;

            // 被选中的项文字不可用
            viewHolder.nameView.setEnabled(!isSelected);

            // 根据isSelected的值设置对勾标志的可见性
            viewHolder.checkMark.setVisibility(isSelected ? View.VISIBLE : View.GONE);

            return convertView;
        }

        class ViewHolder {
            TextView nameView;
            ImageView checkMark;
        }

    }

}
