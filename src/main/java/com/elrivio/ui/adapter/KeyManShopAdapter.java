/*
 * Binds each key stored at a shop to a row in the key-manager list through BaseQuickAdapter's
 * convert. The house fields and the fang_type badge are filled as in the other key adapters. The
 * status decides which of three views is visible: the lent label, the code image and the phone
 * link. Both img_code and phone are registered as child clicks for the owner's child-click
 * listener.
 */
package com.elrivio.ui.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.realm.KeyManShopRealm;

import java.util.List;

public class KeyManShopAdapter extends BaseQuickAdapter<KeyManShopRealm, BaseViewHolder> {
    public KeyManShopAdapter(int layoutResId, @Nullable List<KeyManShopRealm> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyManShopRealm item) {
        helper.setText(R.id.tv_key_num, "钥匙编号：" + item.getKey_num());
        helper.setText(R.id.tv_addr, item.getCom());
        helper.setText(R.id.tv_unit, item.getHouse_no());
        helper.setText(R.id.tv_num, "房源编号：" + item.getFang_num());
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
        // Adds underlining to the phone text while keeping the existing paint flags; running it
        // again on each bind changes nothing.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Status 1 shows the lent label and the phone link; status 2 shows only the code image;
        // any other status shows the label with the pending text and neither clickable view. Each
        // branch sets all three visibilities.
        if (item.getStatus() == 1) {
            helper.setText(R.id.lent, "已借出");
            helper.setVisible(R.id.lent, true);
            helper.setVisible(R.id.img_code, false);
            helper.setVisible(R.id.phone, true);
        } else if (item.getStatus() == 2) {
            helper.setVisible(R.id.lent, false);
            helper.setVisible(R.id.img_code, true);
            helper.setVisible(R.id.phone, false);
        } else {
            helper.setText(R.id.lent, "申请中");
            helper.setVisible(R.id.lent, true);
            helper.setVisible(R.id.img_code, false);
            helper.setVisible(R.id.phone, false);
        }
        // Both ids are registered on every bind even when one is hidden, because an invisible view
        // gets no taps.
        helper.addOnClickListener(R.id.img_code);
        helper.addOnClickListener(R.id.phone);
    }
}
