/*
 * Binds each in-progress key loan to a row through BaseQuickAdapter's convert. The row shows the
 * house, a deadline taken from expired_at, a time-out marker and the borrower's details. The first
 * pick-up time is formatted only when it is set, and the phone image is registered as a child
 * click for the adapter's owner.
 */
package com.elrivio.ui.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.realm.KeySecProcRealm;
import com.elrivio.util.TimeFormatUtil;

import java.util.Date;
import java.util.List;

public class KeySecProcAdapter extends BaseQuickAdapter<KeySecProcRealm, BaseViewHolder> {

    public KeySecProcAdapter(int layoutResId, @Nullable List<KeySecProcRealm> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeySecProcRealm item) {
        helper.setText(R.id.tv_addr, item.getCom());
        helper.setText(R.id.tv_unit, item.getHouse_no());
        helper.setText(R.id.tv_addr_type, item.getFang_type_des());
        if (item.getFang_type() == 1) {
            helper.setTextColor(R.id.tv_addr_type, ContextCompat.getColor(mContext, R.color.radio_btn));
            helper.setBackgroundRes(R.id.tv_addr_type, R.drawable.on_rent);
        } else {
            helper.setTextColor(R.id.tv_addr_type, ContextCompat.getColor(mContext, R.color.main_color));
            helper.setBackgroundRes(R.id.tv_addr_type, R.drawable.on_sale);
        }
        // expired_at is in seconds and becomes milliseconds through 1000L; unlike first_lend_at
        // below, it has no zero check.
        helper.setText(R.id.tv_end_time, "截止时间：" + TimeFormatUtil.getDate(new Date(item.getExpired_at() * 1000L), "yyyy-MM-dd HH:mm:ss"));
        // Only status 7 shows time_out, the same rule as the in-progress list adapter; both
        // branches set the visibility, so recycled rows are reset.
        if (item.getStatus() == 7) {
            helper.setVisible(R.id.time_out, true);
        } else {
            helper.setVisible(R.id.time_out, false);
        }
        // Registers the phone image so that taps reach the owner's child-click listener with this
        // row's position.
        helper.addOnClickListener(R.id.img_phone);
        helper.setText(R.id.name, item.getUsername());
        helper.setText(R.id.mobile, item.getMobile());
        helper.setText(R.id.shop, item.getShopname());
        // first_lend_at is an int, but multiplying by 1000L promotes it to long, so 1700000000
        // becomes 1700000000000 ms without overflow. A value of 0 means not yet picked up, and the
        // label then shows only its prefix.
        int first_lend_at = item.getFirst_lend_at();
        if (first_lend_at != 0) {
            helper.setText(R.id.first_lend, "领取时间：" + TimeFormatUtil.getDate(new Date(first_lend_at * 1000L), "yyyy-MM-dd HH:mm:ss"));
        } else {
            helper.setText(R.id.first_lend, "领取时间：");
        }
    }
}
