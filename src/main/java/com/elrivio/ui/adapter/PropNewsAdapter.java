/*
 * Binds each PropNewsEntity into a row. The row shows a date built from add_time, the title and
 * the description.
 */
package com.elrivio.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.entity.PropNewsEntity;
import com.elrivio.util.TimeFormatUtil;

import java.util.Date;
import java.util.List;

public class PropNewsAdapter extends BaseQuickAdapter<PropNewsEntity, BaseViewHolder> {

    public PropNewsAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PropNewsEntity item) {
        // add_time is in seconds and is multiplied by 1000L into milliseconds, so the product is
        // computed as a long. For example, 86400 becomes 86,400,000 ms. Only the day is shown, in
        // yyyy-MM-dd.
        helper.setText(R.id.tv_time, TimeFormatUtil.getDate(new Date(item.getAdd_time() * 1000L),"yyyy-MM-dd"));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getDescription());
    }
}
