/*
 * Binds community records to list rows. Each row gets the title, niandai as text, a region line
 * joined from the city and area names, the address, and an image loaded through FangUtil.addImg.
 */
package com.elrivio.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.realm.CommunityRealm;
import com.elrivio.util.FangUtil;

import java.util.List;

public class CommunityAdapter extends BaseQuickAdapter<CommunityRealm, BaseViewHolder> {

    public CommunityAdapter(int layoutResId, @Nullable List<CommunityRealm> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityRealm item) {
        helper.setText(R.id.title,item.getTitle());
        helper.setText(R.id.niandai,String.valueOf(item.getNiandai()));

        String cityName = item.getCity_name();
        String areaName = item.getArea_name();
        // Empty parts are skipped: city "A" with area "B" gives "A • B", city alone gives "A", and
        // area alone gives " • B" with the separator still in front.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(cityName)) {
            builder.append(cityName);
        }

        if(!TextUtils.isEmpty(areaName)) {
            builder.append(" • ").append(areaName);
        }

        helper.setText(R.id.region,builder.toString());
        helper.setText(R.id.addr,item.getAddress());

        FangUtil.addImg(mContext,item.getImg(),(ImageView) helper.getView(R.id.image));

    }
}
