/*
 * Drives the three-level pick in a single ListView: level says which list is shown, picked holds
 * one choice per level, and load swaps the list for the next level's children fetched from the
 * AreaDataSource. Answers are posted to the main thread and applied only while they still match
 * the current level. Each click reports the choices so far through AreaSelectListener, then either
 * loads the next level or, after a district, tells the DismissListener. A dataSource must be set
 * before loadData, or the list stays on its spinner.
 */
package com.cydatec.addressselector;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.addressselector.R;
import com.cydatec.model.AreaEntity;

import java.util.List;

import app.area.AreaDataSource;
import app.area.AreaSelectListener;
import app.area.DismissListener;

/**
 * The list of the area selector dialog. Each pick is reported to the listener; isSelecting() stays
 * true until the district, the last level, is picked.
 */
public class AddressSelector implements AdapterView.OnItemClickListener {

    /**
     * Province, city, district; picked and selectedCodes are both indexed by level.
     */
    private static final int LEVELS = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final View rootView;
    private final TextView titleView;
    private final View progressBar;
    private final ListView listView;
    private final AreaAdapter adapter = new AreaAdapter();
    private final DismissListener dismissListener;

    private AreaDataSource dataSource;
    private AreaSelectListener selectListener;
    private String[] selectedCodes;
    private final AreaEntity[] picked = new AreaEntity[LEVELS];
    private List<AreaEntity> areas;
    private int level;
    private boolean selecting;

    public AddressSelector(Context context, DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        rootView = LayoutInflater.from(context).inflate(R.layout.cate_selector, null);
        titleView = rootView.findViewById(R.id.tv_title);
        progressBar = rootView.findViewById(R.id.progressBar);
        listView = rootView.findViewById(R.id.cate_listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    public View getRootView() {
        return rootView;
    }

    public void setAddressProvider(AreaDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void setSelectListener(AreaSelectListener listener) {
        selectListener = listener;
    }

    public void setSelectedCodes(String[] codes) {
        selectedCodes = codes;
    }

    public boolean isSelecting() {
        return selecting;
    }

    public void loadData() {
        selecting = true;
        load(0);
    }

    private void load(int newLevel) {
        level = newLevel;
        // Emptied first so the previous level's rows vanish while the new ones load.
        areas = null;
        adapter.notifyDataSetChanged();
        progressBar.setVisibility(View.VISIBLE);
        StringBuilder title = new StringBuilder();
        // The title joins the names picked above this level with no separator, e.g. the province
        // then the city at level 2.
        for (int i = 0; i < level; i++) title.append(picked[i].name);
        titleView.setText(title.length() == 0 ? "请选择地区" : title);
        if (dataSource == null) return;
        AreaDataSource.AreaLoadListener<AreaEntity> listener = list -> handler.post(() -> {
            // Drops an answer that arrives after the selector has moved to another level, such as
            // a city list landing after loadData restarted at provinces.
            if (level != newLevel) return;
            areas = list;
            progressBar.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        });
        // Provinces are asked for with parent 0; cities and districts with the id of the pick one
        // level up.
        if (level == 0) dataSource.loadProvinces(0, listener);
        else if (level == 1) dataSource.loadCities(picked[0].id, listener);
        else dataSource.loadDistricts(picked[1].id, listener);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        picked[level] = areas.get(position);
        // Clears deeper picks, so choosing a new province forgets its old city and district.
        for (int i = level + 1; i < LEVELS; i++) picked[i] = null;
        // True after a province or city, false after a district.
        selecting = level < LEVELS - 1;
        // Deeper levels are null until picked: a city pick reports (province, city, null, null).
        if (selectListener != null) selectListener.onAreaSelected(picked[0], picked[1], picked[2], null);
        if (selecting) {
            load(level + 1);
        } else {
            dismissListener.onDismiss();
        }
    }

    private class AreaAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return areas == null ? 0 : areas.size();
        }

        @Override
        public AreaEntity getItem(int position) {
            return areas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false);
            }
            AreaEntity area = getItem(position);
            ((TextView) convertView.findViewById(R.id.textView)).setText(area.name);
            // A row is checked when its citycode matches the entry for the shown level; the mark
            // is set either way because rows are recycled.
            boolean checked = selectedCodes != null && level < selectedCodes.length
                    && area.citycode.equals(selectedCodes[level]);
            convertView.findViewById(R.id.imageViewCheckMark).setVisibility(checked ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
