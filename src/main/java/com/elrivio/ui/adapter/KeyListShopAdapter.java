/*
 * Binds each key record in a shop's key list to one RecyclerView row through BaseQuickAdapter,
 * which calls convert for every row it binds and passes that row's item. Text fields are copied
 * straight from the item. The property-type badge is styled from fang_type, and the borrow label
 * and phone link are set from status. Taps on the phone view are registered as child clicks, so
 * the adapter's owner handles them in its child-click listener.
 */
package com.elrivio.ui.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.realm.KeyListShopRealm;

import java.util.List;

public class KeyListShopAdapter extends BaseQuickAdapter<KeyListShopRealm, BaseViewHolder> {
    public KeyListShopAdapter(int layoutResId, @Nullable List<KeyListShopRealm> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyListShopRealm item) {
        helper.setText(R.id.tv_key_num, "钥匙编号：" + item.getKey_num());
        helper.setText(R.id.tv_addr, item.getCom());
        helper.setText(R.id.tv_num, "房源编号：" + item.getFang_num());
        helper.setText(R.id.tv_unit, item.getHouse_no());
        helper.setText(R.id.tv_shop, "存放门店：" + item.getShop());
        helper.setText(R.id.tv_addr_type, item.getFang_type_des());
        if (item.getFang_type() == 1) {
            helper.setTextColor(R.id.tv_addr_type, ContextCompat.getColor(mContext, R.color.radio_btn));
            helper.setBackgroundRes(R.id.tv_addr_type, R.drawable.on_rent);
        } else {
            helper.setTextColor(R.id.tv_addr_type, ContextCompat.getColor(mContext, R.color.main_color));
            helper.setBackgroundRes(R.id.tv_addr_type, R.drawable.on_sale);
        }
        TextView textView = helper.getView(R.id.phone);
        // OR-ing the underline flag into the current paint flags keeps the other flags, and doing
        // it again on each bind leaves the result unchanged.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Status 1 and 3 both show the phone link and status 2 hides it; only the label text and
        // colour tell 1 (red) apart from 3.
        if (item.getStatus() == 1) {
            helper.setText(R.id.borrow, "已借出");
            helper.setTextColor(R.id.borrow, Color.RED);
            helper.setVisible(R.id.phone, true);
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.borrow, "钥匙可借");
            helper.setTextColor(R.id.borrow, ContextCompat.getColor(mContext, R.color.main_color));
            helper.setVisible(R.id.phone, false);
        } else if (item.getStatus() == 3) {
            helper.setText(R.id.borrow, "申请中");
            helper.setTextColor(R.id.borrow, ContextCompat.getColor(mContext, R.color.radio_btn));
            helper.setVisible(R.id.phone, true);
        }
        helper.addOnClickListener(R.id.phone);
    }
}
