/*
 * Builds a six-slot payment password entry from an inflated layout and a twelve-key grid, and
 * reports the digits once all six slots are filled. Taps on the grid move a shared index through
 * the slot arrays: a digit fills the next slot and shows its dot image, and delete clears the last
 * filled slot. Completion is detected by a text watcher on the sixth slot, not by the tap handler,
 * and the password is joined from all six slots. Nothing is reported unless setOnFinishInput has
 * been called.
 */
package com.qualevik.shop.app.pswkeyboard.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualevik.shop.R;
import com.qualevik.shop.app.pswkeyboard.adapter.KeyboardAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import callback.OnPasswordFinishListener;

/**
 * 支付虚拟键盘自定义控件
 */
public class PasswordView extends RelativeLayout {

    private TextView[] passTexts;
    private ImageView[] passImages;
    /**
     * Index of the last filled slot: -1 when empty and 5 when all six slots hold a digit.
     */
    private int index = -1;

    private VirtualKeyboardView keyboardView;
    private TextView popTitle;
    private TextView subTitle;
    private TextView amountText;
    private ImageView cancelImage;

    private GridView keyGrid;
    private ArrayList<Map<String, String>> keyItems;
    Context context;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = View.inflate(context, R.layout.layout_popup_bottom, null);

        keyboardView = view.findViewById(R.id.virtualKeyboardView);
        popTitle = view.findViewById(R.id.tv_pop_title);
        subTitle = view.findViewById(R.id.tv_sub_title);
        amountText = view.findViewById(R.id.textAmount);
        cancelImage = view.findViewById(R.id.img_cancel);

        keyGrid = keyboardView.getGridView();

        // keyItems must exist before initKeyListener hands it to the adapter, and the slot arrays
        // must be bound before any tap.
        initKeyItems();
        bindPasswordViews(view);

        initKeyListener();

        addView(view);
    }

    private void bindPasswordViews(View view) {
        passTexts = new TextView[6];
        passImages = new ImageView[6];
        passTexts[0] = view.findViewById(R.id.tv_pass1);
        passTexts[1] = view.findViewById(R.id.tv_pass2);
        passTexts[2] = view.findViewById(R.id.tv_pass3);
        passTexts[3] = view.findViewById(R.id.tv_pass4);
        passTexts[4] = view.findViewById(R.id.tv_pass5);
        passTexts[5] = view.findViewById(R.id.tv_pass6);

        passImages[0] = view.findViewById(R.id.img_pass1);
        passImages[1] = view.findViewById(R.id.img_pass2);
        passImages[2] = view.findViewById(R.id.img_pass3);
        passImages[3] = view.findViewById(R.id.img_pass4);
        passImages[4] = view.findViewById(R.id.img_pass5);
        passImages[5] = view.findViewById(R.id.img_pass6);
    }

    public void setPopTitle(String text){
        popTitle.setText(text);
    }

    public void setSubTitle(String text){
        subTitle.setText(text);
    }

    /**
     * 设置金额
     *
     * @param amount 金额
     */
    public void setPayAmount(String amount) {
        amountText.setText(amount);
    }

    /**
     * 初始化按键map;
     */
    private void initKeyItems() {
        keyItems = new ArrayList<Map<String, String>>();
        // Builds twelve keys in grid order: positions 0-8 hold 1-9, position 9 is blank, position
        // 10 holds 0, and position 11 is the delete key with an empty name.
        for (int i = 1; i < 13; i++) {
            Map<String, String> map = new HashMap<String, String>();
            if (i < 10) {
                map.put("name", String.valueOf(i));
            } else if (i == 10) {
                map.put("name", "");
            } else if (i == 11) {
                map.put("name", String.valueOf(0));
            } else if (i == 12) {
                map.put("name", "");
            }
            keyItems.add(map);
        }
    }

    /**
     * 初始化按键
     */
    private void initKeyListener() {
        keyGrid.setAdapter(new KeyboardAdapter(context, keyItems));
        keyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Digit keys are positions 0-8 and 10, and the blank key at position 9 is ignored.
                // At index 5 every slot is full, so further digits are dropped. Example: with
                // index -1, a tap on position 10 sets index to 0 and writes "0" into slot 0, which
                // is shown as a dot.
                if (position < 11 && position != 9) {
                    if (index >= -1 && index < 5) {
                        index++;
                        passTexts[index].setText(keyItems.get(position).get("name"));
                        // The digit stays in the hidden text view, where setOnFinishInput reads it
                        // back.
                        passTexts[index].setVisibility(View.INVISIBLE);
                        passImages[index].setVisibility(View.VISIBLE);
                    }
                } else if (position == 11) {
                    // Delete acts only when index is 0 or more. It clears that slot, shows its
                    // empty text again and steps the index back.
                    if (index - 1 >= -1) {
                        passTexts[index].setText("");
                        passTexts[index].setVisibility(View.VISIBLE);
                        passImages[index].setVisibility(View.INVISIBLE);
                        index--;
                    }
                }
            }
        });
    }

    /**
     * 6位密码全输入完回调监听
     */
    public void setOnFinishInput(final OnPasswordFinishListener listener) {
        // The callback fires when the sixth slot gets its single digit. Deleting that digit sets
        // empty text, which has length 0 and is ignored.
        passTexts[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1) {
                    String strPassword = "";
                    for (int i = 0; i < 6; i++) {
                        strPassword += passTexts[i].getText().toString().trim();
                    }
                    listener.onFinish(strPassword);
                }
            }
        });
    }

    public VirtualKeyboardView getVirtualKeyboardView() {
        return keyboardView;
    }

    public ImageView getImgCancel() {
        return cancelImage;
    }
}
