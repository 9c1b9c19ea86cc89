/*
 * Binds each BrowserHistoryTypeResData to a filter row, showing its title and count in two text
 * views.
 */
package com.elrivio.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.net.response.BrowserHistoryTypeResData;

import java.util.List;

public class FilterFangTypeAdapter extends BaseQuickAdapter<BrowserHistoryTypeResData, BaseViewHolder> {

    public FilterFangTypeAdapter(int layoutResId, @Nullable List<BrowserHistoryTypeResData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrowserHistoryTypeResData item) {
        helper.setText(R.id.tv_title,item.getTitle());
        // The count goes straight to setText, with no label or unit added.
        helper.setText(R.id.tv_count, item.getCount());
    }
}
