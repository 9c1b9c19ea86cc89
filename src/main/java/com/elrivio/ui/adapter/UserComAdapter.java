/*
 * Binds one user comment row: phone, the date of getDingping_time, the getDingping text and a row
 * of tag chips split from a comma-separated string. With showAll false, at most the first four
 * tags are shown.
 */
package com.elrivio.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.elrivio.R;
import com.elrivio.entity.UserComEntity;
import com.elrivio.util.TimeFormatUtil;
import com.elrivio.view.TextViewMark;

import java.util.Date;
import java.util.List;

public class UserComAdapter extends BaseQuickAdapter<UserComEntity, BaseViewHolder> {
    /**
     * False unless set through the three-argument constructor, so the two-argument form caps tags
     * at four.
     */
    private boolean showAll;

    public UserComAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    public UserComAdapter(int layoutResId, List data, boolean showAll) {
        super(layoutResId, data);
        this.showAll = showAll;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserComEntity item) {
        helper.setText(R.id.user_mobile, item.getPhone());
        // getDingping_time is in seconds; multiplying by 1000L yields a long millisecond value for
        // Date.
        helper.setText(R.id.tv_time, TimeFormatUtil.getDate(new Date(
                item.getDingping_time() * 1000L), "yyyy-MM-dd"));
        helper.setText(R.id.dp, item.getDingping());

        FlexboxLayout layoutMark = helper.getView(R.id.layout_mark);
        layoutMark.removeAllViews();
        String bz = item.getBiaoqian();
        if (!TextUtils.isEmpty(bz)) {
            // With "a,b,c,d,e,f" and showAll false, a to d are added and the loop breaks when i
            // reaches 4; with showAll true all six are added and i is never used.
            String[] strs = bz.split(",");
            int i = 0;
            for (String str : strs) {
                if (showAll) {
                    layoutMark.addView(TextViewMark.getTextView(mContext, str, false));
                } else if (i == 4) {
                    break;
                } else {
                    layoutMark.addView(TextViewMark.getTextView(mContext, str, false));
                    i++;
                }
            }
        }
    }
}
