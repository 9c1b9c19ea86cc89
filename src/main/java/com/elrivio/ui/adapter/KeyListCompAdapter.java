/*
 * Renders a completed key record with the key and listing numbers, community, unit, store, a
 * rent-or-sale badge, the completion time and a result label. The result label is chosen first
 * from status and is then overridden when substatus is 8.
 */
package com.elrivio.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.realm.KeyListCompRealm;
import com.elrivio.util.TimeFormatUtil;

import java.util.Date;
import java.util.List;

public class KeyListCompAdapter extends BaseQuickAdapter<KeyListCompRealm, BaseViewHolder> {

  public KeyListCompAdapter(int layoutResId, List data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, KeyListCompRealm item) {
    helper.setText(R.id.tv_key_num, "钥匙编号：" + item.getKey_num());
    helper.setText(R.id.tv_addr, item.getCom());
    helper.setText(R.id.tv_num, "房源编号：" + item.getFang_num());
    helper.setText(R.id.tv_unit, item.getHouse_no());

    helper.setText(R.id.tv_shop, "存放门店："+ item.getShop());

    helper.setText(R.id.tv_addr_type, item.getFang_type_des());
    // Only fang_type 1 gets the on_rent style; every other value, including 0, gets the on_sale
    // style.
    if (item.getFang_type() == 1) {
      helper.setTextColor(R.id.tv_addr_type, ContextCompat.getColor(mContext, R.color.radio_btn));
      helper.setBackgroundRes(R.id.tv_addr_type, R.drawable.on_rent);
    } else {
      helper.setTextColor(R.id.tv_addr_type, ContextCompat.getColor(mContext, R.color.main_color));
      helper.setBackgroundRes(R.id.tv_addr_type, R.drawable.on_sale);
    }

    // return_at is in seconds, and 0 leaves only the prefix text. The L suffix makes the product
    // long even if the getter returns int, e.g. 1600000000 × 1000 is past the int range.
    if (item.getReturn_at() != 0) {
      helper.setText(R.id.tv_back_time, "完成时间：" + TimeFormatUtil.getDate(new Date(item.getReturn_at() * 1000L), "yyyy-MM-dd HH:mm:ss"));
    }else {
      helper.setText(R.id.tv_back_time, "完成时间：");
    }

    // Status 10 and status 21 have their own labels and colors; any other status falls through to
    // the on-time label.
    if (item.getStatus() == 10){
      helper.setTextColor(R.id.tv_record, ContextCompat.getColor(mContext, R.color.radio_btn));
      helper.setText(R.id.tv_record, "已转借");
    }else if (item.getStatus() == 21){
      helper.setTextColor(R.id.tv_record, ContextCompat.getColor(mContext, R.color.red));
      helper.setText(R.id.tv_record, "超时归还");
    }else {
      helper.setTextColor(R.id.tv_record, ContextCompat.getColor(mContext, R.color.main_color));
      helper.setText(R.id.tv_record, "准时归还");
    }
    // Checked last so that substatus 8 replaces whatever label and color the status produced,
    // including the status 10 label.
    if (item.getSubstatus() == 8){
      helper.setTextColor(R.id.tv_record, ContextCompat.getColor(mContext, R.color.main_color));
      helper.setText(R.id.tv_record, "钥匙成交");
    }
  }
}
