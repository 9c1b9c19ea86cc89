/*
 * Binds building sale listings from BuildSellRealm rows. Each row gets the title, area, a region
 * line joined from city, area and road, the total price in 万元, the unit price per square metre,
 * label marks and the cover image.
 */
package com.elrivio.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.elrivio.R;
import com.elrivio.realm.BuildSellRealm;
import com.elrivio.util.FangUtil;

import java.util.List;

public class BuildSellAdapter extends BaseQuickAdapter<BuildSellRealm, BaseViewHolder> {

    public BuildSellAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildSellRealm item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.area, " | " + item.getMianji() + "㎡");
        String city = item.getCity_name();
        String area = item.getArea_name();
        String metro = item.getRoad_name();
        StringBuilder builder = new StringBuilder();
        // Null or empty parts are skipped and each later part gets " • " before it, so city X,
        // area Y and road Z read "X • Y • Z".
        if (!TextUtils.isEmpty(city)) {
            builder.append(city);
        }
        if (!TextUtils.isEmpty(area)) {
            builder.append(" • ");
            builder.append(area);
        }
        if (!TextUtils.isEmpty(metro)) {
            builder.append(" • ");
            builder.append(metro);
        }
        helper.setText(R.id.region, builder.toString());
        // Both prices are appended unformatted, so a total of 120 shows as 120万元.
        helper.setText(R.id.total_price, item.getTotal_price() + "万元");
        helper.setText(R.id.price, item.getPrice() + "元/平");
        FlexboxLayout flexboxLayout = helper.getView(R.id.layout_mark);
        FangUtil.addMark(mContext, item.getBiaoqian(), flexboxLayout, item.getIsdujia());
        ImageView imageView = helper.getView(R.id.image);
        FangUtil.addImg(mContext, item.getImg(), imageView);
    }

}
