/*
 * Fills one row per AgentListRealm in a row layout the caller passes in: convert loads the avatar
 * through FangUtil.addAvatar with the adapter's context and writes the name, position, mobile,
 * shop name, listing count and score into their text views.
 */
package com.elrivio.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.realm.AgentListRealm;
import com.elrivio.util.FangUtil;

import java.util.List;

public class AgentAdapter extends BaseQuickAdapter<AgentListRealm, BaseViewHolder> {

    public AgentAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentListRealm item) {
        ImageView avatar = helper.getView(R.id.avatar);
        FangUtil.addAvatar(mContext, item.getAvatar_url(), avatar);

        helper.setText(R.id.name, item.getTruename());
        helper.setText(R.id.tv_mark, item.getPosition_txt());
        helper.setText(R.id.tv_mobile, item.getMobile());
        helper.setText(R.id.region, item.getShopname());
        // Values are appended unformatted, so a total of 12 shows as 房源：12套.
        helper.setText(R.id.tv_src, "房源：" + item.getTotal() + "套");
        helper.setText(R.id.score, item.getDpf() + "分");
    }
}
