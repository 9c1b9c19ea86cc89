/*
 * Binds one contact per row: it loads the avatar with Glide and fills in the name and mobile
 * number. It registers the phone icon as a child-click target so taps on it reach the adapter's
 * item-child click listener.
 */
package com.elrivio.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.entity.LinkageInfoEntity;

import java.util.List;

public class LinkageInfoAdapter extends BaseQuickAdapter<LinkageInfoEntity, BaseViewHolder> {
    public LinkageInfoAdapter(int layoutResId, @Nullable List<LinkageInfoEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LinkageInfoEntity item) {
        // Requests the image at its original size, caches the decoded resource on disk, and shows
        // the placeholder while the request is pending.
        Glide.with(mContext).load(item.getLinkage_avatar()).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.mipmap.cust_service)
                .into((ImageView) helper.getView(R.id.avatar));
        helper.setText(R.id.tv_service_name, item.getLinkage_name());
        helper.setText(R.id.tv_service_mobile, item.getLinkage_mobile());
        helper.addOnClickListener(R.id.img_mobile);
    }
}
