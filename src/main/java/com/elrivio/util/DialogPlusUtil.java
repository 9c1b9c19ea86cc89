/*
 * Shows a bottom sheet with two WeChat share targets and sends the chosen one through the WeChat
 * SDK. Tapping a row dismisses the sheet and calls share, with friend true for the first row and
 * false for the second. share stops with a toast if WeChat is not installed, builds a mini-program
 * message for a friend chat or a webpage message for the timeline, adds a thumbnail when a bitmap
 * exists, and sends the request.
 */
package com.elrivio.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;

import com.elrivio.MyApplication;
import com.elrivio.entity.Constant;
import com.elrivio.ui.adapter.BottomListAdapter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * The bottom share sheet of the detail screens: a WeChat friend gets the listing in the mini
 * program, the moments get the mobile site.
 */
public class DialogPlusUtil {

    /**
     * type is the listing type (1 new house ... 7 shop rent) and id the listing's id; bitmap,
     * the listing's image, may still be null.
     */
    public static void bottomShareDialog(final Activity activity, final IWXAPI api, final String title, final int id,
                                         final Bitmap bitmap, String img, final int type) {
        DialogPlus.newDialog(activity)
                .setContentHolder(new ListHolder())
                .setGravity(Gravity.BOTTOM)
                .setAdapter(new BottomListAdapter(activity, Arrays.asList("微信好友", "微信朋友圈")))
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        dialog.dismiss();
                        // Row 0 is the first label, so only it takes the friend path; any other
                        // row goes to the timeline.
                        share(activity, api, title, id, bitmap, type, position == 0);
                    }
                })
                .create()
                .show();
    }

    private static void share(Activity activity, IWXAPI api, String title, int id, Bitmap bitmap, int type,
                              boolean friend) {
        if (!api.isWXAppInstalled()) {
            ToastUtil.showShortToast(activity, "请先安装微信");
            return;
        }
        String url = "https://" + MyApplication.WC_HOST;
        WXMediaMessage msg;
        if (friend) {
            WXMiniProgramObject miniProgram = new WXMiniProgramObject();
            miniProgram.webpageUrl = url;
            miniProgram.userName = Constant.MINI_USER_NAME;
            // The mini program opens at MINI_PATH with the listing's id and type as query values;
            // id 42 and type 1 give ?id=42&type=1.
            miniProgram.path = Constant.MINI_PATH + "?id=" + id + "&type=" + type;
            msg = new WXMediaMessage(miniProgram);
        } else {
            msg = new WXMediaMessage(new WXWebpageObject(url));
        }
        msg.title = title;
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The thumbnail is scaled to 200x160 and written as JPEG at quality 85 to keep
            // thumbData small; with a null bitmap the message goes out without a thumbnail.
            Bitmap.createScaledBitmap(bitmap, 200, 160, true).compress(Bitmap.CompressFormat.JPEG, 85, out);
            msg.thumbData = out.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time makes each transaction string distinct, so the SDK's response can be
        // matched to this request.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = msg;
        req.scene = friend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }
}
