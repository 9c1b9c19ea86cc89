/*
 * Binds each in-progress key borrow to a list row in BaseQuickAdapter's convert, showing the house
 * fields, a deadline built from expired_at and a time-out marker.
 */
package com.elrivio.ui.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.realm.KeyManProcRealm;
import com.elrivio.util.TimeFormatUtil;

import java.util.Date;
import java.util.List;

public class KeyManProcAdapter extends BaseQuickAdapter<KeyManProcRealm, BaseViewHolder> {

    public KeyManProcAdapter(int layoutResId, @Nullable List<KeyManProcRealm> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyManProcRealm item) {
        helper.setText(R.id.tv_key_num, "钥匙编号：" + item.getKey_num());
        helper.setText(R.id.tv_addr, item.getCom());
        helper.setText(R.id.tv_num, "房源编号：" + item.getFang_num());
        helper.setText(R.id.tv_unit, item.getHouse_no());
        helper.setText(R.id.tv_addr_type, item.getFang_type_des());
        if (item.getFang_type() == 1) {
            helper.setTextColor(R.id.tv_addr_type, ContextCompat.getColor(mContext, R.color.radio_btn));
            helper.setBackgroundRes(R.id.tv_addr_type, R.drawable.on_rent);
        } else {
            helper.setTextColor(R.id.tv_addr_type, ContextCompat.getColor(mContext, R.color.main_color));
            helper.setBackgroundRes(R.id.tv_addr_type, R.drawable.on_sale);
        }
        // expired_at is in seconds and becomes milliseconds through 1000L. There is no zero check
        // here, so a 0 is formatted as the epoch in the device's time zone.
        helper.setText(R.id.tv_end_time, "截止时间：" + TimeFormatUtil.getDate(new Date(item.getExpired_at() * 1000L), "yyyy-MM-dd HH:mm:ss"));
        // Only status 7 shows time_out. Both branches set the visibility, so a recycled row is
        // always reset.
        if (item.getStatus() == 7) {
            helper.setVisible(R.id.time_out, true);
        } else {
            helper.setVisible(R.id.time_out, false);
        }
    }
}
