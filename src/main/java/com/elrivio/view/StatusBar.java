/*
 * Reads the system status-bar height and fades a toolbar in as content scrolls. Every changeAlpha
 * overload splits scrollY into three bands. Below MIN the toolbar is fully transparent, the title
 * image shows, and the status bar is transparent with light text. From MIN up to MAX the toolbar
 * alpha rises linearly and the status bar is tinted white at that alpha with dark text. At or past
 * MAX the toolbar is opaque and the status bar takes toolbar_bg. The overloads differ only in
 * which extra icons they swap or show, and each call re-runs ImmersionBar init for the activity.
 */
package com.elrivio.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;

public class StatusBar {

    /**
     * 获取StatusBar高度
     */
    public static int getHeight(Context context) {
        Resources resources = context.getResources();
        //获得状态栏高度
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        // If the platform has no "status_bar_height" dimen, getIdentifier returns 0 and
        // getDimensionPixelSize throws Resources.NotFoundException.
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * scrollY value at which the toolbar becomes fully opaque, while MIN is where fading starts;
     * the fade spans MAX - MIN = 160 units.
     */
    private static final int MAX = 460;
    public static final int MIN = 300;

    private static boolean alphaOne;
    private static boolean alphaZero;

    /**
     * On top of the basic fade, this overload swaps share between white and black drawables. It
     * also swaps follow between white and black variants, filled or unfilled according to
     * isFollow, so share and follow must be non-null.
     */
    public static void changeAlpha(Activity activity, Toolbar toolbar, ImageView titleImage, int scrollY, ImageView share, ImageView follow,boolean isFollow) {
        if (scrollY < MIN) {
            if (isFollow){
                follow.setImageResource(R.drawable.ic_img_follow_white);
            }else {
                follow.setImageResource(R.drawable.ic_img_un_follow_white);
            }

            titleImage.setVisibility(View.VISIBLE);
            share.setImageResource(R.drawable.share_white);
            //透明度0是透明
            toolbar.setAlpha(0);
            //状态栏透明，白字
            ImmersionBar.with(activity)
                    .transparentStatusBar()
                    .statusBarDarkFont(false)
                    .init();
        } else if (scrollY >= MIN && scrollY < MAX) {
            if (isFollow){
                follow.setImageResource(R.drawable.ic_img_follow_black);
            }else {
                follow.setImageResource(R.drawable.ic_img_un_follow_black);
            }

            titleImage.setVisibility(View.INVISIBLE);
            share.setImageResource(R.drawable.share_black);
            //根据滑动距离动态改变透明度
            float alpha = 1f * (scrollY - MIN) / (MAX - MIN);
            toolbar.setAlpha(alpha);
            // For alpha 0.5 changeStatusBarAlpha returns "#80FFFFFF", which is white at about half
            // opacity.
            ImmersionBar.with(activity).statusBarColor(changeStatusBarAlpha(alpha))
                    .statusBarDarkFont(true)
                    .init();
        } else {
            if (isFollow){
                follow.setImageResource(R.drawable.ic_img_follow_black);
            }else {
                follow.setImageResource(R.drawable.ic_img_un_follow_black);
            }

            titleImage.setVisibility(View.INVISIBLE);
            share.setImageResource(R.drawable.share_black);
            //设置为主题色
            toolbar.setAlpha(1f);
            // Past MAX the status bar gets the toolbar_bg colour resource instead of a computed
            // ARGB string.
            ImmersionBar.with(activity).statusBarColor(R.color.toolbar_bg).init();
        }

    }

    /**
     * Same as the follow-aware overload, except only the share icon is swapped between white and
     * black.
     */
    public static void changeAlpha(Activity activity, Toolbar toolbar, ImageView titleImage, int scrollY, ImageView share) {
        if (scrollY < MIN) {
            titleImage.setVisibility(View.VISIBLE);
            share.setImageResource(R.drawable.share_white);
            //透明度0是透明
            toolbar.setAlpha(0);
            //状态栏透明，白字
            ImmersionBar.with(activity)
                    .transparentStatusBar()
                    .statusBarDarkFont(false)
                    .init();
        } else if (scrollY >= MIN && scrollY < MAX) {
            titleImage.setVisibility(View.INVISIBLE);
            share.setImageResource(R.drawable.share_black);
            //根据滑动距离动态改变透明度
            float alpha = 1f * (scrollY - MIN) / (MAX - MIN);
            toolbar.setAlpha(alpha);
            ImmersionBar.with(activity).statusBarColor(changeStatusBarAlpha(alpha))
                    .statusBarDarkFont(true)
                    .init();
        } else {
            titleImage.setVisibility(View.INVISIBLE);
            share.setImageResource(R.drawable.share_black);
            //设置为主题色
            toolbar.setAlpha(1f);
            ImmersionBar.with(activity).statusBarColor(R.color.toolbar_bg).init();
        }

    }


    /**
     * This overload toggles visibility instead of swapping drawables. share shows only while the
     * toolbar is fully transparent, and follow shows once fading begins.
     */
    public static void changeAlpha(Activity activity, Toolbar toolbar, ImageView titleImage, int scrollY, ImageView share, ImageView follow) {
        if (scrollY < MIN) {
            titleImage.setVisibility(View.VISIBLE);
            share.setVisibility(View.VISIBLE);
            follow.setVisibility(View.INVISIBLE);
            //透明度0是透明
            toolbar.setAlpha(0);
            //状态栏透明，白字
            ImmersionBar.with(activity)
                    .transparentStatusBar()
                    .statusBarDarkFont(false)
                    .init();
        } else if (scrollY >= MIN && scrollY < MAX) {
            titleImage.setVisibility(View.INVISIBLE);
            share.setVisibility(View.INVISIBLE);
            follow.setVisibility(View.VISIBLE);
            //根据滑动距离动态改变透明度
            float alpha = 1f * (scrollY - MIN) / (MAX - MIN);
            toolbar.setAlpha(alpha);
            ImmersionBar.with(activity).statusBarColor(changeStatusBarAlpha(alpha))
                    .statusBarDarkFont(true)
                    .init();
        } else {
            titleImage.setVisibility(View.INVISIBLE);
            share.setVisibility(View.INVISIBLE);
            follow.setVisibility(View.VISIBLE);
            //设置为主题色
            toolbar.setAlpha(1f);
            ImmersionBar.with(activity).statusBarColor(R.color.toolbar_bg).init();
        }

    }


    /**
     * Minimal overload that fades only the toolbar and toggles the title image.
     */
    public static void changeAlpha(Activity activity, Toolbar toolbar, ImageView titleImage, int scrollY) {
        if (scrollY < MIN) {
            titleImage.setVisibility(View.VISIBLE);
            //透明度0是透明
            toolbar.setAlpha(0);
            //状态栏透明，白字
            ImmersionBar.with(activity)
                    .transparentStatusBar()
                    .statusBarDarkFont(false)
                    .init();
        } else if (scrollY >= MIN && scrollY < MAX) {
            titleImage.setVisibility(View.INVISIBLE);
            //根据滑动距离动态改变透明度
            float alpha = 1f * (scrollY - MIN) / (MAX - MIN);
            toolbar.setAlpha(alpha);
            ImmersionBar.with(activity).statusBarColor(changeStatusBarAlpha(alpha))
                    .statusBarDarkFont(true)
                    .init();
        } else {
            titleImage.setVisibility(View.INVISIBLE);
            //设置为主题色
            toolbar.setAlpha(1f);
            ImmersionBar.with(activity).statusBarColor(R.color.toolbar_bg).init();
        }

    }

    //根据透明度取得对应的十六进制的颜色值
    public static String changeStatusBarAlpha(float alpha) {
        // Clamping keeps alpha * 255 within 0..255, so the hex part is never more than two digits,
        // even if a caller passes a value outside the band.
        if (alpha < 0) {
            alpha = 0;
        } else if (alpha > 1) {
            alpha = 1;
        }

        StringBuilder builder = new StringBuilder();

        // Worked example: alpha 0.02 gives Math.round(5.1) = 5, hex "5", padded to "05", so the
        // result is "#05FFFFFF".
        String s = Integer.toHexString((Math.round(alpha * 255)));
        if (s.length() < 2) {
            s = "0" + s;
        }

        builder.append("#");
        builder.append(s);
        builder.append("FFFFFF");

        // Returns #AARRGGBB with RGB fixed to white and hex digits in upper case.
        return builder.toString().toUpperCase();
    }
}
