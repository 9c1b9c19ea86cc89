/*
 * Binds follow-up records to rows, showing an avatar image, update time, person name, content text
 * and department name.
 */
package com.elrivio.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.entity.CustFollowEntity;
import com.elrivio.util.FangUtil;

import java.util.List;

public class CustFollowAdapter extends BaseQuickAdapter<CustFollowEntity, BaseViewHolder> {


    public CustFollowAdapter(int layoutResId, @Nullable List<CustFollowEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustFollowEntity item) {
        // The avatar address joins a fixed files base, the record's employee ID as a folder and a
        // constant "/Head.jpg" name, so all records of one employee load the same image.
        String imgUrl = "http://files.example:8099/Upfiles/userhead/" + item.getEmployeeID() + "/Head.jpg";
        FangUtil.addAvatar(mContext,imgUrl, (ImageView) helper.getView(R.id.img_avatar));
        helper.setText(R.id.tv_time,item.getUpdateTime());
        helper.setText(R.id.tv_name,item.getTrueName());
        helper.setText(R.id.contents,item.getContents());
        helper.setText(R.id.tv_shop,item.getDepartmentName());
    }
}
