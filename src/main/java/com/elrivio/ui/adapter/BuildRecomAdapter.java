/*
 * Shows recommended buildings for sale and for rent, both wrapping BuildRealm objects and using
 * one shared row layout. convert casts the item, binds the title, marks and image through fang,
 * then fills the region, area and price for each type. Because the layout is shared, each binder
 * sets the unit price view's visibility itself.
 */
package com.elrivio.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.elrivio.R;
import com.elrivio.realm.BuildRealm;
import com.elrivio.util.FangUtil;

import java.util.List;

public class BuildRecomAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    public BuildRecomAdapter(List data) {
        super(data);
        addItemType(MultipleItem.BUILD_SELL, R.layout.item_recom_sell_rent);
        addItemType(MultipleItem.BUILD_RENT, R.layout.item_recom_sell_rent);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        // The cast requires every item to wrap a BuildRealm; anything else throws
        // ClassCastException.
        BuildRealm realm = (BuildRealm) item.getRealmObject();
        switch (helper.getItemViewType()) {
            case MultipleItem.BUILD_SELL:
                fang(helper, realm);
                initBuildSell(helper, realm);
                break;
            case MultipleItem.BUILD_RENT:
                fang(helper, realm);
                initBuildRent(helper, realm);
                break;
        }
    }

    private void fang(BaseViewHolder helper, BuildRealm item) {
        helper.setText(R.id.title, item.getTitle());
        // No label text is passed, so the marks depend only on how FangUtil.addMark handles an
        // empty mark and the isdujia flag.
        String mark = "";
        FlexboxLayout flexboxLayout = helper.getView(R.id.layout_mark);
        FangUtil.addMark(mContext, mark, flexboxLayout, item.getIsdujia());
        ImageView imageView = helper.getView(R.id.image);
        FangUtil.addImg(mContext, item.getImg(), imageView);
    }

    private void initBuildSell(BaseViewHolder helper, BuildRealm item) {
        // An empty road name limits the region to city and area.
        String region = FangUtil.getRegion(item.getCity_name(), item.getArea_name(), "");
        helper.setText(R.id.tv1, region);
        String mianji = " | " + item.getMianji() + "㎡";
        helper.setText(R.id.tv_area, mianji);
        helper.setText(R.id.total_price, item.getTotal_price() + "万元");
        helper.setText(R.id.price, item.getPrice() + "元/平");
        // Rows are recycled across both types, so a sale row has to show the price view again
        // after a rent row hid it.
        helper.setVisible(R.id.price, true);
    }

    private void initBuildRent(BaseViewHolder helper, BuildRealm item) {
        String region = FangUtil.getRegion(item.getCity_name(), item.getArea_name(), "");
        helper.setText(R.id.tv1, region);
        String mianji = " | " + item.getMianji() + "㎡";
        helper.setText(R.id.tv_area, mianji);
        helper.setText(R.id.total_price, item.getPrice() + "元/月");
        helper.setVisible(R.id.price, false);
    }

}
