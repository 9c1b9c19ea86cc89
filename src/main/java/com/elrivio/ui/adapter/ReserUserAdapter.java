/*
 * Renders a user's own appointment list, where each item wraps a ReserUserRealm and carries one of
 * seven listing types. Shared fields and the status views (pending, awaiting review, reviewed) are
 * set first, then per-type init methods fill price, area and address. It mirrors the agent
 * adapter, except that status 1 shows a review button and the star score is parsed from text.
 */
package com.elrivio.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.elrivio.R;
import com.elrivio.realm.ReserUserRealm;
import com.elrivio.util.FangUtil;
import com.elrivio.util.TimeFormatUtil;

import java.util.Date;
import java.util.List;

/**
 * 预约用户
 */
public class ReserUserAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    /**
     * Registers the layout for each listing type; the four sell/rent types share one layout, so
     * the init methods toggle the price view.
     */
    public ReserUserAdapter(List data) {
        super(data);
        addItemType(MultipleItem.NEW_HOUSE, R.layout.item_reserve_user_new_house);
        addItemType(MultipleItem.SEC_HOUSE, R.layout.item_reserve_user_sec_house);
        addItemType(MultipleItem.RENT_HOUSE, R.layout.item_reserve_user_rent_house);
        addItemType(MultipleItem.BUILD_SELL, R.layout.item_reserve_user_sell_rent);
        addItemType(MultipleItem.BUILD_RENT, R.layout.item_reserve_user_sell_rent);
        addItemType(MultipleItem.SHOP_SELL, R.layout.item_reserve_user_sell_rent);
        addItemType(MultipleItem.SHOP_RENT, R.layout.item_reserve_user_sell_rent);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        // The cast assumes each item holds a ReserUserRealm; mixing in agent records throws
        // ClassCastException.
        ReserUserRealm agentRealm = (ReserUserRealm) item.getRealmObject();
        // The subtitle is the agent's name after a fixed label, not the user's own name.
        helper.setText(R.id.top_subtitle, "依家网经纪人：" + agentRealm.getAgent_name());
        helper.setText(R.id.title, agentRealm.getTitle());

        //标签
        String biaoqian = agentRealm.getBiaoqian();
        FlexboxLayout ll = helper.getView(R.id.layout_mark);
        FangUtil.addMark(mContext, biaoqian, ll, agentRealm.getIsdujia());

        // img
        ImageView view = helper.getView(R.id.image);
        FangUtil.addImg(mContext, agentRealm.getImg(), view);


        //0是预约，1是待点评，2是已点评
        int status = agentRealm.getStatus();
        // setGone(true) shows a view: status 1 shows only the review button, reviewed items show
        // the review layout, and any status other than 0 or 1 counts as reviewed.
        if (status == 0) {// 预约
            helper.setGone(R.id.btn_review, false);
            helper.setGone(R.id.layout_review, false);
            helper.setGone(R.id.relative_layout_review, false);
        } else if (status == 1) {// 待点评
            helper.setGone(R.id.btn_review, true);
            helper.setGone(R.id.layout_review, false);
            helper.setGone(R.id.relative_layout_review, false);
        } else {// 已经点评
            helper.setGone(R.id.btn_review, false);
            helper.setGone(R.id.layout_review, true);


            //展开收起
            boolean isExpand = agentRealm.isExpand();
            if (isExpand) {
                helper.setGone(R.id.relative_layout_review, true);
                helper.setImageResource(R.id.img_expand, R.mipmap.img_expand);
            } else {
                helper.setGone(R.id.relative_layout_review, false);
                helper.setImageResource(R.id.img_expand, R.mipmap.img_unexpand);
            }

            //点评
            String dpf = agentRealm.getDpf();
            checkStar(helper, dpf);
            helper.setText(R.id.dp, agentRealm.getDianping());
            //标签
            FlexboxLayout ll1 = helper.getView(R.id.layout_biaoqian);
            FangUtil.addMarkNoBest(mContext, agentRealm.getDp_tags(), ll1);
            // Seconds are turned into milliseconds in long arithmetic before formatting as
            // year-month-day.
            helper.setText(R.id.tv_time, TimeFormatUtil.getDate(new Date(agentRealm.getDingping_time() * 1000L), "yyyy-MM-dd"));
        }


        // No default branch: a type not listed keeps only the shared fields.
        switch (helper.getItemViewType()) {
            case MultipleItem.NEW_HOUSE:
                initNewHouse(helper, agentRealm);
                break;
            case MultipleItem.SEC_HOUSE:
                initSecHouse(helper, agentRealm);
                break;
            case MultipleItem.RENT_HOUSE:
                initRentHouse(helper, agentRealm);
                break;
            case MultipleItem.BUILD_SELL:
                initBuildSell(helper, agentRealm);
                break;
            case MultipleItem.BUILD_RENT:
                initBuildRent(helper, agentRealm);
                break;
            case MultipleItem.SHOP_SELL:
                initShopSell(helper, agentRealm);
                break;
            case MultipleItem.SHOP_RENT:
                initShopRent(helper, agentRealm);
                break;
        }


        // Registered after the type-specific setup; these ids, including both image views, must
        // exist in all four layouts, as every type goes through this call.
        helper.addOnClickListener(R.id.img1, R.id.img3, R.id.btn_review, R.id.layout_review);
    }

    /**
     * 检查星级评价
     */
    private void checkStar(BaseViewHolder helper, String strDpf) {
        // If the text is not a plain integer, such as null, "" or "4.5", Integer.valueOf throws,
        // dpf stays 0 and all stars show unlit.
        int dpf = 0;
        try {
            dpf = Integer.valueOf(strDpf);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Same threshold rule as the agent list: "4" lights stars 1 to 4.
        helper.setImageResource(R.id.star1, dpf >= 1 ? R.mipmap.star_check : R.mipmap.star_uncheck);
        helper.setImageResource(R.id.star2, dpf >= 2 ? R.mipmap.star_check : R.mipmap.star_uncheck);
        helper.setImageResource(R.id.star3, dpf >= 3 ? R.mipmap.star_check : R.mipmap.star_uncheck);
        helper.setImageResource(R.id.star4, dpf >= 4 ? R.mipmap.star_check : R.mipmap.star_uncheck);
        helper.setImageResource(R.id.star5, dpf >= 5 ? R.mipmap.star_check : R.mipmap.star_uncheck);
    }

    /**
     * 新房
     */
    private void initNewHouse(BaseViewHolder helper, ReserUserRealm realm) {
        // New-house rows put the per-square-metre price where other rows show the total.
        String unit = realm.getPrice() + "元/平";
        helper.setText(R.id.total_price, unit);

        String addr = FangUtil.getRegion(realm.getCity_name(), realm.getArea_name(), realm.getRoad_name());
        helper.setText(R.id.tv1, addr);
    }

    /**
     * 二手房
     */
    private void initSecHouse(BaseViewHolder helper, ReserUserRealm realm) {
        // Second-hand rows show the estate name as the address, while rent rows build one from
        // city, area and road.
        String fangType = FangUtil.calFangType(realm.getRoom(), realm.getTing(), realm.getWei());
        helper.setText(R.id.tv1, fangType);
        String area = " | " + realm.getMianji() + "㎡";
        helper.setText(R.id.tv_area, area);
        helper.setText(R.id.addr, realm.getEstate_name());
        String totalPrice = realm.getTotal_price() + "万元";
        helper.setText(R.id.total_price, totalPrice);
        String unit = realm.getPrice() + "元/平";
        helper.setText(R.id.price, unit);
    }

    /**
     * 租房
     */
    private void initRentHouse(BaseViewHolder helper, ReserUserRealm realm) {
        String fangType = FangUtil.calFangType(realm.getRoom(), realm.getTing(), realm.getWei());
        helper.setText(R.id.tv1, fangType);
        String area = " | " + realm.getMianji() + "㎡";
        helper.setText(R.id.tv_area, area);
        String addr = FangUtil.getAddress(realm.getCity_name(), realm.getArea_name(), realm.getRoad_name());
        helper.setText(R.id.addr, addr);
        String unit = realm.getPrice() + "元/月";
        helper.setText(R.id.total_price, unit);
    }

    /**
     * 写字楼出售
     */
    private void initBuildSell(BaseViewHolder helper, ReserUserRealm realm) {
        String addr = FangUtil.getRegion(realm.getCity_name(), realm.getArea_name(), realm.getRoad_name());
        helper.setText(R.id.tv1, addr);
        String area = " | " + realm.getMianji() + "㎡";
        helper.setText(R.id.tv_area, area);
        String totalPrice = realm.getTotal_price() + "万元";
        helper.setText(R.id.total_price, totalPrice);
        String unit = realm.getPrice() + "元/平";
        helper.setText(R.id.price, unit);
        // Shown again on purpose, since a recycled rent row of the shared layout may have hidden
        // it.
        helper.setVisible(R.id.price, true);
    }


    /**
     * 写字楼出租
     */
    private void initBuildRent(BaseViewHolder helper, ReserUserRealm realm) {
        String addr = FangUtil.getRegion(realm.getCity_name(), realm.getArea_name(), realm.getRoad_name());
        helper.setText(R.id.tv1, addr);
        String area = " | " + realm.getMianji() + "㎡";
        helper.setText(R.id.tv_area, area);
        String unit = realm.getPrice() + "元/月";
        helper.setText(R.id.total_price, unit);
        // Rent types show only the monthly price, so the unit price view of the shared layout is
        // hidden.
        helper.setVisible(R.id.price, false);
    }

    /**
     * 商铺出售
     */
    private void initShopSell(BaseViewHolder helper, ReserUserRealm realm) {
        String addr = FangUtil.getRegion(realm.getCity_name(), realm.getArea_name(), realm.getRoad_name());
        helper.setText(R.id.tv1, addr);
        String area = " | " + realm.getMianji() + "㎡";
        helper.setText(R.id.tv_area, area);
        String totalPrice = realm.getTotal_price() + "万元";
        helper.setText(R.id.total_price, totalPrice);
        String unit = realm.getPrice() + "元/平";
        helper.setText(R.id.price, unit);
        helper.setVisible(R.id.price, true);
    }


    /**
     * 商铺出租
     */
    private void initShopRent(BaseViewHolder helper, ReserUserRealm realm) {
        String addr = FangUtil.getRegion(realm.getCity_name(), realm.getArea_name(), realm.getRoad_name());
        helper.setText(R.id.tv1, addr);
        String area = " | " + realm.getMianji() + "㎡";
        helper.setText(R.id.tv_area, area);
        String unit = realm.getPrice() + "元/月";
        helper.setText(R.id.total_price, unit);
        helper.setVisible(R.id.price, false);
    }

}
