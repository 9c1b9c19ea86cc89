/*
 * Banner image loader for ad images: loads the path at its source size with a banner placeholder,
 * no memory caching and disk caching of the final resource only, with no separate error image.
 */
package com.elrivio.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.elrivio.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoaderAd extends ImageLoader {


    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path)
                .override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
                .placeholder(R.mipmap.banner_default)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView);

    }
}
