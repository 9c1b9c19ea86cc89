/*
 * Saves an image from a URL when a view is long-pressed, asking for write-storage permission
 * first. onLongClick checks the URL and calls writeTask. writeTask downloads through
 * DownloadSaveImg if the permission is already held, and otherwise requests it with code 101. The
 * permission result must be forwarded to onRequestPermissionsResult, which hands it to
 * EasyPermissions. On a grant the library runs writeTask again through its annotation; on a
 * permanent denial the listener offers the app settings screen.
 */
package com.elrivio.listener;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.elrivio.MyApplication;
import com.elrivio.R;
import com.elrivio.util.DownloadSaveImg;
import com.elrivio.util.ToastUtil;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class DownloadListener implements View.OnLongClickListener, EasyPermissions.PermissionCallbacks {

    private Activity activity;
    private Context context;
    private String url;
    private static final int REQUEST_WRITE_PERM = 101;

    public DownloadListener(Activity activity, String url) {
        this.activity = activity;
        this.url=url;
        // The application context is used only to look up string resources. Permission requests
        // and toasts go through the activity.
        context=MyApplication.getContext();
    }

    @Override
    public boolean onLongClick(View v) {
        if(!TextUtils.isEmpty(url)){
            writeTask();
        }else{
            ToastUtil.showShortToast(activity, "二维码不存在");
        }
        // Returns true in both branches, so the long press is always consumed.
        return true;
    }

    @AfterPermissionGranted(REQUEST_WRITE_PERM)
    public void writeTask() {
        if (EasyPermissions.hasPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            DownloadSaveImg.donwloadImg(activity,url);
        } else {
            EasyPermissions.requestPermissions(
                    activity,
                    context.getString(R.string.write_apply),
                    REQUEST_WRITE_PERM,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Nothing happens here, because a grant for code 101 already re-runs writeTask, which then
     * performs the download.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {


    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial shows the settings dialog. An ordinary denial does nothing, and
        // the next long press asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(activity, perms)) {
            new AppSettingsDialog.Builder(activity)
                    .setTitle(context.getString(R.string.perm_apply))
                    .setRationale(context.getString(R.string.write_apply))
                    .setPositiveButton(context.getString(R.string.ok))
                    .setNegativeButton(context.getString(R.string.cancel))
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,this);
    }
}
