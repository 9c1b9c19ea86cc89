/*
 * Shows a confirmation dialog titled with the contact's name and showing the number as content.
 * Only the positive "呼叫" button does anything: it opens the dialer with a tel: URI. "取消" just
 * dismisses the dialog.
 */
package com.elrivio.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elrivio.R;

public class TelView {
    public static final void tel(final Context context, String username, final String mobile){
        //拨打电话
        new MaterialDialog.Builder(context)
                .contentColorRes(R.color.black)
                .title("呼叫 "+username)
                .content(mobile)
                .positiveColorRes(R.color.main_color)
                .positiveText("呼叫")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // ACTION_DIAL only opens the dialer with the number filled in, and the
                        // user still places the call there. mobile must be final because the
                        // anonymous callback captures it.
                        Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                        context.startActivity(intent1);
                    }
                })
                .negativeColorRes(R.color.main_color)
                .negativeText("取消")
                .show();
    }
}
