/*
 * Compares a server-supplied UpdateEntity with the installed app's version name. When the remote
 * version is numerically newer, it broadcasts an update action carrying the force flag, the
 * description and the download URL for a receiver to act on. Only three-part dotted versions are
 * compared, and any other shape counts as not newer. A separate helper opens a URL in a browser,
 * or shows a toast when no app can handle it.
 */
package com.elrivio.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.elrivio.entity.UpdateEntity;

public class UpdateDialogUtil {

    public static void update(Context context, UpdateEntity entity) {
        String newVersion = entity.getVersion();
        newVersion = newVersion.trim();
        // Identical strings skip the numeric comparison; otherwise the installed version is
        // fetched again for it.
        if (!newVersion.equals(getVersion(context))) {
            if (judgeNewVersion(getVersion(context), newVersion)) {//如果是新版本，下载
                LogUtil.e("tag", "下载升级, 新版本为: " + newVersion);
                Intent intent = new Intent("com.elrivio.ACTION_UPDATE_NEW");
                intent.putExtra("force", entity.getForce());
                // Literal backslash-n sequences in the server text become real line breaks, and
                // backslashes in the URL become forward slashes.
                intent.putExtra("desc", entity.getDescription().replace("\\n", "\n"));
                intent.putExtra("url", entity.getDownload_url().replace("\\", "/"));
                context.sendBroadcast(intent);
            }
        }
    }

    private static String getVersion(Context context) {
        // Returned only when the app's own package cannot be found.
        String versionName = "1.0.0";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return versionName;
        }
    }

    /**
     * 判断是否是新版本
     *
     * @param oldVersion 旧版本
     * @param newVersion 新版本
     * @return
     */
    private static boolean judgeNewVersion(String oldVersion, String newVersion) {
        String[] oldStringArray = oldVersion.split("\\.");
        String[] newStringArray = newVersion.split("\\.");
        if (oldStringArray.length != 3 || newStringArray.length != 3) {//只比较三段式版本号
            return false;
        }
        // Major, minor and patch are compared in order, and the first difference decides; for old
        // 1.2.9 and new 1.3.0, 1 equals 1, then 3 > 2 gives true. A non-numeric part throws
        // NumberFormatException.
        for (int i = 0; i < 3; i++) {
            int oldInt = Integer.valueOf(oldStringArray[i]);
            int newInt = Integer.valueOf(newStringArray[i]);
            if (newInt > oldInt) {
                return true;
            } else if (newInt == oldInt) {
                continue;
            } else {
                return false;
            }
        }
        // Reached only when all three parts are equal.
        return false;
    }

    public static void openBrowser(Context mContext, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        // resolveActivity returns null when no installed app handles the VIEW intent, so
        // startActivity is only called when a handler exists.
        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            mContext.startActivity(intent);
        } else {
            ToastUtil.showShortToast(mContext, "未检测到浏览器");
        }
    }
}
