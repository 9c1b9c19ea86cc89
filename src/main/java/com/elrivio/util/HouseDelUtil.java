/*
 * Builds the swipe menus and the delete confirmation used by house listing screens. Both menu
 * creators add an edit item and then a delete item to the right-hand menu of each row, leaving the
 * left menu empty. The delete dialog, once the user confirms, posts the listing's id and types to
 * the delete endpoint and hands the response to the caller's callback.
 */
package com.elrivio.util;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.elrivio.R;
import com.elrivio.realm.SecHouseRealm;
import com.lzy.okgo.callback.StringCallback;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.List;

public class HouseDelUtil {

    //我的房源，我要求租求购房源滑动菜单
    public static SwipeMenuCreator getSwipeMenuCreator(final Context context, final List<SecHouseRealm> housePublishRealms){
        return new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                LogUtil.e("tag", "滑动了菜单 " + housePublishRealms.get(position).getStatus());

                    // Width 200 is in pixels and the height fills the row; edit is added first, so
                    // it precedes delete in the right menu's item order.
                    SwipeMenuItem editItem = new SwipeMenuItem(context)
                            .setBackground(R.color.main_color)
                            .setText("编辑")
                            .setTextColor(Color.WHITE)
                            .setWidth(200)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    rightMenu.addMenuItem(editItem);

                    SwipeMenuItem deleteItem = new SwipeMenuItem(context)
                            .setBackground(R.color.item_price_color)
                            .setText("删除")
                            .setTextColor(Color.WHITE)
                            .setWidth(200)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    rightMenu.addMenuItem(deleteItem);
            }
        };
    }


    /**
     * Builds the same two items as the overload above without needing the backing list, so nothing
     * here depends on position.
     */
    public static SwipeMenuCreator getSwipeMenuCreator(Context context){
        return new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                {
                    SwipeMenuItem editItem = new SwipeMenuItem(context)
                            .setBackground(R.color.main_color)
                            .setText("编辑")
                            .setTextColor(Color.WHITE)
                            .setWidth(200)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    rightMenu.addMenuItem(editItem);

                    SwipeMenuItem deleteItem = new SwipeMenuItem(context)
                            .setBackground(R.color.item_price_color)
                            .setText("删除")
                            .setTextColor(Color.WHITE)
                            .setWidth(200)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    rightMenu.addMenuItem(deleteItem);
                }
            }
        };
    }


    /**
     * id and types are captured by the positive-button callback and sent only when the user
     * confirms; the negative button sends nothing.
     */
    public static void delDialog(Context context, final int id, final int types, final StringCallback stringCallback){

        new MaterialDialog.Builder(context)
                .title("提示")
                .content("删除该房源信息，房源将从示例网下架，确定删除？")
                .contentColorRes(R.color.black)
                .positiveColorRes(R.color.red)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The body is a JSON object with numeric fields id and types, e.g. id 57
                        // and types 2 give those two values.
                        final JSONObject params = new JSONObject();
                        params.put("id", id);
                        params.put("types", types);
                        // The request tag is this button callback object rather than the context.
                        OkGoUtil.post(this,"/v1/housing/deleteHouse",params.toJSONString()).execute(stringCallback);
                    }
                })
                .negativeColorRes(R.color.black)
                .negativeText("取消")
                .show();
    }

}
