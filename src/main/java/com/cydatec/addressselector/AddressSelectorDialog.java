/*
 * A centred 240×320dp dialog holding one AddressSelector; its setters pass straight through to the
 * selector, and loadData starts the pick. Checked codes are read as rows are drawn, so
 * setSelectedCodes works whenever it is called before the list shows.
 */
package com.cydatec.addressselector;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.example.addressselector.R;

import app.area.AreaDataSource;
import app.area.AreaSelectListener;

/**
 * The area selector: provinces, then the chosen province's cities, then the chosen city's
 * districts, in one list; picking a district completes the selection and closes the dialog.
 */
public class AddressSelectorDialog extends Dialog {

    private final AddressSelector selector;

    public AddressSelectorDialog(Context context) {
        super(context, R.style.center_dialog);
        // this::dismiss is the selector's DismissListener, so its final pick closes the dialog.
        selector = new AddressSelector(context, this::dismiss);
        setContentView(selector.getRootView());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Sizes are in dp, turned into pixels for the window through DimenUtil.
        layoutParams.width = DimenUtil.dp2px(context, 240.0F);
        layoutParams.height = DimenUtil.dp2px(context, 320.0F);
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.CENTER);
    }

    public AddressSelector getSelector() {
        return selector;
    }

    public void setAddressProvider(AreaDataSource dataSource) {
        selector.setAddressProvider(dataSource);
    }

    public void setOnAddressSelectedListener(AreaSelectListener listener) {
        selector.setSelectListener(listener);
    }

    /** The codes (citycode) of the province, city and district to show checked. */
    public void setSelectedCodes(String[] codes) {
        selector.setSelectedCodes(codes);
    }

    /** Starts a selection from the provinces. */
    public void loadData() {
        selector.loadData();
    }
}
