/*
 * Shows a PasswordView in a full-width popup with a title, subtitle and amount, and passes a
 * finished password entry on to a listener. When the view reports completion, a background thread
 * waits 500 ms and then calls the listener on the UI thread. The cancel image and the keyboard's
 * back control both dismiss the popup. The listener is set after construction through
 * setFinishListener and may be absent.
 */
package com.qualevik.shop.app.pswkeyboard.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.qualevik.shop.R;

import callback.OnPasswordFinishListener;

public class PasswordPopup extends PopupWindow {

    private Activity activity;
    private View contentView;
    private PasswordView passwordView;
    private OnPasswordFinishListener finishListener = null;

    public PasswordPopup(Activity context,String popTitle,String subTitle,String amount) {
        super(context);

        activity = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_enter_password, null);
        passwordView = contentView.findViewById(R.id.pwd_view);

        passwordView.setPopTitle(popTitle);
        passwordView.setSubTitle(subTitle);
        passwordView.setPayAmount(amount);

        passwordView.setOnFinishInput(new OnPasswordFinishListener() {
            @Override
            public void onFinish(final String password) {
                // The sleep runs on a new thread so the UI thread is not blocked, and
                // runOnUiThread brings the callback back to the main thread. If the sleep is
                // interrupted, the stack trace is printed and the callback still runs.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The field is read only once the delay ends, so a listener set
                                // before then is still called. With no listener, the password is
                                // dropped.
                                if (finishListener != null) {
                                    finishListener.onFinish(password);
                                }
                            }
                        });
                    }
                }).start();
            }
        });

        passwordView.getImgCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //关闭
        passwordView.getVirtualKeyboardView().getLayoutBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup take key focus, so the back key reaches it. The
        // background is a translucent black drawn behind the content.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.pop_add_ainm);
        this.setBackgroundDrawable(new ColorDrawable(0x66000000));

    }

    public void setFinishListener(OnPasswordFinishListener inputFinish) {
        this.finishListener = inputFinish;
    }

}
