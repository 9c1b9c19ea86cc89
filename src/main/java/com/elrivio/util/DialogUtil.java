/*
 * Builds and shows a titled MaterialDialog with one positive button. Every show overload goes
 * through builder, which sets the title, the colours and the button text and wires the callback
 * only when it is not null; the overloads differ only in the button label and in whether back or
 * an outside tap may close the dialog.
 */
package com.elrivio.util;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elrivio.R;

/**
 * A message dialog with one button; callback (may be null) runs when the button is pressed.
 */
public class DialogUtil {

    public static void show(Context context, String content, MaterialDialog.SingleButtonCallback callback) {
        builder(context, content, "确定", callback).show();
    }

    public static void show(Context context, String content, String positiveText,
                            MaterialDialog.SingleButtonCallback callback) {
        builder(context, content, positiveText, callback).show();
    }

    public static void show(Context context, String content, MaterialDialog.SingleButtonCallback callback,
                            boolean cancelable) {
        // With cancelable false, the back key and taps outside no longer close the dialog; only
        // the button does.
        builder(context, content, "确定", callback).cancelable(cancelable).show();
    }

    private static MaterialDialog.Builder builder(Context context, String content, String positiveText,
                                                  MaterialDialog.SingleButtonCallback callback) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title("提示")
                .content(content)
                .contentColorRes(R.color.black)
                .positiveColorRes(R.color.main_color)
                .positiveText(positiveText);
        if (callback != null) {
            builder.onPositive(callback);
        }
        return builder;
    }
}
