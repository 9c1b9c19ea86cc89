// Stand-in for ZBar scanner (not served here): keeps the callback of a scan request; scanning needs a camera, so none starts and the scan host hands text to getResultCallback(), written from the project's callers.
package cn.bertsir.zbar;

import android.app.Activity;

import cn.bertsir.zbar.Qr.ScanResult;

public class QrManager {

    public interface OnScanResultCallback {
        void onScanSuccess(ScanResult result);
    }

    private static final QrManager INSTANCE = new QrManager();

    private OnScanResultCallback resultCallback;

    public static QrManager getInstance() {
        return INSTANCE;
    }

    public QrManager init(QrConfig config) {
        return this;
    }

    public void startScan(Activity activity, OnScanResultCallback callback) {
        resultCallback = callback;
    }

    public OnScanResultCallback getResultCallback() {
        return resultCallback;
    }
}
