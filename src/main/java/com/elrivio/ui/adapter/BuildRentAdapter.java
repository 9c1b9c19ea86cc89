/*
 * Binds building rental listings, one BuildRentRealm per row. Each row gets the title, area, a
 * region line joined from the city, area and road names, the monthly rent, label marks and the
 * cover image.
 */
package com.elrivio.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.elrivio.R;
import com.elrivio.realm.BuildRentRealm;
import com.elrivio.util.FangUtil;

import java.util.List;

public class BuildRentAdapter extends BaseQuickAdapter<BuildRentRealm, BaseViewHolder> {

    public BuildRentAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildRentRealm item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.area, " | " + item.getMianji() + "㎡");
        String city = item.getCity_name();
        String area = item.getArea_name();
        String metro = item.getRoad_name();
        StringBuilder builder = new StringBuilder();
        // TextUtils.isEmpty treats null like an empty string, so missing parts are skipped. City
        // A, area B and no road give "A • B". City A, no area and road C give "A • C".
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
        helper.setText(R.id.price, item.getPrice() + "元/月");
        FlexboxLayout flexboxLayout = helper.getView(R.id.layout_mark);
        // Marks come from the biaoqian field, and the isdujia flag is passed along with them.
        FangUtil.addMark(mContext, item.getBiaoqian(), flexboxLayout, item.getIsdujia());
        ImageView imageView = helper.getView(R.id.image);
        FangUtil.addImg(mContext, item.getImg(), imageView);
    }

}
