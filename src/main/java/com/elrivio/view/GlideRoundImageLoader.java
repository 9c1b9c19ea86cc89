/*
 * Banner image loader whose page views have rounded corners: createImageView supplies a
 * RoundedImageView, and displayImage loads the path into it at source size, caching only the final
 * resource on disk.
 */
package com.elrivio.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.elrivio.util.DensityUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.loader.ImageLoader;

public class GlideRoundImageLoader extends ImageLoader {


    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path)
                .override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView);

    }

    @Override
    public ImageView createImageView(Context context) {
        RoundedImageView imageView=new RoundedImageView(context);
        // The value 10 is converted by DensityUtils.dip2px with this context before it is used as
        // the corner radius.
        imageView.setCornerRadius(DensityUtils.dip2px(context,10));
        return imageView;
    }
}
