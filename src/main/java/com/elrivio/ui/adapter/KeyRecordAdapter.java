/*
 * Draws a timeline of key record events, one row per KeyRecordEntity, in BaseQuickAdapter's
 * convert. The status text picks blue, red or orange for both the label and its dot. The
 * connecting line under a row is hidden only on the last row.
 */
package com.elrivio.ui.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.entity.KeyRecordEntity;
import com.elrivio.util.TimeFormatUtil;

import java.util.Date;
import java.util.List;

public class KeyRecordAdapter extends BaseQuickAdapter<KeyRecordEntity, BaseViewHolder> {
    /**
     * Holds the list given to the constructor, so convert can compare a row's position with its
     * length.
     */
    private List data;

    public KeyRecordAdapter(int layoutResId, @Nullable List<KeyRecordEntity> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyRecordEntity item) {
        helper.setText(R.id.tv_status, item.getStatus_des());
        helper.setText(R.id.tv_desc, item.getRemarks());
        // timestamp is in seconds and is widened to milliseconds through 1000L; the pattern puts
        // month and day on one line and hour and minute on the next.
        helper.setText(R.id.dead_line, TimeFormatUtil.getDate(new Date(item.getTimestamp() * 1000L), "MM月dd日\nHH:mm"));
        // Matching uses the exact description text: three texts give blue, three give red, and any
        // other text, including unknown ones, gives orange.
        if (item.getStatus_des().equals("领取") || item.getStatus_des().equals("通过") || item.getStatus_des().equals("已归还")) {
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.point_blue_deep));
            helper.setBackgroundRes(R.id.point, R.drawable.deadline_blue_point);
        } else if (item.getStatus_des().equals("拒绝") || item.getStatus_des().equals("超时归还") || item.getStatus_des().equals("超时未归还")) {
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.red));
            helper.setBackgroundRes(R.id.point, R.drawable.deadline_red_point);
        } else {
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.point_orange_deep));
            helper.setBackgroundRes(R.id.point, R.drawable.deadline_orange_point);
        }
        // With 5 items the row at position 4 equals size - 1, so its end_line is hidden and the
        // timeline stops at its dot; every other row shows the line.
        if (helper.getAdapterPosition() == data.size() - 1) {
            helper.setVisible(R.id.end_line, false);
        } else {
            helper.setVisible(R.id.end_line, true);
        }
    }
}
