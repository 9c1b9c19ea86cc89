/*
 * Binds the same port application rows as the plain apply list, and also shows or hides the action
 * buttons by audit status. A pending row (status 0) offers apply and ignore plus the status text.
 * A row with any other status offers only delete, next to its status icon. Every view is set in
 * both branches so that recycled rows never keep a previous row's state.
 */
package com.elrivio.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.realm.ApplyListRealm;
import com.elrivio.util.TimeFormatUtil;

import java.util.Date;
import java.util.List;

public class ApplyListManagerAdapter extends BaseQuickAdapter<ApplyListRealm, BaseViewHolder> {

    public ApplyListManagerAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyListRealm item) {
        // add_time is in seconds; multiplying by 1000L gives the milliseconds Date expects, in
        // long arithmetic.
        helper.setText(R.id.time, TimeFormatUtil.getDate(new Date(item.getAdd_time() * 1000L), "yyyy-MM-dd HH:mm:ss"));
        StringBuilder titleBuilder = new StringBuilder();
        // s_type 1 and 2 choose the prefix; other values leave the title as type name plus 端口.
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
        // Statuses 1 to 3 each pick an icon; status 0 hides the image below, so it sets none.
        if (item.getAutit_status() == 1) {
            helper.setImageResource(R.id.img_status, R.mipmap.port_ok);
        } else if (item.getAutit_status() == 2) {
            helper.setImageResource(R.id.img_status, R.mipmap.port_ignore);
        } else if (item.getAutit_status() == 3) {
            helper.setImageResource(R.id.img_status, R.mipmap.port_invalid);
        }
        // setVisible(false) leaves hidden views invisible but still taking space, so the row
        // height stays the same whichever buttons are showing.
        if (autit_status == 0) {
            helper.setVisible(R.id.btn_apply, true);
            helper.setVisible(R.id.btn_ignore, true);
            helper.setVisible(R.id.btn_del, false);
            helper.setVisible(R.id.img_status, false);
            helper.setVisible(R.id.tv_status, true);
        } else {
            helper.setVisible(R.id.btn_apply, false);
            helper.setVisible(R.id.btn_ignore, false);
            helper.setVisible(R.id.btn_del, true);
            helper.setVisible(R.id.img_status, true);
            helper.setVisible(R.id.tv_status, false);
        }

        // setGone(id, true) shows the view and false removes it, so only status 3 rows get the
        // divider and invalid label.
        if (autit_status == 3) {
            helper.setGone(R.id.line3, true);
            helper.setGone(R.id.tv_invalid, true);
        } else {
            helper.setGone(R.id.line3, false);
            helper.setGone(R.id.tv_invalid, false);
        }

    }

}
