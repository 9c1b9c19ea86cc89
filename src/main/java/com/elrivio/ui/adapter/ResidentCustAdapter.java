/*
 * Binds a resident customer row: an avatar loaded by Glide, the real name, the mobile number in
 * brackets and the property title. The phone icon is registered as a child click so the hosting
 * screen can act on the tapped row.
 */
package com.elrivio.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.entity.ResidentCustEntity;

import java.util.List;

/**
 * 住宅
 */
public class ResidentCustAdapter extends BaseQuickAdapter<ResidentCustEntity, BaseViewHolder> {

    public ResidentCustAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    /**
     * The avatar request keeps the source size, caches the decoded resource on disk, and shows a
     * placeholder until the image arrives or if loading does not finish.
     */
    @Override
    protected void convert(BaseViewHolder helper, ResidentCustEntity item) {
        //头像
        Glide.with(mContext)
                .load(item.getAvatar_url())
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.cust_service)
                .into((ImageView) helper.getView(R.id.avatar));

        //名字
        helper.setText(R.id.name, item.getTruename());

        //电话
        helper.setText(R.id.tel, "(" + item.getMobile() + ")");

        // The title is shown as given, without a fallback for empty values.
        helper.setText(R.id.prop, item.getTitle());
        // The tap reaches the hosting screen through the child-click listener, which receives the
        // position of the row to call.
        helper.addOnClickListener(R.id.img_tel);
    }


}
