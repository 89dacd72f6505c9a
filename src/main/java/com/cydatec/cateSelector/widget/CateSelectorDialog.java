/*
 * Hosts a category picker panel in a centered dialog. Each constructor builds the panel and links
 * its dismiss callback to closing the dialog. The panel's root view becomes the content, and the
 * window is sized to 240 by 260 dp. The setters pass through to the panel, and loadData should
 * come after the provider is set.
 */
package com.cydatec.cateSelector.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.addressselector.R;
import com.cydatec.addressselector.DimenUtil;
import com.cydatec.cateSelector.CateSelectorPanel;

import app.area.DismissListener;
import app.cate.CateDataSource;
import app.cate.CateSelectListener;

public class CateSelectorDialog extends Dialog {

    public CateSelectorPanel panel;

    public CateSelectorDialog(@NonNull Context context) {
        // Uses the center_dialog style when no theme is given.
        super(context, R.style.center_dialog);
        initView(context);
    }

    public CateSelectorDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected CateSelectorDialog(@NonNull Context context, boolean cancelable,
                                    @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    public CateSelectorPanel getPanel() {
        return panel;
    }
    public void setCateProvider(CateDataSource cateDataSource){
        panel.setCateProvider(cateDataSource);
    }

    public void setSelectIds(int[] selectIds){
        panel.setSelectIds(selectIds);
    }

    public void setSelectListener(CateSelectListener cateSelectListener){
        panel.setSelectListener(cateSelectListener);
    }

    public void loadData(){
        panel.loadData();
    }

    private void initView(Context context) {
        panel = new CateSelectorPanel(context);
        // A row tap in the panel closes this dialog.
        panel.setDismissListener(new DismissListener() {
            @Override
            public void onDismiss() {
                dismiss();
            }
        });
        setContentView(panel.getRootView());

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The dp sizes are converted to pixels before being applied to the window.
        layoutParams.width = DimenUtil.dp2px(context, 240.0F);
        layoutParams.height = DimenUtil.dp2px(context, 260.0F);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER); // Center the Dialog on the screen
    }
}
