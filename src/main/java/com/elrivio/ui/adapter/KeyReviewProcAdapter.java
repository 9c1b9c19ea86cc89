/*
 * Binds each key review still awaiting a decision to a list row via BaseQuickAdapter's convert,
 * showing the same house, key and requester fields as the completed-review adapter but no result.
 */
package com.elrivio.ui.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.entity.KeyReviewProcEntity;

import java.util.List;

public class KeyReviewProcAdapter extends BaseQuickAdapter<KeyReviewProcEntity, BaseViewHolder> {

    public KeyReviewProcAdapter(int layoutResId, @Nullable List<KeyReviewProcEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyReviewProcEntity item) {
        helper.setText(R.id.tv_title, item.getCom());
        helper.setText(R.id.tv_key, "钥匙编号：" + item.getKey_num());
        helper.setText(R.id.tv_name, item.getUsername());
        helper.setText(R.id.tv_phone, item.getMobile());
        helper.setText(R.id.tv_shop, item.getShop());
        // Same rule as the completed-review adapter: fang_type 1 gets the rent text and drawable,
        // and any other value gets sale.
        if (item.getFang_type() == 1) {
            helper.setText(R.id.tv_sale_type, "在租");
            helper.setTextColor(R.id.tv_sale_type, ContextCompat.getColor(mContext, R.color.radio_btn));
            helper.setBackgroundRes(R.id.tv_sale_type, R.drawable.on_rent);
        } else {
            helper.setText(R.id.tv_sale_type, "在售");
            helper.setTextColor(R.id.tv_sale_type, ContextCompat.getColor(mContext, R.color.main_color));
            helper.setBackgroundRes(R.id.tv_sale_type, R.drawable.on_sale);
        }
        // The ignore and confirm views are registered as child clicks. The decision is then made
        // by the adapter's owner in its child-click listener, which receives the tapped view and
        // the row position.
        helper.addOnClickListener(R.id.tv_ignore);
        helper.addOnClickListener(R.id.tv_confirm);
    }
}
