/*
 * Binds each detail entry to a row that shows its name and its count followed by the character
 * "套", so a count of 12 shows as "12套".
 */
package com.elrivio.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.entity.CommunityDetailEntity;

import java.util.List;

public class CommunityDetailAdapter extends BaseQuickAdapter<CommunityDetailEntity, BaseViewHolder> {

    public CommunityDetailAdapter(int layoutResId, @Nullable List<CommunityDetailEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityDetailEntity item) {
        helper.setText(R.id.count,item.getCount()+"套");
        helper.setText(R.id.name,item.getName());
    }
}
