/*
 * Copies text to the system clipboard as a plain-text clip labelled "text", then confirms with a
 * short toast showing the given message.
 */
package com.elrivio.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtil {

    /**
     * Puts text on the clipboard and shows toast.
     */
    public static void copy(Context context, String text, String toast) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtil.showShortToast(context, toast);
    }
}
