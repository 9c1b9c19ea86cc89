/*
 * Two static builders that inflate and fill QR-code content views and return them without showing
 * anything; the caller places the view in a dialog. dialog fills a shop QR layout with title,
 * phone and shop name. wcDialog fills an agent layout with name, region, photo and a QR image that
 * reacts to long presses.
 */
package com.elrivio.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.elrivio.R;
import com.elrivio.util.FangUtil;

public class KeyQrCodeDialogView {
    /**
     * 二维码弹窗视图
     * @param context
     * @param parent
     * @param qrUrl
     *
     * */
    public static View dialog(Context context, ViewGroup parent,String qrUrl,String title,String phone,String shopName){

        // attachToRoot is false, so parent only supplies layout parameters and the returned view
        // is not yet in any hierarchy.
        View dialog= LayoutInflater.from(context).inflate(R.layout.dialog_qr_code,parent,false);
        ImageView image_view=dialog.findViewById(R.id.image);
        TextView text_title=dialog.findViewById(R.id.title);
        TextView text_phone=dialog.findViewById(R.id.phone);
        TextView text_shop=dialog.findViewById(R.id.shop);
        text_title.setText(title);
        text_phone.setText(phone);
        // The shop name follows a fixed "所属门店：" label; a null shopName would show as the text null
        // after it.
        text_shop.setText("所属门店："+shopName);
        FangUtil.addImg(context,qrUrl,image_view);
        return dialog;
    }

    public static View wcDialog(Context context, Activity activity, String agentfang ,String qrCode,String name,String region, View.OnLongClickListener onLongClickListener){

        // The activity's decor view serves only as the parent for layout parameters, since the
        // inflate call below also passes attachToRoot false.
        ViewGroup parent=(ViewGroup)activity.getWindow().getDecorView();
        View dialog=LayoutInflater.from(context).inflate(R.layout.dialog_agent_qr_code,parent,false);
        ImageView imgAgent=dialog.findViewById(R.id.img_agent);
        TextView nameAgent=dialog.findViewById(R.id.name);
        TextView region_name=dialog.findViewById(R.id.region);
        ImageView imgWechart=dialog.findViewById(R.id.agent_wechart);
        nameAgent.setText(name);
        region_name.setText(region);

        Glide.with(context).load(agentfang)
                .override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.agent_default)
                .into(imgAgent);

        Glide.with(context).load(qrCode)
                .override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imgWechart);
        // Only the QR image gets the caller's long-press listener, not the rest of the dialog.
        imgWechart.setOnLongClickListener(onLongClickListener);
        return dialog;
    }
}
