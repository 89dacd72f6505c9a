/*
 * Builds and shows modal AlertDialogs whose two optional buttons come from caller labels and
 * listeners; showConfirmDialog builds through createDialogBuilder, adds title and message, blocks
 * outside touches and the back key, then shows the dialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

import app.log.LogUtils;

public class DialogUtils {

    /**
     * 对话框
     */
    public static Dialog showConfirmDialog(Context ctx, String title, String msg, String good_eval,
                                           DialogInterface.OnClickListener goodEvalOnClik, String bad_eval, final DialogInterface.OnClickListener backEvalOnClick) {
        AlertDialog.Builder b = createDialogBuilder(ctx, title, good_eval, goodEvalOnClik, bad_eval, backEvalOnClick);
        b.setTitle(title);
        b.setMessage(msg);

        Dialog dialog = b.create();
        // 点击空白处不消失
        dialog.setCanceledOnTouchOutside(false);
        // 禁止back按钮作用
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });

        // A failing show() is caught and logged, so the caller still gets the dialog object even
        // if it never appeared.
        try {
            dialog.show();
        } catch (Throwable t) {
            LogUtils.error("mspl", "showDialog ", t);
        }

        return dialog;
    }

    public static AlertDialog.Builder createDialogBuilder(Context ctx, String title, String good_eval,
                                              DialogInterface.OnClickListener goodEvalOnClik, String bad_eval, DialogInterface.OnClickListener backEvalOnClick) {
        AlertDialog.Builder b = new AlertDialog.Builder(ctx);
        // Each button is added only when its label is non-empty and its listener non-null;
        // bad_eval becomes the positive button.
        if (!TextUtils.isEmpty(bad_eval) && backEvalOnClick != null) {
            b.setPositiveButton(bad_eval, backEvalOnClick);
        }

        // good_eval goes on the negative button.
        if (!TextUtils.isEmpty(good_eval) && goodEvalOnClik != null) {
            b.setNegativeButton(good_eval, goodEvalOnClik);
        }
        return b;
    }
}
