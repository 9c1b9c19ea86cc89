/*
 * Binds a customer-service contact to a list row. Glide loads the avatar into the avatar view, and
 * the name and mobile go into the two text views. The phone icon is registered as a child click
 * target, so the host reacts to taps on it through the adapter's child-click listener rather than
 * through convert.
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
import com.elrivio.entity.ServiceInfoEntity;

import java.util.List;

public class ServiceInfoAdapter extends BaseQuickAdapter<ServiceInfoEntity, BaseViewHolder> {
    public ServiceInfoAdapter(int layoutResId, @Nullable List<ServiceInfoEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceInfoEntity item) {
        // The avatar loads at its original size and the decoded resource is kept in the disk
        // cache. The placeholder shows until the load finishes.
        Glide.with(mContext)
                .load(item.getService_avatar())
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.cust_service)
                .into((ImageView) helper.getView(R.id.avatar));
        helper.setText(R.id.tv_service_name, item.getService_name());
        helper.setText(R.id.tv_service_mobile, item.getService_mobile());
        // Child clicks are only delivered for ids registered here, so img_mobile must stay in the
        // layout for the call action to work.
        helper.addOnClickListener(R.id.img_mobile);
    }
}
