/*
 * Binds shop recommendations of two kinds, for sale and for rent, to rows that share one layout.
 * convert casts each item's realm object to ShopRealm and sets the common title, marks and image
 * through fang. It then calls the sale or rent helper for that row's view type. The two helpers
 * write different price text into the same views and toggle the unit-price view on or off.
 */
package com.elrivio.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.elrivio.R;
import com.elrivio.realm.ShopRealm;
import com.elrivio.util.FangUtil;

import java.util.List;

public class ShopRecomAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {
    public ShopRecomAdapter(List<MultipleItem> data) {
        // Both types map to item_recom_sell_rent, so one layout must hold the views for sale and
        // rent rows.
        super(data);
        addItemType(MultipleItem.SHOP_SELL, R.layout.item_recom_sell_rent);
        addItemType(MultipleItem.SHOP_RENT, R.layout.item_recom_sell_rent);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        // Each MultipleItem must wrap a ShopRealm, or this cast throws ClassCastException.
        ShopRealm shopRealm=(ShopRealm)(item.getRealmObject());
        int type = helper.getItemViewType();
        // The switch has no default, so an item of any other type gets no text or image bound.
        switch (type){
            case MultipleItem.SHOP_SELL:
                fang(helper,shopRealm);
                initShopSell(helper,shopRealm);
                break;
            case MultipleItem.SHOP_RENT:
                fang(helper,shopRealm);
                initShopRent(helper,shopRealm);
                break;
        }

    }
    /**
     * Holds the steps shared by both types; it is called before the type-specific helper for both
     * sale and rent rows.
     */
    private void fang(BaseViewHolder helper,ShopRealm shopRealm){
        helper.setText(R.id.title, shopRealm.getTitle());
        FlexboxLayout ll_mark = helper.getView(R.id.layout_mark);
        // An empty tag string is passed, so only the isdujia flag reaches addMark for shop rows.
        FangUtil.addMark(mContext, "", ll_mark, shopRealm.getIsdujia());
        ImageView imageView=helper.getView(R.id.image);
        FangUtil.addImg(mContext,shopRealm.getImg(),imageView);
    }
    /**
     * For a sale row, total_price shows the total in 万元 and the price view shows the unit price in
     * 元/平.
     */
    private void initShopSell(BaseViewHolder helper,ShopRealm shopRealm){
        String region = FangUtil.getRegion(shopRealm.getCity_name(), shopRealm.getArea_name(), shopRealm.getRoad_name());
        helper.setText(R.id.tv1, region);
        helper.setText(R.id.tv_area, " | " + shopRealm.getMianji() + "㎡");
        helper.setText(R.id.total_price, shopRealm.getTotal_price() + "万元");
        helper.setText(R.id.price, shopRealm.getPrice() + "元/平");
        // The price view is made visible here because rent rows hide that same view id.
        helper.setVisible(R.id.price,true);
    }
    /**
     * For a rent row, the monthly rent from getPrice goes into total_price with 元/月 (yuan per
     * month). The separate unit-price view is hidden.
     */
    private void initShopRent(BaseViewHolder helper,ShopRealm shopRealm){
        String region = FangUtil.getRegion(shopRealm.getCity_name(), shopRealm.getArea_name(), shopRealm.getRoad_name());
        helper.setText(R.id.tv1, region);
        helper.setText(R.id.tv_area, " | " + shopRealm.getMianji() + "㎡");
        helper.setText(R.id.total_price, shopRealm.getPrice() + "元/月");
        helper.setVisible(R.id.price,false);
    }
}
