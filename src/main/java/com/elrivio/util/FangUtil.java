/*
 * Static formatting and binding helpers for listing rows. They build region and address strings
 * joined by a bullet, a room-layout label, and tag rows in a FlexboxLayout with a cap on the
 * count, and they hold Glide loaders for listing pictures and agent avatars. The methods keep no
 * state, and each can be called on its own.
 */
package com.elrivio.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.google.android.flexbox.FlexboxLayout;
import com.elrivio.R;
import com.elrivio.view.TextViewMark;

public class FangUtil {
    public static String getRegion(String s1, String s2) {
        StringBuilder sb = new StringBuilder();
        sb.append(s1);
        if (!TextUtils.isEmpty(s2)) {
            sb.append(" • ");
            sb.append(s2);
        }
        return sb.toString();
    }

    /**
     * s1 is always first and later empty parts are skipped, so (A, empty, C) gives A • C.
     */
    public static String getRegion(String s1, String s2, String s3) {
        StringBuilder sb = new StringBuilder();
        sb.append(s1);
        if (!TextUtils.isEmpty(s2)) {
            sb.append(" • ");
            sb.append(s2);
        }
        if (!TextUtils.isEmpty(s3)) {
            sb.append(" • ");
            sb.append(s3);
        }
        return sb.toString();
    }

    /**
     * 添加标签
     */
    public static void addMark(Context context, String mark, FlexboxLayout flexboxLayout, String is_good) {
        flexboxLayout.removeAllViews();
        if (is_good != null) {
            if (is_good.equals("1")) {
                flexboxLayout.addView(TextViewMark.getTextView(context, "江山优选", true));
            }
        }
        if (!TextUtils.isEmpty(mark)) {
            String[] marks = mark.split("\\|");
            // i counts the plain tags added. The loop returns once i reaches 3 when is_good is 1,
            // else 4, so a row holds at most four tags, the highlighted one included. For example,
            // is_good 1 with a|b|c|d|e shows the highlight plus a, b and c.
            int i = 0;
            for (String item : marks) {
                if (is_good != null) {
                    if (is_good.equals("1")) {
                        if (i == 3) {
                            return;
                        }
                    } else {
                        if (i == 4) {
                            return;
                        }
                    }
                } else {
                    if (i == 4) {
                        return;
                    }
                }
                TextView tv = TextViewMark.getTextView(context, item, false);
                flexboxLayout.addView(tv);
                i++;
            }
        }
    }

    /**
     * Unlike addMark, this adds no highlighted tag and no cap, and it uses the larger tag style.
     */
    public static void addMarkNoBest(Context context, String mark, FlexboxLayout flexboxLayout) {
        flexboxLayout.removeAllViews();
        if (!TextUtils.isEmpty(mark)) {
            String[] marks = mark.split("\\|");
            for (String item : marks) {
                TextView tv = TextViewMark.getTextViewBig(context, item, false);
                flexboxLayout.addView(tv);
            }
        }
    }

    /**
     * 添加图片
     */
    public static void addImg(Context context, String path, ImageView imageView) {
        // Shows img_default while loading and img_default_error on failure; the later
        // override(500, 500) sets the requested size in place of the source-size request.
        Glide.with(context)
                .load(path)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default_error)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(500, 500)
                .into(imageView);
    }

    /**
     * 添加头像
     */
    public static void addAvatar(Context context, String path, ImageView imageView) {
        // Like addImg but with agent_default as placeholder, no error image, and loading at the
        // source size.
        Glide.with(context)
                .load(path)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .placeholder(R.mipmap.agent_default)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView);
    }

    /**
     * 计算房屋类型
     *
     * @param room 室
     * @param hall 厅
     * @param toil 卫
     * @return 房屋类型
     */
    public static String calFangType(int room, int hall, int toil) {
        // Zero counts are skipped, so (2, 1, 0) gives 2室1厅.
        StringBuilder type = new StringBuilder();
        if (room != 0) {
            type.append(room);
            type.append("室");
        }
        if (hall != 0) {
            type.append(hall);
            type.append("厅");
        }
        if (toil != 0) {
            type.append(toil);
            type.append("卫");
        }
        return type.toString();
    }

    /**
     * 获取详细地址
     */
    public static String getAddress(String region_name, String circle, String address) {
        // Unlike getRegion, the first part is optional too, so an empty region_name with circle X
        // and address Y gives a leading separator: • X • Y.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(region_name)) {
            sb.append(region_name);
        }
        if (!TextUtils.isEmpty(circle)) {
            sb.append(" • ");
            sb.append(circle);
        }
        if (!TextUtils.isEmpty(address)) {
            sb.append(" • ");
            sb.append(address);
        }
        return sb.toString();
    }
}
