/*
 * Renders a mixed browsing history list in which each MultipleItem wraps a ReserHistoryRealm and
 * the item type picks the row layout. convert casts the wrapped object, runs fang for the fields
 * that every type shares, and then calls one type-specific binder for size, location and price.
 * Rows whose isFirst is true also show a time header with the entry's time. The four building and
 * shop types share one layout, so their binders write to the same view ids.
 */
package com.elrivio.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.elrivio.R;
import com.elrivio.realm.ReserHistoryRealm;
import com.elrivio.util.FangUtil;

import java.util.List;

public class BrowseHistoryAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    public BrowseHistoryAdapter(List data) {
        super(data);
        // Each item type the data can hold needs a layout registered here before rows are bound;
        // the last four types all map to item_history_sell_rent.
        addItemType(MultipleItem.HISTORY_NEW_HOUSE, R.layout.item_history_new_house);
        addItemType(MultipleItem.HISTORY_SEC_HOUSE, R.layout.item_history_sec_house);
        addItemType(MultipleItem.HISTORY_RENT_HOUSE, R.layout.item_history_rent_house);
        addItemType(MultipleItem.HISTORY_BUILD_SELL, R.layout.item_history_sell_rent);
        addItemType(MultipleItem.HISTORY_BUILD_RENT, R.layout.item_history_sell_rent);
        addItemType(MultipleItem.HISTORY_SHOP_SELL, R.layout.item_history_sell_rent);
        addItemType(MultipleItem.HISTORY_SHOP_RENT, R.layout.item_history_sell_rent);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        // The cast requires every item to wrap a ReserHistoryRealm; any other object throws
        // ClassCastException here.
        ReserHistoryRealm realm = (ReserHistoryRealm) item.getRealmObject();
        // Every case calls fang before its own binder, so the shared fields are always set first;
        // a view type without a case leaves the row unbound.
        switch (helper.getItemViewType()) {
            case MultipleItem.HISTORY_SEC_HOUSE:
                fang(helper, realm);
                initSecHouse(helper, realm);
                break;
            case MultipleItem.HISTORY_RENT_HOUSE:
                fang(helper, realm);
                initRentHouse(helper, realm);
                break;
            case MultipleItem.HISTORY_BUILD_SELL:
                fang(helper, realm);
                initBuildSell(helper, realm);
                break;
            case MultipleItem.HISTORY_BUILD_RENT:
                fang(helper, realm);
                initBuildRent(helper, realm);
                break;
            case MultipleItem.HISTORY_SHOP_SELL:
                fang(helper, realm);
                initShopSell(helper, realm);
                break;
            case MultipleItem.HISTORY_SHOP_RENT:
                fang(helper, realm);
                initShopRent(helper, realm);
                break;
            case MultipleItem.HISTORY_NEW_HOUSE:
                fang(helper, realm);
                initNewHouse(helper, realm);
                break;
        }
    }

    /**
     * Binds the fields common to every history type: the title, the label marks in the flexbox
     * (FangUtil.addMark also receives the isdujia flag) and the cover image.
     */
    private void fang(BaseViewHolder helper, ReserHistoryRealm item) {
        helper.setText(R.id.title, item.getTitle());
        String mark = item.getLabel();
        FlexboxLayout flexboxLayout = helper.getView(R.id.layout_mark);
        FangUtil.addMark(mContext, mark, flexboxLayout, item.getIsdujia());
        ImageView imageView = helper.getView(R.id.image);
        FangUtil.addImg(mContext, item.getImg(), imageView);
        // setGone(true) shows the time header and false removes it; both branches are needed
        // because a recycled row keeps its last visibility.
        if (item.isFirst()) {
            helper.setGone(R.id.layout_time, true);
            helper.setText(R.id.tv_time, item.getTime());
        } else {
            helper.setGone(R.id.layout_time, false);
        }
    }

    private void initNewHouse(BaseViewHolder helper, ReserHistoryRealm item) {
        helper.setText(R.id.tv_num, "已带看" + item.getLook_num() + "组");
        // A missing report time and the literal 暂无信息 both end up as 暂无信息, so this view never shows
        // an empty string.
        if (!TextUtils.isEmpty(item.getReport_time()) && !item.getReport_time().equals("暂无信息")) {
            helper.setText(R.id.tv_report_time, item.getReport_time());
        } else {
            helper.setText(R.id.tv_report_time, "暂无信息");
        }
        // A range is shown only when both bounds are non-empty and the max is not "0". For min
        // 8000 and max 12000 the text is 8000-12000元/平, while a max of "0" falls back to the
        // single price.
        if (TextUtils.isEmpty(item.getPrice_min()) || TextUtils.isEmpty(item.getPrice_max()) || item.getPrice_max().equals("0")) {
            helper.setText(R.id.tv_price, item.getPrice() + "元/平");
        } else {
            helper.setText(R.id.tv_price, item.getPrice_min() + "-" + item.getPrice_max() + "元/平");
        }
    }

    private void initSecHouse(BaseViewHolder helper, ReserHistoryRealm item) {
        // FangUtil.calFangType builds the layout text from getRoom, getTing and getWei; the other
        // fields are raw values with units appended.
        String room = FangUtil.calFangType(item.getRoom(), item.getTing(), item.getWei());
        helper.setText(R.id.tv1, room);
        helper.setText(R.id.tv_area, " | " + item.getMianji() + "㎡");//面积
        helper.setText(R.id.addr, item.getEstate_name());//小区名
        helper.setText(R.id.total_price, item.getTotal_price() + "万元");
        helper.setText(R.id.price, item.getPrice() + "元/平");//售价
    }

    /**
     * The rent row puts an address from FangUtil.getAddress into addr and the monthly rent into
     * total_price, and sets no unit price.
     */
    private void initRentHouse(BaseViewHolder helper, ReserHistoryRealm item) {
        String room = FangUtil.calFangType(item.getRoom(), item.getTing(), item.getWei());
        helper.setText(R.id.tv1, room);
        helper.setText(R.id.tv_area, " | " + item.getMianji() + "㎡");
        helper.setText(R.id.addr, FangUtil.getAddress(item.getCity_name(), item.getArea_name(), item.getRoad_name()));
        helper.setText(R.id.total_price, item.getPrice() + "元/月");
    }

    /**
     * Types 3 to 6 bind the region, with the road name completing it, and the area; sale rows (3,
     * 5) show the total price, rent rows (4, 6) the monthly rent.
     */
    private void initBuildSell(BaseViewHolder helper, ReserHistoryRealm item) {
        String region = FangUtil.getRegion(item.getCity_name(), item.getArea_name(), item.getRoad_name());
        helper.setText(R.id.tv1, region);
        String mianji = " | " + item.getMianji() + "㎡";
        helper.setText(R.id.tv_area, mianji);
        helper.setText(R.id.total_price, item.getTotal_price() + "万元");
    }

    private void initBuildRent(BaseViewHolder helper, ReserHistoryRealm item) {
        String region = FangUtil.getRegion(item.getCity_name(), item.getArea_name(), item.getRoad_name());
        helper.setText(R.id.tv1, region);
        String mianji = " | " + item.getMianji() + "㎡";
        helper.setText(R.id.tv_area, mianji);
        helper.setText(R.id.total_price, item.getPrice() + "元/月");
    }

    private void initShopSell(BaseViewHolder helper, ReserHistoryRealm item) {
        String region = FangUtil.getRegion(item.getCity_name(), item.getArea_name(), item.getRoad_name());
        helper.setText(R.id.tv1, region);
        String mianji = " | " + item.getMianji() + "㎡";
        helper.setText(R.id.tv_area, mianji);
        helper.setText(R.id.total_price, item.getTotal_price() + "万元");
    }

    private void initShopRent(BaseViewHolder helper, ReserHistoryRealm item) {
        String region = FangUtil.getRegion(item.getCity_name(), item.getArea_name(), item.getRoad_name());
        helper.setText(R.id.tv1, region);
        String mianji = " | " + item.getMianji() + "㎡";
        helper.setText(R.id.tv_area, mianji);
        helper.setText(R.id.total_price, item.getPrice() + "元/月");
    }

}
