/*
 * Binds one system notice per row: its time, title and status lines, then one plain text chip for
 * each entry of the client info list.
 */
package com.elrivio.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.elrivio.R;
import com.elrivio.entity.SysInfoEntity;
import com.elrivio.util.TimeFormatUtil;
import com.elrivio.view.TextViewMark;

import java.util.Date;
import java.util.List;

public class SysInfoAdapter extends BaseQuickAdapter<SysInfoEntity, BaseViewHolder> {
    public SysInfoAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SysInfoEntity item) {
        // add_time arrives as a string of seconds; it is multiplied by 1000L in long arithmetic to
        // give milliseconds, and if it cannot be parsed, time stays 0 and the epoch is shown.
        long time = 0;
        try {
            time = Integer.valueOf(item.getAdd_time()) * 1000L;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        helper.setText(R.id.tv_add_time,
                TimeFormatUtil.getDate(new Date(time), "yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.tv_title, "项目：" + item.getTitle());
        helper.setText(R.id.tv_status, "状态：" + item.getStatus());

        FlexboxLayout layout_name_mobile = helper.getView(R.id.layout_name_mobile);
        // A recycled row still holds the previous item's chips, so they are removed before the new
        // ones are added.
        layout_name_mobile.removeAllViews();
        List<String> infos = item.getClient_info();
        for (String str : infos) {
            layout_name_mobile.addView(TextViewMark.getNormalTextView(mContext, str));
        }
    }
}
