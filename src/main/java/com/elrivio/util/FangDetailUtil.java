/*
 * Static helpers for a listing's detail screen, with no shared state. They build layout and region
 * labels, fill a FlexboxLayout with tag views parsed from a pipe-separated string, and load images
 * through Glide. They also flatten picture records into URL lists, post an attention request, and
 * pack or launch Intents for detail and agent screens. Each call stands alone, so callers may use
 * them in any order.
 */
package com.elrivio.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.google.android.flexbox.FlexboxLayout;
import com.elrivio.R;
import com.elrivio.entity.FilePicEntity;
import com.elrivio.realm.FilePicRealm;
import com.elrivio.realm.PicFileRealm;
import com.elrivio.ui.AgentDetailActivity;
import com.elrivio.view.TelView;
import com.elrivio.view.TextViewMark;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class FangDetailUtil {
    /**
     * 计算房屋类型
     */
    public static String calFangType(int room, int hall, int toilet, int kitchen, int balcony) {
        // Zero counts are skipped: (3, 2, 1, 0, 1) yields 3室2厅1卫1阳台, and all zeros yield an empty
        // string.
        StringBuilder type = new StringBuilder();
        if (room != 0) {
            type.append(room);
            type.append("室");
        }
        if (hall != 0) {
            type.append(hall);
            type.append("厅");
        }
        if (toilet != 0) {
            type.append(toilet);
            type.append("卫");
        }
        if (kitchen != 0) {
            type.append(kitchen);
            type.append("厨");
        }
        if (balcony != 0) {
            type.append(balcony);
            type.append("阳台");
        }
        return type.toString();
    }

    /**
     * 添加标签
     */
    public static void addMark(Context context, String mark, FlexboxLayout flexboxLayout, String is_good) {
        // Existing children are removed first, so binding the same layout again does not stack
        // duplicate tags.
        flexboxLayout.removeAllViews();
        // Only the exact string 1 adds the highlighted tag, and it always comes before the parsed
        // ones.
        if (is_good != null) {
            if (is_good.equals("1")) {
                flexboxLayout.addView(TextViewMark.getTextViewBig(context, "江山优选", true));
            }
        }
        if (!TextUtils.isEmpty(mark)) {
            // The pipe is escaped because split takes a regex; a|b gives two tags, and trailing
            // empty pieces are dropped.
            String[] marks = mark.split("\\|");
            for (String item : marks) {
                TextView tv = TextViewMark.getTextViewBig(context, item, false);
                flexboxLayout.addView(tv);
            }
        }
    }

    /**
     * 添加标签
     */
    public static void addMark(Context context, String mark, FlexboxLayout flexboxLayout) {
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
        // Loads at the source size, keeps only the transformed resource on disk, bypasses the
        // memory cache and shows agent_default until the image arrives.
        Glide.with(context)
                .load(path)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.agent_default)
                .skipMemoryCache(true)
                .into(imageView);
    }

    /**
     * Adds the bullet separator only when s2 is non-empty: (A, B) gives A • B, and (A, empty)
     * gives A; s1 is appended as given.
     */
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
     * 获取图片链接集合
     */
    public static List<String> getImages(List<PicFileRealm> images) {
        // Copies each record's URL in list order; an empty list gives an empty result.
        List<String> imgs = new ArrayList<>();
        for (PicFileRealm item : images) {
            imgs.add(item.getUrl());
        }
        return imgs;
    }

    /**
     * 获取图片链接集合
     */
    public static List<String> getImagesFile(List<FilePicRealm> images) {
        List<String> imgs = new ArrayList<>();
        for (FilePicRealm item : images) {
            imgs.add(item.getImg());
        }
        return imgs;
    }

    /**
     * 获取图片链接集合
     */
    public static List<String> getImagesFilePic(List<FilePicEntity> images) {
        List<String> imgs = new ArrayList<>();
        for (FilePicEntity item : images) {
            imgs.add(item.getImg());
        }
        return imgs;
    }

    /**
     * 收藏
     *
     * @param context  context
     * @param isLogin  是否登录
     * @param type_id  categoryId
     * @param callback 回调
     */
    public static void fav(Context context, boolean isLogin, int id, int type_id, StringCallback callback) {
        // Logged-out users get a toast, and no request is sent.
        if (isLogin) {
            JSONObject params = new JSONObject();
            params.put("id", id);
            params.put("type_id", type_id);
            // The type field is fixed at 1; the body is posted as JSON through OkGoUtil, and the
            // outcome reaches callback.
            params.put("type", 1);
            OkGoUtil.post(context, "/v1/user/attention", params.toJSONString()).execute(callback);
        } else {
            ToastUtil.showCenterShortToast(context, "请先登录后再关注");
        }
    }

    /**
     * 设置参数
     *
     * @param intent   Intent
     * @param type_id  类型id
     * @param id       ID
     * @param title    标题
     * @param marks    标签
     * @param img      图片
     * @return Intent
     */
    public static Intent putExtra(Intent intent, int type_id, int id, String title, String marks, String img) {
        // type_id is stored under the key type, not type_id; the same Intent is returned so calls
        // can be chained.
        intent.putExtra("type", type_id);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("marks", marks);
        intent.putExtra("img", img);
        return intent;
    }

    public static void tel(Context context, String name, String tel) {
        // A null or empty number shows a toast that the listing is off the market instead of
        // dialing.
        if (!TextUtils.isEmpty(tel)) {
            TelView.tel(context, name, tel);
        } else {
            ToastUtil.showShortToast(context, "房源已下架，无法联系经纪人");
        }
    }

    public static void jumpAgent(Context context, String name, String shop_name, String mobile, String avatar_url, int agent_id) {
        // Agent details travel as extras keyed name, shop, mobile, avatar_url and agent_id.
        Intent intent = new Intent(context, AgentDetailActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("shop", shop_name);
        intent.putExtra("mobile", mobile);
        intent.putExtra("avatar_url", avatar_url);
        intent.putExtra("agent_id", agent_id);
        context.startActivity(intent);
    }
}
