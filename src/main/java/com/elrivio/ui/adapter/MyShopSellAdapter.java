/*
 * Binds each ShopSellRealm listing into one row of a list of the user's own sale listings. For
 * every row it sets the title, area, region line, prices, tag marks and image. It also switches a
 * status badge, the edit button and a rejection-reason line according to the listing's status
 * string. Taps on delete, edit and the content area are passed to the adapter's child-click
 * listener rather than handled here.
 */
package com.elrivio.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.elrivio.R;
import com.elrivio.realm.ShopSellRealm;
import com.elrivio.util.FangUtil;
import com.elrivio.util.StringUtil;

import java.util.List;

public class MyShopSellAdapter extends BaseQuickAdapter<ShopSellRealm, BaseViewHolder> {

    public MyShopSellAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShopSellRealm item) {
        // The key icon is shown only when the look type equals "收钥匙". In this library setGone(id,
        // true) makes the view visible and false collapses it to GONE. The value is compared by
        // calling equals on it, so it must not be null.
        if(item.getLook_type().equals("收钥匙")){
            baseViewHolder.setGone(R.id.img_key,true);
        }else {
            baseViewHolder.setGone(R.id.img_key,false);
        }
        // Registering these three ids sends taps on them to the item-child click listener, so the
        // host screen tells delete, edit and open apart by view id.
        baseViewHolder.addOnClickListener(R.id.tv_del);
        baseViewHolder.addOnClickListener(R.id.tv_edit);
        baseViewHolder.addOnClickListener(R.id.content);
        baseViewHolder.setText(R.id.title, item.getTitle());
        baseViewHolder.setText(R.id.area, " | " + item.getMianji() + "㎡");
        String cityName = item.getCity_name();
        String areaName = item.getArea_name();
        String roadName = item.getRoad_name();
        // Parts are joined with " • " and empty parts are skipped. For example, city "A", area
        // empty and road "C" give "A • C". With city empty and area "B", the text starts with the
        // separator: " • B".
        StringBuilder strRegion = new StringBuilder();
        if (!TextUtils.isEmpty(cityName)) {
            strRegion.append(cityName);
        }
        if (!TextUtils.isEmpty(areaName)) {
            strRegion.append(" • ");
            strRegion.append(areaName);
        }
        if (!TextUtils.isEmpty(roadName)) {
            strRegion.append(" • ");
            strRegion.append(roadName);
        }
        baseViewHolder.setText(R.id.region, strRegion.toString());
        baseViewHolder.setText(R.id.total_price, item.getTotal_price() + "万元");
        baseViewHolder.setText(R.id.price, item.getPrice() + "元/平");
        FlexboxLayout flexboxLayout = (FlexboxLayout) baseViewHolder.getView(R.id.layout_mark);
        // The tag chips go into the row's flexbox, and the isdujia flag is passed along with the
        // tag data.
        FangUtil.addMark(mContext, item.getBiaoqian(), flexboxLayout, item.getIsdujia());
        // Only "待审核" and "退回" show the status badge; any other status hides it. The edit button
        // and reason line are shown only for "退回", so only a returned listing can be edited from
        // the row.
        if (item.getStatus().equals("待审核")){
            baseViewHolder.setVisible(R.id.img_status,true);
            baseViewHolder.setImageResource(R.id.img_status,R.mipmap.status_review);
            baseViewHolder.setGone(R.id.tv_edit,false);
            baseViewHolder.setGone(R.id.tv_reason,false);
        }else if (item.getStatus().equals("退回")){
            baseViewHolder.setVisible(R.id.img_status,true);
            baseViewHolder.setImageResource(R.id.img_status,R.mipmap.status_ignore);
            baseViewHolder.setGone(R.id.tv_edit,true);
            baseViewHolder.setGone(R.id.tv_reason,true);
            // A blank reason still shows the "拒绝原因：" prefix, followed by a fixed placeholder
            // instead of an empty value.
            if (StringUtil.isBlank(item.getLy())){
                baseViewHolder.setText(R.id.tv_reason, "拒绝原因：暂无信息");
            }else {
                baseViewHolder.setText(R.id.tv_reason, "拒绝原因：" + item.getLy());
            }
        }else {
            // setVisible(false) makes the badge INVISIBLE, so it keeps its space. The edit button
            // and reason line are collapsed with GONE.
            baseViewHolder.setVisible(R.id.img_status,false);
            baseViewHolder.setGone(R.id.tv_edit,false);
            baseViewHolder.setGone(R.id.tv_reason,false);
        }
        FangUtil.addImg(mContext, item.getImg(), (ImageView) baseViewHolder.getView(R.id.image));
    }
}
