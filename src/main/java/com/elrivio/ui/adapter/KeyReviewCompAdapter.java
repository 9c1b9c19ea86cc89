/*
 * Binds each finished key review to a list row through BaseQuickAdapter's convert. It shows the
 * house, key number, requester and shop. It turns fang_type into a rent or sale badge with fixed
 * text and maps substatus to a rejected, approved or unknown result.
 */
package com.elrivio.ui.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.entity.KeyReviewCompEntity;

import java.util.List;

public class KeyReviewCompAdapter extends BaseQuickAdapter<KeyReviewCompEntity, BaseViewHolder> {
    public KeyReviewCompAdapter(int layoutResId, @Nullable List<KeyReviewCompEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyReviewCompEntity item) {
        helper.setText(R.id.tv_title, item.getCom());
        helper.setText(R.id.tv_key, "钥匙编号：" + item.getKey_num());
        helper.setText(R.id.tv_name, item.getUsername());
        helper.setText(R.id.tv_phone, item.getMobile());
        helper.setText(R.id.tv_shop, item.getShop());
        // Here the badge text is fixed by fang_type rather than read from a description field as
        // in the realm-based adapters: 1 gives rent and anything else gives sale.
        if (item.getFang_type() == 1) {
            helper.setText(R.id.tv_sale_type, "在租");
            helper.setTextColor(R.id.tv_sale_type, ContextCompat.getColor(mContext, R.color.radio_btn));
            helper.setBackgroundRes(R.id.tv_sale_type, R.drawable.on_rent);
        } else {
            helper.setText(R.id.tv_sale_type, "在售");
            helper.setTextColor(R.id.tv_sale_type, ContextCompat.getColor(mContext, R.color.main_color));
            helper.setBackgroundRes(R.id.tv_sale_type, R.drawable.on_sale);
        }
        // Substatus 5 shows rejected in red, 8 shows approved in the main colour, and any other
        // value shows an unknown-status label.
        if (item.getSubstatus() == 5) {
            helper.setText(R.id.tv_status, "已拒绝");
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.red));
        } else if (item.getSubstatus() == 8) {
            helper.setText(R.id.tv_status, "已通过");
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.main_color));
        } else {
            helper.setText(R.id.tv_status, "状态未知");
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.radio_btn));
        }
        // updated_at is set as given, with no formatting, unlike the epoch-second fields that the
        // other adapters convert.
        helper.setText(R.id.tv_time, item.getUpdated_at());
    }
}
