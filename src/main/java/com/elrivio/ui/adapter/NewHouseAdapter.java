/*
 * Binds each NewHouseEntity into a list row. The row shows the title, a city and area line, the
 * average price per square meter, the tag chips and the image. Both the marks and the image are
 * built through FangUtil.
 */
package com.elrivio.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.elrivio.R;
import com.elrivio.entity.NewHouseEntity;
import com.elrivio.util.FangUtil;

import java.util.List;

@Deprecated
public class NewHouseAdapter extends BaseQuickAdapter<NewHouseEntity,BaseViewHolder> {

    public NewHouseAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHouseEntity item) {
        helper.setText(R.id.title,item.getTitle());
        String cityName = item.getCity_name();
        String areaName = item.getArea_name();
        // Only city and area are joined here, with " • " between them. An empty city with area "B"
        // gives " • B"; both empty give an empty line.
        StringBuilder strRegion = new StringBuilder();
        if(!TextUtils.isEmpty(cityName)){
            strRegion.append(cityName);
        }
        if(!TextUtils.isEmpty(areaName)){
            strRegion.append(" • ");
            strRegion.append(areaName);
        }

        helper.setText(R.id.area,strRegion.toString());
        // The average price is shown per square meter, with "元/平" appended to the raw value.
        helper.setText(R.id.price,item.getAverage_price() + "元/平");
        FlexboxLayout flexboxLayout = helper.getView(R.id.layout_mark);
        FangUtil.addMark(mContext,item.getBiaoqian(),flexboxLayout,item.getIsdujia());
        // The image view is passed in, and FangUtil.addImg loads the item's image into it.
        FangUtil.addImg(mContext,item.getImg(),(ImageView) helper.getView(R.id.image));
    }
}
