/*
 * Binds JiangLaiFangTypeEntity items to rows. Each row shows an image, a title, a row of status
 * marks, a layout text from FangDetailUtil.calFangType, the special text and a price range.
 */
package com.elrivio.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.elrivio.R;
import com.elrivio.entity.JiangLaiFangTypeEntity;
import com.elrivio.util.FangDetailUtil;
import com.elrivio.util.FangUtil;
import com.elrivio.view.TextViewMark;

import java.util.List;

public class FangTypeAdapter extends BaseQuickAdapter<JiangLaiFangTypeEntity, BaseViewHolder> {

    public FangTypeAdapter(int layoutResId, @Nullable List<JiangLaiFangTypeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiangLaiFangTypeEntity item) {
        FangUtil.addImg(mContext,item.getImg(),(ImageView) helper.getView(R.id.image));
        helper.setText(R.id.tv_title,item.getTitle());

        FlexboxLayout flexboxLayout = helper.getView(R.id.layout_mark);
        // Rows are recycled, so the old marks are cleared first. Without this, a reused row would
        // show the previous item's marks next to the new ones.
        flexboxLayout.removeAllViews();
        String sale_status = item.getSale_status();
        // An empty status, or the placeholder "暂无信息", adds no marks. Otherwise the status is split
        // on '|', which is escaped because split takes a regex, so "x|y" gives two mark views.
        if (!TextUtils.isEmpty(sale_status) && !sale_status.equals("暂无信息")) {
            String[] split = sale_status.split("\\|");
            for (String v : split) {
                TextView textView = TextViewMark.getTextView(mContext,v,false);
                flexboxLayout.addView(textView);
            }
        }
        helper.setText(R.id.type, FangDetailUtil.calFangType(item.getRoom(),item.getTing(),item.getWei(),item.getChu(),0));
        helper.setText(R.id.addr,item.getSpecial());

        // A range such as "8000-12000元/平" is shown only when both ends are present and neither is
        // "暂无信息". Otherwise a fixed no-price text is shown.
        if (!TextUtils.isEmpty(item.getPrice_min()) && !TextUtils.isEmpty(item.getPrice_max()) &&
                !item.getPrice_min().equals("暂无信息") && !item.getPrice_max().equals("暂无信息")) {
            helper.setText(R.id.tv_price,item.getPrice_min() + "-" + item.getPrice_max() + "元/平");
        } else {
            helper.setText(R.id.tv_price,"暂无参考价格");
        }
    }
}
