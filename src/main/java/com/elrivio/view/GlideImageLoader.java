/*
 * Banner image loader that loads any path Glide accepts into the given ImageView, showing one
 * default image while loading and another on error, skipping the memory cache and keeping only the
 * final resource in the disk cache.
 */
package com.elrivio.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.elrivio.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {


    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The later override(1080, 688) replaces the earlier SIZE_ORIGINAL request, so images are
        // loaded at 1080 by 688.
        Glide.with(context).load(path)
                .override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
                .placeholder(R.mipmap.img_detail_default)
                .error(R.mipmap.img_detail_default_error)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(1080,688)
                .into(imageView);

    }
}
