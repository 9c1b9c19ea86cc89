/*
 * Binds property commission records into rows showing the creation time, community, address, area,
 * expected price and contact phone, and styles a type badge as sale or rent. The delete view is
 * registered as a child click target for the host to handle.
 */
package com.elrivio.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.realm.CommiRealm;
import com.elrivio.util.TimeFormatUtil;

import java.util.Date;
import java.util.List;

public class CommiAdapter extends BaseQuickAdapter<CommiRealm, BaseViewHolder> {

    public CommiAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommiRealm item) {
        // create_time is in seconds; multiplying by 1000L gives the milliseconds Date expects, in
        // long arithmetic.
        helper.setText(R.id.time, "委托时间："+ TimeFormatUtil.getDate(new Date(item.getCreate_time() * 1000L), "yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.commu,"小区："+item.getTitle());
        helper.setText(R.id.addr,"地址："+item.getAddress());
        helper.setText(R.id.area,"面积："+item.getMianji()+"㎡");
        // types 1 means sale, priced in 万元; every other value is treated as rent in 元.
        if(item.getTypes()==1){
            helper.setText(R.id.price,"期望售价："+item.getPrice()+"万元");
        }else{
            helper.setText(R.id.price,"期望租金："+item.getPrice()+"元");
        }
        helper.setText(R.id.phone,"联系方式："+item.getContact_phone());
        // Colour and background are set in both branches, so a recycled row never keeps the other
        // type's styling.
        if(item.getTypes()==1){
            helper.setText(R.id.type,"出售");
            helper.setTextColor(R.id.type, ContextCompat.getColor(mContext,R.color.main_color));
            helper.setBackgroundRes(R.id.type,R.drawable.on_sale);
        }else{
            helper.setText(R.id.type,"出租");
            helper.setTextColor(R.id.type,ContextCompat.getColor(mContext,R.color.radio_btn));
            helper.setBackgroundRes(R.id.type,R.drawable.on_rent);
        }

        helper.addOnClickListener(R.id.tv_del);

    }
}
