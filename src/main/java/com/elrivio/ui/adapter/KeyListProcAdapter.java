/*
 * Renders an in-progress key record with the same header fields and rent-or-sale badge as the
 * completed list, plus a deadline and a time_out label. The label is first set from status and
 * then overridden by substatus 1 or 5. The row's menu icon is also registered as a child click
 * target.
 */
package com.elrivio.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.realm.KeyListProcRealm;
import com.elrivio.util.TimeFormatUtil;

import java.util.Date;
import java.util.List;

public class KeyListProcAdapter extends BaseQuickAdapter<KeyListProcRealm, BaseViewHolder> {

  public KeyListProcAdapter(int layoutResId, List data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, KeyListProcRealm item) {
    helper.setText(R.id.tv_key_num, "钥匙编号：" + item.getKey_num());
    helper.setText(R.id.tv_addr, item.getCom());
    helper.setText(R.id.tv_num, "房源编号：" + item.getFang_num());
    helper.setText(R.id.tv_unit, item.getHouse_no());

    helper.setText(R.id.tv_shop, "存放门店："+ item.getShop());

    helper.setText(R.id.tv_addr_type, item.getFang_type_des());
    // Only fang_type 1 gets the on_rent style; every other value gets the on_sale style.
    if (item.getFang_type() == 1) {
      helper.setTextColor(R.id.tv_addr_type, ContextCompat.getColor(mContext, R.color.radio_btn));
      helper.setBackgroundRes(R.id.tv_addr_type, R.drawable.on_rent);
    } else {
      helper.setTextColor(R.id.tv_addr_type, ContextCompat.getColor(mContext, R.color.main_color));
      helper.setBackgroundRes(R.id.tv_addr_type, R.drawable.on_sale);
    }
    // expired_at is in seconds and is scaled to milliseconds in long arithmetic before formatting.
    helper.setText(R.id.tv_end_time, "截止时间：" + TimeFormatUtil.getDate(new Date(item.getExpired_at() * 1000L), "yyyy-MM-dd HH:mm:ss"));
    // Status 5 hides the label with setVisible false, which keeps its space; any other status
    // shows the red overdue text.
    if (item.getStatus() == 5){
      helper.setVisible(R.id.time_out, false);
    }else {
      helper.setVisible(R.id.time_out, true);
      helper.setText(R.id.time_out, "已超时");
      helper.setTextColor(R.id.time_out, ContextCompat.getColor(mContext, R.color.red));
    }

    // Runs after the status check, so substatus 1 or 5 shows its label and color even when status
    // 5 hid it.
    if (item.getSubstatus() == 1){
      helper.setVisible(R.id.time_out, true);
      helper.setText(R.id.time_out, "审批中");
      helper.setTextColor(R.id.time_out, ContextCompat.getColor(mContext, R.color.radio_btn));
    }else if (item.getSubstatus() == 5){
      helper.setVisible(R.id.time_out, true);
      helper.setText(R.id.time_out, "审批拒绝");
      helper.setTextColor(R.id.time_out, ContextCompat.getColor(mContext, R.color.red));
    }

    // Clicks on img_menu go to the adapter's child click listener rather than the row click.
    helper.addOnClickListener(R.id.img_menu);
  }
}
