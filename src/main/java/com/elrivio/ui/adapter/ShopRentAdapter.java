/*
 * Fills one list row per shop-for-rent record: title, floor area with a ㎡ suffix, a region line, a
 * monthly price in 元/月, tag marks and a picture. BaseQuickAdapter calls convert for each row it
 * binds, so every view touched here is set again each time.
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

import java.util.List;

public class ShopRentAdapter extends BaseQuickAdapter<ShopRentRealm, BaseViewHolder> {
    public ShopRentAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopRentRealm item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.area, " | " + item.getMianji() + "㎡");
        String city_name = item.getCity_name();
        String area_name = item.getArea_name();
        String road_name = item.getRoad_name();

        // Only non-empty names are added, and the area and road each get a " • " prefix; with city
        // "X", area empty and road "Z" the line reads "X • Z", and with the city empty it starts
        // with the separator.
        StringBuilder sbRegion = new StringBuilder();
        if (!TextUtils.isEmpty(city_name)) {
            sbRegion.append(city_name);
        }
        if (!TextUtils.isEmpty(area_name)) {
            sbRegion.append(" • ").append(area_name);
        }
        if (!TextUtils.isEmpty(road_name)) {
            sbRegion.append(" • ").append(road_name);
        }
        helper.setText(R.id.region, sbRegion.toString());
        helper.setText(R.id.price, item.getPrice() + "元/月");
        FlexboxLayout layout_mark = helper.getView(R.id.layout_mark);
        FangUtil.addMark(mContext, item.getBiaoqian(), layout_mark, item.getIsdujia());
        FangUtil.addImg(mContext, item.getImg(), (ImageView) helper.getView(R.id.image));
    }
}
