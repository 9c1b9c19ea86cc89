/*
 * Saves a remote image to the photo album: a new thread downloads it with Glide and inserts it
 * into the media store, then a toast posted to the UI thread reports success or failure.
 */
package com.elrivio.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;

/**
 * Saves the image at a url into the photo album.
 */
public class DownloadSaveImg {

    public static void donwloadImg(final Activity activity, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String saved = null;
                try {
                    // submit().get() blocks until the image is loaded, so this must stay off the
                    // main thread.
                    Bitmap bitmap = Glide.with(activity.getApplicationContext()).asBitmap().load(url).submit().get();
                    saved = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                            "elrivio_" + System.currentTimeMillis(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // saved is null both when insertImage fails and when any exception was thrown, so
                // both cases show the failure toast.
                final boolean ok = saved != null;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShortToast(activity, ok ? "图片已保存到相册" : "图片保存失败");
                    }
                });
            }
        }).start();
    }
}
