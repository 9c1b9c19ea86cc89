/*
 * Shows a list of plain strings, one per row, by writing each string into the tv_commission text
 * view of the row layout passed to the constructor.
 */
package com.elrivio.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;

import java.util.List;

public class CommissionAdapter extends BaseQuickAdapter<String,BaseViewHolder> {


    public CommissionAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_commission,item);
    }
}
