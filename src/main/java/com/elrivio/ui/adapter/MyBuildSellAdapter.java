/*
 * Binds one of the user's office-sale listings per row. It shows title, area, joined address,
 * total price in units of ten thousand yuan, price per square metre, tag marks and cover image.
 * Delete, edit and the row content are child-click targets. The publish status decides the badge,
 * the edit button and the rejection reason.
 */
package com.elrivio.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.elrivio.R;
import com.elrivio.realm.BuildSellRealm;
import com.elrivio.util.FangUtil;
import com.elrivio.util.StringUtil;

import java.util.List;

public class MyBuildSellAdapter extends BaseQuickAdapter<BuildSellRealm, BaseViewHolder> {
    public MyBuildSellAdapter(int layoutResId, @Nullable List<BuildSellRealm> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildSellRealm item) {

        // look_type must be non-null. The key icon is shown only for the exact key-collecting
        // value and collapsed otherwise, so reused holders are reset either way.
        if (item.getLook_type().equals("收钥匙")) {
            helper.setGone(R.id.img_key, true);
        } else {
            helper.setGone(R.id.img_key, false);
        }

        helper.addOnClickListener(R.id.tv_del);
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.content);

        helper.setText(R.id.title, item.getTitle());

        //设置面积
        helper.setText(R.id.area, " | " + item.getMianji() +"㎡");

        String cityName = item.getCity_name();
        String areaName = item.getArea_name();
        String roadName = item.getRoad_name();

        // Only non-empty parts are appended, each after the first preceded by a dot separator.
        // City "A" and road "R" with no district give "A • R", and district "B" alone gives " •
        // B".
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(cityName)) {
            builder.append(cityName);
        }
        if (!TextUtils.isEmpty(areaName)) {
            builder.append(" • ").append(areaName);
        }
        if (!TextUtils.isEmpty(roadName)) {
            builder.append(" • ").append(roadName);
        }
        //设置地址
        helper.setText(R.id.region, builder.toString());

        //设置总价
        helper.setText(R.id.total_price, item.getTotal_price() + "万元");

        //设置单价
        helper.setText(R.id.price, item.getPrice() + "元/平");
        //增加标签
        FlexboxLayout mFlexboxLayout = helper.getView(R.id.layout_mark);
        // The tag string and the exclusive flag go to FangUtil.addMark, which builds the marks
        // inside the flexbox.
        FangUtil.addMark(mContext, item.getBiaoqian(), mFlexboxLayout, item.getIsdujia());
        //校验发布状态
        if (item.getStatus().equals("待审核")) {
            // Every status branch sets all three of badge, edit button and reason so a reused
            // holder shows only this listing's state. status must be non-null.
            helper.setVisible(R.id.img_status, true);
            helper.setImageResource(R.id.img_status, R.mipmap.status_review);
            helper.setGone(R.id.tv_edit, false);
            helper.setGone(R.id.tv_reason, false);
        } else if (item.getStatus().equals("退回")) {
            helper.setVisible(R.id.img_status, true);
            helper.setImageResource(R.id.img_status, R.mipmap.status_ignore);
            helper.setGone(R.id.tv_edit, true);
            helper.setGone(R.id.tv_reason, true);
            // A blank reason shows the no-information text instead of an empty label.
            if (StringUtil.isBlank(item.getLy())) {
                helper.setText(R.id.tv_reason, "拒绝原因：暂无信息");
            } else {
                helper.setText(R.id.tv_reason, "拒绝原因：" + item.getLy());
            }
        } else {
            // Published or unknown statuses keep the badge's space but hide it, and collapse the
            // edit button and the reason.
            helper.setVisible(R.id.img_status, false);
            helper.setGone(R.id.tv_edit, false);
            helper.setGone(R.id.tv_reason, false);
        }
        // The cover image is loaded last through FangUtil.addImg.
        FangUtil.addImg(mContext, item.getImg(), (ImageView) helper.getView(R.id.image));
    }
}
