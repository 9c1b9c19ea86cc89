/*
 * Shows one selectable tag whose text comes from the entity name and whose look follows its
 * isCheck flag. Checked tags get white text on the deep-blue background and unchecked ones the
 * normal mark colour and background, so changing the flag and rebinding the item switches the
 * style.
 */
package com.elrivio.ui.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.entity.ReviewEntity;

import java.util.List;

public class ReviewMarkAdapter extends BaseQuickAdapter<ReviewEntity, BaseViewHolder> {
    public ReviewMarkAdapter(int layoutResId, @Nullable List<ReviewEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReviewEntity item) {
        helper.setText(R.id.mark, item.getName());
        // Both branches set colour and background, so a rebound row never keeps the other state's
        // style.
        if (item.isCheck()) {
            helper.setTextColor(R.id.mark, ContextCompat.getColor(mContext, R.color.white));
            helper.setBackgroundRes(R.id.mark, R.drawable.text_bg_blue_deep);
        } else {
            helper.setTextColor(R.id.mark, ContextCompat.getColor(mContext, R.color.mark_text_color));
            helper.setBackgroundRes(R.id.mark, R.drawable.text_bg_normal);
        }
    }
}
