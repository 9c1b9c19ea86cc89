/*
 * Binds the user's shop rental listings (ShopRentRealm) to list rows. A row shows a key icon,
 * title, area, a region line, monthly rent, tag chips, review status and a cover image; no layout
 * type is shown. Delete, edit and content taps are registered as child clicks for the adapter's
 * item-child-click listener. The review status controls the status icon, the edit button and the
 * rejection reason text.
 */
package com.elrivio.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.elrivio.R;
import com.elrivio.realm.ShopRentRealm;
import com.elrivio.util.FangUtil;
import com.elrivio.util.StringUtil;

import java.util.List;

public class MyShopRentAdapter extends BaseQuickAdapter<ShopRentRealm, BaseViewHolder> {

    public MyShopRentAdapter(int layoutResId, List<ShopRentRealm> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ShopRentRealm item) {
        // setGone(id, true) makes the view VISIBLE and false makes it GONE, so the key icon
        // appears only for look_type "收钥匙".
        if (item.getLook_type().equals("收钥匙")) {
            helper.setGone(R.id.img_key, true);
        } else {
            helper.setGone(R.id.img_key, false);
        }
        // Registering these ids passes taps on them to the adapter's item-child-click listener.
        helper.addOnClickListener(R.id.tv_del);
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.content);
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.area, " | " + item.getMianji() + "㎡");

        String city_name = item.getCity_name();
        String area_name = item.getArea_name();
        String road_name = item.getRoad_name();

        // Each non-empty name is appended, with area and road each preceded by " • ". For example,
        // city "A", area "B" and an empty road give "A • B", and all three empty give an empty
        // line.
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(city_name)) {
            stringBuilder.append(city_name);
        }
        if (!TextUtils.isEmpty(area_name)) {
            stringBuilder.append(" • ");
            stringBuilder.append(area_name);
        }
        if (!TextUtils.isEmpty(road_name)) {
            stringBuilder.append(" • ");
            stringBuilder.append(road_name);
        }
        helper.setText(R.id.region, stringBuilder.toString());
        helper.setText(R.id.price, item.getPrice() + "元/月");
        FlexboxLayout flexboxLayout = (FlexboxLayout) helper.getView(R.id.layout_mark);
        FangUtil.addMark(mContext, item.getBiaoqian(), flexboxLayout, item.getIsdujia());
        // Pending review hides edit and reason. Returned shows edit and the reason from ly, or a
        // fixed placeholder when ly is blank.
        if (item.getStatus().equals("待审核")) {
            helper.setVisible(R.id.img_status, true);
            helper.setImageResource(R.id.img_status, R.mipmap.status_review);
            helper.setGone(R.id.tv_edit, false);
            helper.setGone(R.id.tv_reason, false);
        } else if (item.getStatus().equals("退回")) {
            helper.setVisible(R.id.img_status, true);
            helper.setImageResource(R.id.img_status, R.mipmap.status_ignore);
            helper.setGone(R.id.tv_edit, true);
            helper.setGone(R.id.tv_reason, true);
            if (StringUtil.isBlank(item.getLy())) {
                helper.setText(R.id.tv_reason, "拒绝原因：暂无信息");
            } else {
                helper.setText(R.id.tv_reason, "拒绝原因：" + item.getLy());
            }
        } else {
            // Other statuses make the icon INVISIBLE, keeping its space, and make edit and reason
            // GONE.
            helper.setVisible(R.id.img_status, false);
            helper.setGone(R.id.tv_edit, false);
            helper.setGone(R.id.tv_reason, false);
        }
        FangUtil.addImg(mContext, item.getImg(), (ImageView) helper.getView(R.id.image));
    }
}
