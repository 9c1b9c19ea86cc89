/*
 * Shows one picture per row: each item is an image string that FangUtil.addImg loads into the
 * row's image view, so the list passed in sets order and count.
 */
package com.elrivio.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.util.FangUtil;

import java.util.List;

public class WatchImagesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public WatchImagesAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        FangUtil.addImg(mContext, item, (ImageView) helper.getView(R.id.image));
    }
}
