/*
 * Binds each RentHouseRealm rental listing into a row. The row shows the title, a room-type text,
 * floor area, the region line, the monthly price, the tag chips and the image. The room-type text
 * is built by FangListUtil from the room, ting and wei counts. The marks and the image go through
 * FangUtil, the same as in the other listing adapters.
 */
package com.elrivio.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.elrivio.R;
import com.elrivio.realm.RentHouseRealm;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.FangUtil;

import java.util.List;

public class RentHouseAdapter extends BaseQuickAdapter<RentHouseRealm,BaseViewHolder> {

    public RentHouseAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RentHouseRealm item) {
        helper.setText(R.id.title,item.getTitle());
        // The three counts are passed unchanged, and calFangType returns the displayed text.
        helper.setText(R.id.type, FangListUtil.calFangType(item.getRoom(), item.getTing(), item.getWei()));
        helper.setText(R.id.area, " | " + item.getMianji() + "㎡");
        String cityName = item.getCity_name();
        String areaName = item.getArea_name();
        String roadName = item.getRoad_name();
        // Empty parts are skipped and " • " goes before area and road. City "A" with area "B" and
        // an empty road gives "A • B".
        StringBuilder strRegion = new StringBuilder();
        if (!TextUtils.isEmpty(cityName)) {
            strRegion.append(cityName);
        }
        if (!TextUtils.isEmpty(areaName)) {
            strRegion.append(" • ");
            strRegion.append(areaName);
        }
        if (!TextUtils.isEmpty(roadName)) {
            strRegion.append(" • ");
            strRegion.append(roadName);
        }
        helper.setText(R.id.region, strRegion.toString());
        // The value is shown as monthly rent, with "元/月" appended.
        helper.setText(R.id.price, item.getPrice() + "元/月");
        FlexboxLayout flexboxLayout = (FlexboxLayout) helper.getView(R.id.layout_mark);
        FangUtil.addMark(mContext, item.getBiaoqian(), flexboxLayout, item.getIsdujia());
        String img;
        // A null image is replaced with an empty string before the call, so addImg always receives
        // a non-null string here.
        if (item.getImg() != null) {
            img = item.getImg();
        } else {
            img = "";
        }
        FangUtil.addImg(mContext, img, (ImageView) helper.getView(R.id.image));
    }
}
