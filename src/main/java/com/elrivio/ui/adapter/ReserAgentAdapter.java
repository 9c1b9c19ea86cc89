/*
 * Renders an agent's appointment list, where each item wraps a ReserAgentRealm and carries one of
 * seven listing types. Convert first fills the fields shared by all types and sets the appointment
 * state (pending, awaiting review, reviewed), including stars, review text, tags and date. It then
 * hands off to a per-type init method for price, area and address. The four sell/rent types share
 * one layout, so those methods also set whether the unit price view is shown.
 */
package com.elrivio.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.elrivio.R;
import com.elrivio.realm.ReserAgentRealm;
import com.elrivio.util.FangUtil;
import com.elrivio.util.TimeFormatUtil;

import java.util.Date;
import java.util.List;

public class ReserAgentAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    /**
     * Each item's type picks the layout to inflate, so any type used in the data must be
     * registered here.
     */
    public ReserAgentAdapter(List data) {
        super(data);
        addItemType(MultipleItem.NEW_HOUSE, R.layout.item_reserve_agent_new_house);
        addItemType(MultipleItem.SEC_HOUSE, R.layout.item_reserve_agent_sec_house);
        addItemType(MultipleItem.RENT_HOUSE, R.layout.item_reserve_agent_rent_house);
        // These four types share the same layout, so the per-type init methods must reset every
        // view they use.
        addItemType(MultipleItem.BUILD_SELL, R.layout.item_reserve_agent_sell_rent);
        addItemType(MultipleItem.BUILD_RENT, R.layout.item_reserve_agent_sell_rent);
        addItemType(MultipleItem.SHOP_SELL, R.layout.item_reserve_agent_sell_rent);
        addItemType(MultipleItem.SHOP_RENT, R.layout.item_reserve_agent_sell_rent);

    }

    /**
     * Views are recycled across items, so every branch below sets each toggled view explicitly and
     * nothing left over from an earlier item shows.
     */
    @Override
    protected void convert(BaseViewHolder holder, MultipleItem item) {
        // The cast assumes each MultipleItem given to this adapter holds a ReserAgentRealm; any
        // other realm type fails here with ClassCastException.
        ReserAgentRealm realm = (ReserAgentRealm) item.getRealmObject();
        holder.setText(R.id.top_title, realm.getDayWeekHour());
        holder.setText(R.id.top_subtitle, realm.getName());
        holder.setText(R.id.phone, realm.getPhone());
        // The note line puts the customer name before the label, e.g. name B and memo "after 6pm"
        // give "B留言：after 6pm".
        holder.setText(R.id.mark, realm.getName() + "留言：" + realm.getMemo());
        holder.setText(R.id.title, realm.getTitle());

        //标签
        String biaoqian = realm.getBiaoqian();
        FlexboxLayout ll = holder.getView(R.id.layout_mark);
        // The exclusive flag is passed along with the tag text, so FangUtil can add marks based on
        // it.
        FangUtil.addMark(mContext, biaoqian, ll, realm.getIsdujia());

        // img
        ImageView view = holder.getView(R.id.image);
        FangUtil.addImg(mContext, realm.getImg(), view);

        //0是预约，1是待点评，2是已点评
        int status = realm.getStatus();
        // In this adapter's setGone the boolean means visible: pending shows only the confirm
        // button, awaiting review hides all three views, and any other status is treated as
        // reviewed.
        if (status == 0) {// 预约
            holder.setGone(R.id.btn_confirm, true);
            holder.setGone(R.id.layout_review, false);
            holder.setGone(R.id.relative_layout_review, false);
        } else if (status == 1) {// 待点评
            holder.setGone(R.id.btn_confirm, false);
            holder.setGone(R.id.layout_review, false);
            holder.setGone(R.id.relative_layout_review, false);
        } else {// 已经点评
            holder.setGone(R.id.btn_confirm, false);
            holder.setGone(R.id.layout_review, true);


            //展开收起
            boolean isExpand = realm.isExpand();
            if (isExpand) {
                holder.setGone(R.id.relative_layout_review, true);
                holder.setImageResource(R.id.img_expand, R.mipmap.img_expand);
            } else {
                holder.setGone(R.id.relative_layout_review, false);
                holder.setImageResource(R.id.img_expand, R.mipmap.img_unexpand);
            }

            //点评
            int dpf = realm.getDpf();
            checkStar(holder, dpf);
            holder.setText(R.id.dp, realm.getDianping());
            //标签
            FlexboxLayout ll1 = holder.getView(R.id.layout_biaoqian);
            FangUtil.addMarkNoBest(mContext, realm.getDp_tags(), ll1);
            // The stored time is in seconds and Date needs milliseconds; multiplying by 1000L does
            // the math in long, so e.g. 1700000000 seconds does not overflow int.
            holder.setText(R.id.tv_time, TimeFormatUtil.getDate(new Date(realm.getDingping_time() * 1000L), "yyyy-MM-dd"));
        }

        // Listeners are registered on every bind; with status 0 or 1 the review layout is gone, so
        // in practice only visible views receive taps.
        holder.addOnClickListener(R.id.img2, R.id.btn_confirm, R.id.layout_review);

        // There is no default case, so an unmatched type keeps only the shared fields set above.
        switch (holder.getItemViewType()) {
            case MultipleItem.NEW_HOUSE:
                initNewHouse(holder, realm);
                break;
            case MultipleItem.SEC_HOUSE:
                initSecHouse(holder, realm);
                break;
            case MultipleItem.RENT_HOUSE:
                initRentHouse(holder, realm);
                break;
            case MultipleItem.BUILD_SELL:
                initBuildSell(holder, realm);
                break;
            case MultipleItem.BUILD_RENT:
                initBuildRent(holder, realm);
                break;
            case MultipleItem.SHOP_SELL:
                initShopSell(holder, realm);
                break;
            case MultipleItem.SHOP_RENT:
                initShopRent(holder, realm);
                break;
        }
    }

    /**
     * 检查星级评价
     */
    private void checkStar(BaseViewHolder helper, int dpf) {
        // A star is lit when the score reaches its index: a score of 3 lights stars 1 to 3, 0 or
        // less lights none, and anything above 5 lights all five.
        helper.setImageResource(R.id.star1, dpf >= 1 ? R.mipmap.star_check : R.mipmap.star_uncheck);
        helper.setImageResource(R.id.star2, dpf >= 2 ? R.mipmap.star_check : R.mipmap.star_uncheck);
        helper.setImageResource(R.id.star3, dpf >= 3 ? R.mipmap.star_check : R.mipmap.star_uncheck);
        helper.setImageResource(R.id.star4, dpf >= 4 ? R.mipmap.star_check : R.mipmap.star_uncheck);
        helper.setImageResource(R.id.star5, dpf >= 5 ? R.mipmap.star_check : R.mipmap.star_uncheck);
    }

    /**
     * 新房
     */
    private void initNewHouse(BaseViewHolder helper, ReserAgentRealm realm) {
        // New-house rows show the unit price in the total price slot, since they have no separate
        // total.
        String unit = realm.getPrice() + "元/平";
        helper.setText(R.id.total_price, unit);

        // getRegion builds the location line from city, area and road; rent rows use getAddress
        // with the same inputs instead.
        String addr = FangUtil.getRegion(realm.getCity_name(), realm.getArea_name(), realm.getRoad_name());
        helper.setText(R.id.tv1, addr);
    }

    /**
     * 二手房
     */
    private void initSecHouse(BaseViewHolder helper, ReserAgentRealm realm) {
        // The layout string is built from room, hall and bath counts; the area text then follows
        // it with a separator, e.g. " | 89㎡".
        String fangType = FangUtil.calFangType(realm.getRoom(), realm.getTing(), realm.getWei());
        helper.setText(R.id.tv1, fangType);
        String area = " | " + realm.getMianji() + "㎡";
        helper.setText(R.id.tv_area, area);
        helper.setText(R.id.addr, realm.getEstate_name());
        // The total is shown in units of ten thousand yuan and the unit price per square metre in
        // its own view.
        String totalPrice = realm.getTotal_price() + "万元";
        helper.setText(R.id.total_price, totalPrice);
        String unit = realm.getPrice() + "元/平";
        helper.setText(R.id.price, unit);
    }

    /**
     * 租房
     */
    private void initRentHouse(BaseViewHolder helper, ReserAgentRealm realm) {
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
    private void initBuildSell(BaseViewHolder helper, ReserAgentRealm realm) {
        String addr = FangUtil.getRegion(realm.getCity_name(), realm.getArea_name(), realm.getRoad_name());
        helper.setText(R.id.tv1, addr);
        String area = " | " + realm.getMianji() + "㎡";
        helper.setText(R.id.tv_area, area);
        String totalPrice = realm.getTotal_price() + "万元";
        helper.setText(R.id.total_price, totalPrice);
        String unit = realm.getPrice() + "元/平";
        helper.setText(R.id.price, unit);
        // The shared sell/rent layout may have hidden this view for a rent row, so sell rows must
        // show it again.
        helper.setVisible(R.id.price, true);
    }


    /**
     * 写字楼出租
     */
    private void initBuildRent(BaseViewHolder helper, ReserAgentRealm realm) {
        String addr = FangUtil.getRegion(realm.getCity_name(), realm.getArea_name(), realm.getRoad_name());
        helper.setText(R.id.tv1, addr);
        String area = " | " + realm.getMianji() + "㎡";
        helper.setText(R.id.tv_area, area);
        String unit = realm.getPrice() + "元/月";
        helper.setText(R.id.total_price, unit);
        // Rent rows show the monthly rent in the total slot and hide the unit price view of the
        // shared layout.
        helper.setVisible(R.id.price, false);
    }

    /**
     * 商铺出售
     */
    private void initShopSell(BaseViewHolder helper, ReserAgentRealm realm) {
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
    private void initShopRent(BaseViewHolder helper, ReserAgentRealm realm) {
        String addr = FangUtil.getRegion(realm.getCity_name(), realm.getArea_name(), realm.getRoad_name());
        helper.setText(R.id.tv1, addr);
        String area = " | " + realm.getMianji() + "㎡";
        helper.setText(R.id.tv_area, area);
        String unit = realm.getPrice() + "元/月";
        helper.setText(R.id.total_price, unit);
        helper.setVisible(R.id.price, false);
    }



}
