/*
 * Binds each completed key-borrowing record to a list row through BaseQuickAdapter's convert
 * callback. Besides the house fields shared with the other key adapters, it formats the return
 * time and chooses one result label for tv_record from status and substatus.
 */
package com.elrivio.ui.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.realm.KeyManCompRealm;
import com.elrivio.util.TimeFormatUtil;

import java.util.Date;
import java.util.List;

public class KeyManCompAdapter extends BaseQuickAdapter<KeyManCompRealm, BaseViewHolder> {
    public KeyManCompAdapter(int layoutResId, @Nullable List<KeyManCompRealm> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyManCompRealm item) {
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
        // return_at is in seconds, and 0 means there is no time, so only the label prefix is
        // shown. Multiplying by 1000L gives a long in milliseconds, so 1700000000 s becomes
        // 1700000000000 ms, a value too large for an int.
        if (item.getReturn_at() != 0) {
            helper.setText(R.id.tv_back_time, "归还时间：" + TimeFormatUtil.getDate(new Date(item.getReturn_at() * 1000L), "yyyy-MM-dd HH:mm:ss"));
        } else {
            helper.setText(R.id.tv_back_time, "归还时间：");
        }
        // Status 10 and 21 each get their own label and colour; every other status falls through
        // to the on-time label.
        if (item.getStatus() == 10) {
            helper.setTextColor(R.id.tv_record, ContextCompat.getColor(mContext, R.color.radio_btn));
            helper.setText(R.id.tv_record, "已转借");
        } else if (item.getStatus() == 21) {
            helper.setTextColor(R.id.tv_record, ContextCompat.getColor(mContext, R.color.red));
            helper.setText(R.id.tv_record, "超时归还");
        } else {
            helper.setTextColor(R.id.tv_record, ContextCompat.getColor(mContext, R.color.main_color));
            helper.setText(R.id.tv_record, "准时归还");
        }
        // This check runs after the status chain, so substatus 8 overwrites the label and colour
        // that status chose: an item with status 21 and substatus 8 shows the deal label, not the
        // overdue one.
        if (item.getSubstatus() == 8) {
            helper.setTextColor(R.id.tv_record, ContextCompat.getColor(mContext, R.color.main_color));
            helper.setText(R.id.tv_record, "钥匙成交");
        }
    }
}
