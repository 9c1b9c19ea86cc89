/*
 * Binds NewHouseEntity items into list rows through BaseQuickAdapter, filling the image, title,
 * viewing count, report time, marks and a price line.
 */
package com.elrivio.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.elrivio.R;
import com.elrivio.entity.NewHouseEntity;
import com.elrivio.util.FangUtil;
import com.elrivio.util.LogUtil;

import java.util.List;

public class HighRecommAdapter extends BaseQuickAdapter<NewHouseEntity, BaseViewHolder> {


  public HighRecommAdapter(int layoutResId, List data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, NewHouseEntity item) {
    FangUtil.addImg(mContext, item.getImg(), helper.getView(R.id.image));
    helper.setText(R.id.tv_title, item.getTitle());
    helper.setText(R.id.tv_num, "已带看" + item.getLook_num() + "组");
    helper.setText(R.id.tv_time, item.getReport_time());
    FlexboxLayout mark = helper.getView(R.id.layout_mark);
    FangUtil.addMark(mContext, item.getBiaoqian(), mark, item.getIsdujia());
    // A range needs both bounds non-empty and a max other than "0": min "8000" with max "12000"
    // shows 8000-12000元/平, while a max of "0" or an empty bound falls back to the average price.
    if (!TextUtils.isEmpty(item.getPrice_min()) && !TextUtils.isEmpty(item.getPrice_max()) && !item.getPrice_max().equals("0")) {
      LogUtil.e("tag", "价格 " + item.getPrice_max());
      helper.setText(R.id.tv_price, item.getPrice_min() + "-" + item.getPrice_max() + "元/平");
    } else {
      helper.setText(R.id.tv_price, item.getAverage_price() + "元/平");
    }
  }
}
