/*
 * Binds each NewsRealm article into a row. The row shows an image, loaded through FangUtil.addImg,
 * together with the article's title and description text.
 */
package com.elrivio.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.realm.NewsRealm;
import com.elrivio.util.FangUtil;

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<NewsRealm, BaseViewHolder> {

    public NewsAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsRealm item) {
        FangUtil.addImg(mContext, item.getImg(), (ImageView) helper.getView(R.id.image));
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.desc, item.getDescription());
    }
}
