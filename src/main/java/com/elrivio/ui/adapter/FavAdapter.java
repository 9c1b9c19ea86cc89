/*
 * Shows a mixed favourites list in which each MultipleItem carries a FavRealm and a view type. The
 * constructor maps eight types to layouts, and the four building and shop types share one layout.
 * On bind, convert reads the holder's view type and fills the shared house header through fang for
 * every type except AGENT. It then calls the one init method for that type to fill its own fields.
 * Unknown types are left unbound.
 */
package com.elrivio.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.elrivio.R;
import com.elrivio.realm.FavRealm;
import com.elrivio.util.FangUtil;

import java.util.List;

public class FavAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    /**
     * Every type that can appear in the data must be registered here. BUILD_SELL, BUILD_RENT,
     * SHOP_SELL and SHOP_RENT all use item_fav_sell_rent, so their rows can be recycled for one
     * another.
     */
    public FavAdapter(List<MultipleItem> data) {
        super(data);
        addItemType(MultipleItem.NEW_HOUSE, R.layout.item_fav_new_house);
        addItemType(MultipleItem.SEC_HOUSE, R.layout.item_fav_sec_house);
        addItemType(MultipleItem.RENT_HOUSE, R.layout.item_fav_rent_house);
        addItemType(MultipleItem.BUILD_SELL, R.layout.item_fav_sell_rent);
        addItemType(MultipleItem.BUILD_RENT, R.layout.item_fav_sell_rent);
        addItemType(MultipleItem.SHOP_SELL, R.layout.item_fav_sell_rent);
        addItemType(MultipleItem.SHOP_RENT, R.layout.item_fav_sell_rent);
        addItemType(MultipleItem.AGENT, R.layout.item_fav_agent);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        // The cast requires every item in this list to wrap a FavRealm. Any other object type
        // throws a ClassCastException here.
        FavRealm favRealm = (FavRealm) item.getRealmObject();
        // The switch uses the holder's view type, which comes from the item's type, so the layout
        // picked in the constructor matches the code that fills it.
        switch (helper.getItemViewType()) {
            case MultipleItem.NEW_HOUSE:
                fang(helper, favRealm);
                initNewHouse(helper, favRealm);
                break;
            case MultipleItem.SEC_HOUSE:
                fang(helper, favRealm);
                initSecHouse(helper, favRealm);
                break;
            case MultipleItem.RENT_HOUSE:
                fang(helper, favRealm);
                initRentHouse(helper, favRealm);
                break;
            case MultipleItem.BUILD_SELL:
                fang(helper, favRealm);
                initBuildSell(helper, favRealm);
                break;
            case MultipleItem.BUILD_RENT:
                fang(helper, favRealm);
                initBuildRent(helper, favRealm);
                break;
            case MultipleItem.SHOP_SELL:
                fang(helper, favRealm);
                initShopSell(helper, favRealm);
                break;
            case MultipleItem.SHOP_RENT:
                fang(helper, favRealm);
                initShopRent(helper, favRealm);
                break;
            case MultipleItem.AGENT:
                initAgent(helper, favRealm);
                break;
            default:
                break;
        }
    }


    /**
     * Fills the title, marks and main image that all house-style layouts share. The label and the
     * isdujia value go to FangUtil.addMark, which builds the marks inside layout_mark.
     */
    private void fang(BaseViewHolder helper, FavRealm favRealm) {
        helper.setText(R.id.title, favRealm.getTitle());
        String label = favRealm.getLabel();
        FlexboxLayout flexboxLayout = helper.getView(R.id.layout_mark);
        FangUtil.addMark(mContext, label, flexboxLayout,favRealm.getIsdujia());
        ImageView imageView = helper.getView(R.id.image);
        FangUtil.addImg(mContext, favRealm.getImg(), imageView);
    }

    /**
     * The look count shows as "已带看" + count + "组". The report time falls back to "暂无信息" when it is
     * empty or already holds that placeholder.
     */
    private void initNewHouse(BaseViewHolder helper, FavRealm favRealm) {
        helper.setText(R.id.tv_num, "已带看" + favRealm.getLook_num() + "组");
        if (!TextUtils.isEmpty(favRealm.getReport_time()) && !favRealm.getReport_time().equals("暂无信息")) {
            helper.setText(R.id.tv_time, favRealm.getReport_time());
        } else {
            helper.setText(R.id.tv_time, "暂无信息");
        }
        // The range is used only when both ends are non-empty and the max is not "0". Min "8000"
        // with max "12000" gives "8000-12000元/平", while a max of "0" falls back to the single
        // price, such as "9000元/平".
        if (!TextUtils.isEmpty(favRealm.getPrice_min()) && !TextUtils.isEmpty(favRealm.getPrice_max()) && !favRealm.getPrice_max().equals("0")) {
            helper.setText(R.id.tv_price, favRealm.getPrice_min() + "-" + favRealm.getPrice_max() + "元/平");
        } else {
            helper.setText(R.id.tv_price, favRealm.getPrice() + "元/平");
        }
    }

    /**
     * SEC_HOUSE rows show the room layout from FangUtil.calFangType, the area, the estate name,
     * the total price in 万元 and the unit price.
     */
    private void initSecHouse(BaseViewHolder helper, FavRealm favRealm) {
        helper.setText(R.id.tv1, FangUtil.calFangType(favRealm.getRoom(), favRealm.getTing(), favRealm.getWei()));
        helper.setText(R.id.tv_area, " | " + favRealm.getMianji() + "㎡");
        helper.setText(R.id.addr, favRealm.getEstate_name());
        helper.setText(R.id.total_price, favRealm.getTotal_price() + "万元");
        helper.setText(R.id.price, favRealm.getPrice() + "元/平");
    }

    /**
     * Rent rows put a monthly price in total_price and build the address line from city, area and
     * road through FangUtil.getAddress.
     */
    private void initRentHouse(BaseViewHolder helper, FavRealm favRealm) {
        helper.setText(R.id.tv1, FangUtil.calFangType(favRealm.getRoom(), favRealm.getTing(), favRealm.getWei()));
        helper.setText(R.id.tv_area, " | " + favRealm.getMianji() + "㎡");
        helper.setText(R.id.addr, FangUtil.getAddress(favRealm.getCity_name(), favRealm.getArea_name(), favRealm.getRoad_name()));
        helper.setText(R.id.total_price, favRealm.getPrice() + "元/月");
    }

    private void initBuildSell(BaseViewHolder helper, FavRealm favRealm) {
        helper.setText(R.id.tv1, FangUtil.getRegion(favRealm.getCity_name(), favRealm.getArea_name(), favRealm.getRoad_name()));
        helper.setText(R.id.tv_area, " | " + favRealm.getMianji() + "㎡");
        helper.setText(R.id.total_price, favRealm.getTotal_price() + "万元");
        helper.setText(R.id.price, favRealm.getPrice() + "元/平");
        // Visibility is set on every bind because sell and rent types share a layout. Without it,
        // a recycled rent row would keep its price hidden when reused for a sell item.
        helper.setVisible(R.id.price, true);
    }

    private void initBuildRent(BaseViewHolder helper, FavRealm favRealm) {
        helper.setText(R.id.tv1, FangUtil.getRegion(favRealm.getCity_name(), favRealm.getArea_name(), favRealm.getRoad_name()));
        helper.setText(R.id.tv_area, " | " + favRealm.getMianji() + "㎡");
        helper.setText(R.id.total_price, favRealm.getPrice() + "元/月");
        // Hidden because rent items carry only a monthly price, which is already shown in
        // total_price.
        helper.setVisible(R.id.price, false);
    }

    private void initShopSell(BaseViewHolder helper, FavRealm favRealm) {
        helper.setText(R.id.tv1, FangUtil.getRegion(favRealm.getCity_name(), favRealm.getArea_name(), favRealm.getRoad_name()));
        helper.setText(R.id.tv_area, " | " + favRealm.getMianji() + "㎡");
        helper.setText(R.id.total_price, favRealm.getTotal_price() + "万元");
        helper.setText(R.id.price, favRealm.getPrice() + "元/平");
        helper.setVisible(R.id.price, true);
    }

    private void initShopRent(BaseViewHolder helper, FavRealm favRealm) {
        helper.setText(R.id.tv1, FangUtil.getRegion(favRealm.getCity_name(), favRealm.getArea_name(), favRealm.getRoad_name()));
        helper.setText(R.id.tv_area, " | " + favRealm.getMianji() + "㎡");
        helper.setText(R.id.total_price, favRealm.getPrice() + "元/月");
        helper.setVisible(R.id.price, false);
    }

    /**
     * Agent rows skip fang and fill their own fields: avatar, name, position, mobile and shop. The
     * listing count shows as "房源：N套" and the score as "N分".
     */
    private void initAgent(BaseViewHolder helper, FavRealm favRealm) {
        ImageView imageView = helper.getView(R.id.avatar);
        FangUtil.addImg(mContext, favRealm.getImg(), imageView);

        helper.setText(R.id.name, favRealm.getTruename());
        helper.setText(R.id.tv_mark, favRealm.getPosition_txt());
        helper.setText(R.id.tv_mobile, favRealm.getMobile());
        helper.setText(R.id.region, favRealm.getShopname());
        helper.setText(R.id.tv_src, "房源：" + favRealm.getTotal() + "套");
        helper.setText(R.id.score, favRealm.getDpf() + "分");
    }
}
