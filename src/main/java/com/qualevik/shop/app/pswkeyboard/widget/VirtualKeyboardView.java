/*
 * Builds the keyboard in code, with no layout file: a grey back bar with a centred label, then a
 * three-column GridView. Neither view gets an adapter or click listener here; the owner reaches
 * them through the two getters to fill in the keys and close the popup.
 */
package com.qualevik.shop.app.pswkeyboard.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 支付虚拟键盘: a back bar that closes the popup, above a three-column grid of keys.
 */
public class VirtualKeyboardView extends LinearLayout {

    private RelativeLayout layoutBack;
    private GridView gridView;

    public VirtualKeyboardView(Context context) {
        this(context, null);
    }

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;

        layoutBack = new RelativeLayout(context);
        layoutBack.setBackgroundColor(Color.parseColor("#f5f5f5"));
        TextView back = new TextView(context);
        back.setText("收起");
        back.setTextColor(Color.parseColor("#666666"));
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        backParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutBack.addView(back, backParams);
        // 36dp converted to pixels by hand and truncated: at density 3 the bar is 108px high.
        addView(layoutBack, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (36 * density)));

        gridView = new GridView(context);
        gridView.setNumColumns(3);
        gridView.setGravity(Gravity.CENTER);
        // Cells sit 1px apart so the grid's #d0d0d0 background shows through as lines between
        // keys.
        gridView.setHorizontalSpacing(1);
        gridView.setVerticalSpacing(1);
        gridView.setBackgroundColor(Color.parseColor("#d0d0d0"));
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public GridView getGridView() {
        return gridView;
    }

    public RelativeLayout getLayoutBack() {
        return layoutBack;
    }
}
