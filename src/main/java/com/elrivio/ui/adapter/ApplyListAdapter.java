/*
 * Binds port application records into list rows. convert formats the time, builds the title from
 * the request kind and port type, and fills the applicant, branch, account and price fields. It
 * then switches the status icon, status text and invalid marker by audit status. The three buttons
 * are only registered as child click targets here.
 */
package com.elrivio.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.realm.ApplyListRealm;
import com.elrivio.util.TimeFormatUtil;

import java.util.Date;
import java.util.List;

public class ApplyListAdapter extends BaseQuickAdapter<ApplyListRealm, BaseViewHolder> {

    public ApplyListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyListRealm item) {
        // add_time holds seconds, and the L suffix makes the product long, so 3,000,000 s becomes
        // 3,000,000,000 ms without wrapping even if add_time is an int.
        helper.setText(R.id.time, TimeFormatUtil.getDate(new Date(item.getAdd_time() * 1000L), "yyyy-MM-dd HH:mm:ss"));
        StringBuilder titleBuilder = new StringBuilder();
        // Only s_type 1 and 2 add a prefix; any other value leaves just the type name followed by
        // 端口.
        if (item.getS_type() == 1) {
            titleBuilder.append("申请开通");
        } else if (item.getS_type() == 2) {
            titleBuilder.append("申请续费");
        }
        titleBuilder.append(item.getType_name())
                .append("端口");
        helper.setText(R.id.title, titleBuilder.toString());
        helper.setText(R.id.name_phone, item.getName() + "/" + item.getMobile());
        helper.setText(R.id.tv_area, item.getBranch());
        helper.setText(R.id.tv_acc, item.getUsername());
        helper.setText(R.id.tv_pass, item.getPassword());
        helper.setText(R.id.tv_type, item.getS_txt() + "/" + item.getPrice());

        helper.addOnClickListener(R.id.btn_ignore);
        helper.addOnClickListener(R.id.btn_apply);
        helper.addOnClickListener(R.id.btn_del);

        int autit_status = item.getAutit_status();
        if (item.getAutit_status() == 1) {
            helper.setImageResource(R.id.img_status, R.mipmap.port_ok);
        } else if (item.getAutit_status() == 2) {
            helper.setImageResource(R.id.img_status, R.mipmap.port_ignore);
        } else if (item.getAutit_status() == 3) {
            helper.setImageResource(R.id.img_status, R.mipmap.port_invalid);
        }

        // setVisible(false) makes the view invisible but keeps its space, so a pending row swaps
        // the icon for the status text without shifting the layout.
        if (autit_status == 0) {
            helper.setVisible(R.id.img_status, false);
            helper.setVisible(R.id.tv_status, true);
        } else {
            helper.setVisible(R.id.img_status, true);
            helper.setVisible(R.id.tv_status, false);
        }

        // In this holder setGone(id, true) shows the view and false removes it from layout, so the
        // divider and invalid label appear only for status 3.
        if (autit_status == 3) {
            helper.setGone(R.id.line3, true);
            helper.setGone(R.id.tv_invalid, true);
        } else {
            helper.setGone(R.id.line3, false);
            helper.setGone(R.id.tv_invalid, false);
        }

    }

}
