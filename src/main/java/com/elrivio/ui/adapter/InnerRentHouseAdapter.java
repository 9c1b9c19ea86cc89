/*
 * Fills a rental row from an InnerHouseEntity with a key icon, title, area, listing number, up to
 * three text marks, monthly price, payment method and the first image.
 */
package com.elrivio.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.elrivio.R;
import com.elrivio.realm.InnerHouseEntity;
import com.elrivio.util.FangUtil;
import com.elrivio.view.TextViewMark;

import java.util.List;

public class InnerRentHouseAdapter extends BaseQuickAdapter<InnerHouseEntity, BaseViewHolder> {


  public InnerRentHouseAdapter(int layoutResId, List data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, InnerHouseEntity item) {
    // getIsKey must be non-null because equals is called on it; setGone with true shows the key
    // icon and with false removes it from the layout, so only that exact value shows the icon.
    if (item.getIsKey().equals("收钥匙")) {
      helper.setGone(R.id.img_key, true);
    } else {
      helper.setGone(R.id.img_key, false);
    }
    helper.setText(R.id.title, item.getPropertyName());
    helper.setText(R.id.type, item.getArea());
    helper.setText(R.id.area, " | " + item.getBuildarea() + "㎡");
    helper.setText(R.id.addr, "房源编号:" + item.getHousingResourcesNo());
    FlexboxLayout mMark = helper.getView(R.id.layout_mark);
    // Cleared first because a recycled row still holds the marks from its previous item.
    mMark.removeAllViews();
    addMark(mMark, item.getIsKey());
    addMark(mMark, item.getDecoration());
    addMark(mMark, item.getPropertyRight());
    helper.setText(R.id.total_price, item.getAllPrice() + "元/月");
    helper.setText(R.id.price, item.getPayRentWay());

    // An empty URL is passed when the image list is null or has no entries.
    String imgUrl = "";
    if (item.getImageUrl() != null && item.getImageUrl().size() != 0){
      imgUrl = item.getImageUrl().get(0);
    }
    FangUtil.addImg(mContext, imgUrl, helper.getView(R.id.image));
  }

  /**
   * Null or empty values add no mark, so a row shows zero to three marks in the order they are
   * called.
   */
  private void addMark(FlexboxLayout mark, String string) {
    if (!TextUtils.isEmpty(string)) {
      mark.addView(TextViewMark.getTextView(mContext, string, false));
    }
  }
}
