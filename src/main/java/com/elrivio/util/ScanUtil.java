/*
 * Opens the cn.bertsir zbar scanner from an activity with a fixed look and behavior, and delivers
 * the scan result to the given callback.
 */
package com.elrivio.util;

import android.app.Activity;
import android.graphics.Color;

import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

public class ScanUtil {

    public static void scan(Activity activity, QrManager.OnScanResultCallback callback) {
        // A new QrConfig is built on each call, so any option changed here applies to every scan
        // started through this method.
        QrConfig config = new QrConfig.Builder()
                .setShowDes(false)
                .setShowLight(true)
                .setShowTitle(true)
                .setShowAlbum(false)
                .setCornerColor(Color.WHITE)
                .setLineColor(Color.WHITE)
                .setLineSpeed(2000)
                .setScanType(1)
                .setScanViewType(1)
                .setCustombarcodeformat(25)
                .setPlaySound(false)
                .setIsOnlyCenter(true)
                .setTitleText("扫一扫")
                .setTitleBackgroudColor(Color.TRANSPARENT)
                .setTitleTextColor(Color.WHITE)
                .setShowZoom(true)
                .setFingerZoom(false)
                .setScreenOrientation(1)
                .setDoubleEngine(false)
                .setScanLineStyle(1)
                .create();

        // init must run before startScan so the shared QrManager launches with this configuration.
        QrManager.getInstance().init(config)
                .startScan(activity, callback);
    }
}
