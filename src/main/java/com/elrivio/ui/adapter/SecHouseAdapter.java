/*
 * Binds a second-hand listing stored as SecHouseRealm to a list row. It fills the title, layout,
 * area, estate name, total price in 万元 (ten-thousand yuan) and unit price in 元/平 (yuan per square
 * metre). It then passes the tag string and the isdujia flag to FangUtil.addMark to fill the
 * flexbox. Finally it loads the cover image through FangUtil.addImg.
 */
package com.elrivio.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.elrivio.R;
import com.elrivio.realm.SecHouseRealm;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.FangUtil;

import java.util.List;

public class SecHouseAdapter extends BaseQuickAdapter<SecHouseRealm, BaseViewHolder> {
    public SecHouseAdapter(int layoutResId, @Nullable List<SecHouseRealm> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecHouseRealm item) {
        helper.setText(R.id.title, item.getTitle());
        // room, ting and wei are passed in that order to FangListUtil.calFangType, whose result is
        // the layout text.
        helper.setText(R.id.type, FangListUtil.calFangType(item.getRoom(), item.getTing(), item.getWei()));
        // The leading " | " separates the area from the layout text in the row; mianji is appended
        // followed by ㎡.
        helper.setText(R.id.area, " | " + item.getMianji() + "㎡");
        helper.setText(R.id.addr, item.getEstate_name());
        helper.setText(R.id.total_price, item.getTotal_price() + "万元");
        helper.setText(R.id.price, item.getPrice() + "元/平");
        FlexboxLayout ll_mark = helper.getView(R.id.layout_mark);
        FangUtil.addMark(mContext, item.getBiaoqian(), ll_mark, item.getIsdujia());
        // A null image is replaced with an empty string, so FangUtil.addImg always receives a
        // non-null url.
        String url = "";
        if (item.getImg() != null) {
            url = item.getImg();
        }
        ImageView image = helper.getView(R.id.image);
        FangUtil.addImg(mContext, url, image);
    }
}
