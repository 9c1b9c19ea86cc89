package com.elrivio.util;

import com.elrivio.view.GlideImageLoader;
import com.elrivio.view.GlideImageLoaderAd;
import com.elrivio.view.GlideRoundImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up the banners: loader, indicator, start. The screens fill them later with update(list).
 */
public class BannerUtil {

    public static void init(Banner banner) {
        banner.setImageLoader(new GlideImageLoader())
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setIndicatorGravity(BannerConfig.CENTER)
                .start();
    }

    /**
     * A banner that shows the one local image res.
     */
    public static void init(Banner banner, int res) {
        List<Integer> images = new ArrayList<>();
        images.add(res);
        banner.setImageLoader(new GlideImageLoader())
                .setImages(images)
                .setBannerStyle(BannerConfig.NOT_INDICATOR)
                .isAutoPlay(false)
                .start();
    }

    /**
     * The advert banner of the list screens.
     */
    public static void initAd(Banner banner) {
        banner.setImageLoader(new GlideImageLoaderAd())
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setIndicatorGravity(BannerConfig.CENTER)
                .setDelayTime(3000)
                .start();
    }

    /**
     * The photos of a detail screen, numbered "1/n".
     */
    public static void initDetail(Banner banner) {
        banner.setImageLoader(new GlideImageLoader())
                .setBannerStyle(BannerConfig.NUM_INDICATOR)
                .isAutoPlay(false)
                .start();
    }

    /**
     * A banner of rounded images.
     */
    public static void initRound(Banner banner) {
        banner.setImageLoader(new GlideRoundImageLoader())
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setIndicatorGravity(BannerConfig.CENTER)
                .setDelayTime(3000)
                .start();
    }
}
