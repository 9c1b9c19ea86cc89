/*
 * Shows Android toasts built from a string or a string resource id, either centred or near the
 * bottom of the screen. Every method does nothing when the context is null. The two error helpers
 * reuse the centred short toast with fixed network-failure messages, so all failure prompts appear
 * the same way.
 */
package com.elrivio.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

    public static void showCenterShortToast(Context context, int resId) {
        if (null != context) {
            Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
            // Zero x and y offsets keep the toast exactly at the centre of the screen.
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public static void showCenterShortToast(Context context, String text) {
        if (null != context) {
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public static void showCenterLongToast(Context context, String text) {
        if (null != context) {
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public static void showShortToast(Context context, int resId) {
        if (null != context) {
            Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
            // Bottom gravity with a y offset of 100 pixels lifts the toast above the bottom edge
            // instead of the default position.
            toast.setGravity(Gravity.BOTTOM, 0, 100);
            toast.show();
        }
    }

    public static void showShortToast(Context context, String text) {
        if (null != context) {
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM, 0, 100);
            toast.show();
        }
    }

    /**
     * Generic load-failure prompt that asks the user to check the network.
     */
    public static void showError(Context context) {
        if (null != context) {
            ToastUtil.showCenterShortToast(context, "加载失败，请检查您的网络");
        }
    }

    /**
     * 操作失败时提示检查网络
     *
     * @param context
     */
    public static void showFavError(Context context) {
        if (null != context) {
            ToastUtil.showCenterShortToast(context, "操作失败，请检查您的网络");
        }
    }
}
