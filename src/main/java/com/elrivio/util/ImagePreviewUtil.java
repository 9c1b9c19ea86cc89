/*
 * Opens the ImagePreview viewer on a list of image URLs. Each overload configures the shared
 * instance in one builder chain (context, start index, images, no download button, tap to close)
 * and then calls start. The overloads differ only in the extra data they pass: tab numbers, a unit
 * introduction text, or nothing.
 */
package com.elrivio.util;

import android.content.Context;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.TabNum;

import java.util.List;

public class ImagePreviewUtil {

    /**
     * @param context
     * @param index 初始显示第几张图片的索引值
     * @param figures 展示的图片集合，网络连接字符串
     */
    public static void init(Context context, int index, List<String> figures, List<TabNum> stringList) {
        ImagePreview.getInstance().setContext(context)

                //设置从第几张开始看（索引从0开始）
                .setIndex(index)

                .setImageList(figures)

                .setTabNums(stringList)

                //是否显示下载按钮（默认显示）
                .setShowDownButton(false)

                //设置是否显示点击关闭
                .setEnableClickClose(true)

                //开启预览
                .start();
    }

    /**
     * Passes a unit introduction text in place of tab numbers; the rest of the chain matches the
     * other overloads.
     */
    public static void init(Context context, int index, List<String> figures, String unitIntro) {
        ImagePreview.getInstance().setContext(context)

                //设置从第几张开始看（索引从0开始）
                .setIndex(index)

                .setImageList(figures)

                .setUnitIntro(unitIntro)

                //是否显示下载按钮（默认显示）
                .setShowDownButton(false)

                //设置是否显示点击关闭
                .setEnableClickClose(true)

                //开启预览
                .start();
    }


    /**
     * Images-only variant with no extra data.
     */
    public static void init(Context context, int index, List<String> figures) {
        ImagePreview.getInstance().setContext(context)

                //设置从第几张开始看（索引从0开始）
                .setIndex(index)

                .setImageList(figures)

                //是否显示下载按钮（默认显示）
                .setShowDownButton(false)

                //设置是否显示点击关闭
                .setEnableClickClose(true)

                //开启预览
                .start();
    }

}
