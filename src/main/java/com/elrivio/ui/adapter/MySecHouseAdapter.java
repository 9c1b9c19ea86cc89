/*
 * Binds the user's second-hand sale listings (SecHouseRealm) to list rows. A row shows a key icon,
 * title, layout, area, estate name, total price in 万元, unit price per square metre, tag chips,
 * review status and a cover image. Delete, edit and content taps are registered as child clicks
 * and handled by the adapter's item-child-click listener. The review status decides which of the
 * status icon, edit button and rejection reason appear.
 */
package com.elrivio.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.elrivio.R;
import com.elrivio.realm.SecHouseRealm;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.FangUtil;
import com.elrivio.util.StringUtil;

import java.util.List;

public class MySecHouseAdapter extends BaseQuickAdapter<SecHouseRealm, BaseViewHolder> {
    public MySecHouseAdapter(int layoutResId, List<SecHouseRealm> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, SecHouseRealm item) {
        // setGone(id, true) makes the view VISIBLE and false makes it GONE, so the key icon shows
        // only when look_type is "收钥匙".
        if (item.getLook_type().equals("收钥匙")) {
            helper.setGone(R.id.img_key, true);
        } else {
            helper.setGone(R.id.img_key, false);
        }
        helper.addOnClickListener(R.id.tv_del);
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.content);
        helper.setText(R.id.title, item.getTitle());
        // The layout text comes from FangListUtil.calFangType, built from room, ting and wei.
        String type = FangListUtil.calFangType(item.getRoom(), item.getTing(), item.getWei());
        helper.setText(R.id.type, type);
        helper.setText(R.id.area, " | " + item.getMianji() + "㎡");
        helper.setText(R.id.addr, item.getEstate_name());
        // Total price and unit price are shown as received, with units appended; no arithmetic is
        // done here.
        helper.setText(R.id.total_price, item.getTotal_price() + "万元");
        helper.setText(R.id.price, item.getPrice() + "元/平");
        FlexboxLayout flexboxLayout = (FlexboxLayout) helper.getView(R.id.layout_mark);
        FangUtil.addMark(mContext, item.getBiaoqian(), flexboxLayout, item.getIsdujia());
        // 待审核 shows the review icon and hides edit and reason. 退回 shows the returned icon, the
        // edit button and the reason from ly, falling back to a fixed message when ly is blank.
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
            // Any other status hides the icon with INVISIBLE, keeping its space, while edit and
            // reason become GONE.
            helper.setVisible(R.id.img_status, false);
            helper.setGone(R.id.tv_edit, false);
            helper.setGone(R.id.tv_reason, false);
        }
        // A null image path becomes an empty string before it reaches addImg.
        String url = "";
        if (item.getImg() != null) {
            url = item.getImg();
        }
        FangUtil.addImg(mContext, url, (ImageView) helper.getView(R.id.image));
    }
}
