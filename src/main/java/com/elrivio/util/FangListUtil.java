/*
 * Builds request parameter maps for paged house lists, formats address and room-layout text,
 * inflates placeholder views, and updates a SmartRefreshLayout and BaseQuickAdapter after each
 * page arrives or fails. The filter builders wire RecyclerViews inside a dropdown panel view. On
 * an item or confirm click they send a broadcast whose action names the dropdown column that
 * changed (ACTION_CONDITION_FIR, SEC, THIR or FOU) and whose extras carry the chosen ids and
 * label. The page size 20 is written into each request map and into the page arithmetic of resUI,
 * so the two must change together. addRegion and addRegionInner insert a "不限" row at index 0 of
 * the caller's list, so click positions index that changed list.
 */
package com.elrivio.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivio.MyApplication;
import com.elrivio.R;
import com.elrivio.entity.Constant;
import com.elrivio.entity.FangTypeEntity;
import com.elrivio.entity.FilterEntity;
import com.elrivio.net.response.BrowserHistoryTypeResData;
import com.elrivio.realm.AllRegionRealm;
import com.elrivio.realm.AreaRealm;
import com.elrivio.ui.adapter.FilterFangTypeAdapter;
import com.elrivio.ui.adapter.FilterMoreAdapter;
import com.elrivio.ui.adapter.FilterPriceAdapter;
import com.elrivio.ui.adapter.FilterRegionAdapter;
import com.elrivio.ui.adapter.FilterRegionInnerAdapter;
import com.elrivio.ui.adapter.MultipleItem;
import com.elrivio.view.GridSpacingItemDecoration;
import com.elrivio.view.MyLinearLayoutManager;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fj.dropdownmenu.lib.concat.DropdownI;
import fj.dropdownmenu.lib.view.DropdownButton;
import fj.dropdownmenu.lib.view.DropdownColumnView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every member is static and holds no state between calls. The views, lists and adapters that a
 * builder creates live on only through the click listeners that capture them.
 */
public class FangListUtil {

    /**
     * Joins the non-empty parts with " • " placed before the second and third parts. Example:
     * ("A", "", "C") gives "A • C", and all three empty give "". When district is empty but block
     * is not, the result starts with the separator, as in ("", "B", "") giving " • B".
     */
    public static String getAddress(String district, String block, String estateName) {
        StringBuilder address = new StringBuilder();
        if (!TextUtils.isEmpty(district)) {
            address.append(district);
        }
        if (!TextUtils.isEmpty(block)) {
            address.append(" • ");
            address.append(block);
        }
        if (!TextUtils.isEmpty(estateName)) {
            address.append(" • ");
            address.append(estateName);
        }
        return address.toString();
    }

    /**
     * Inflates against the RecyclerView's parent so the layout params resolve, but with
     * attachToRoot false, so the view is not added to that parent. The caller hands it to an
     * adapter, as resUI and error do through setEmptyView. The cast throws ClassCastException if
     * the parent is not a ViewGroup. The four inflaters below follow the same pattern with other
     * layouts.
     */
    public static View getEmptyView(Activity context, RecyclerView recyclerView) {
        return context.getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
    }

    public static View getIndexEmptyView(Activity context, RecyclerView recyclerView) {
        return context.getLayoutInflater().inflate(R.layout.index_empty_view, (ViewGroup) recyclerView.getParent(), false);
    }

    public static View getNoMoreDataView(Activity context, RecyclerView recyclerView) {
        return context.getLayoutInflater().inflate(R.layout.no_moredata, (ViewGroup) recyclerView.getParent(), false);
    }

    public static View getNoRoomDataView(Activity context, RecyclerView recyclerView) {
        return context.getLayoutInflater().inflate(R.layout.no_room_data, (ViewGroup) recyclerView.getParent(), false);
    }

    public static View getIndexNoMoreDataView(Activity context, RecyclerView recyclerView) {
        return context.getLayoutInflater().inflate(R.layout.index_no_moredata, (ViewGroup) recyclerView.getParent(), false);
    }

    /**
     * Request for one page of a list filtered by house type. The filter map is turned into request
     * parameters by FilterParams.getParams for the given type, and KeyListUtil.get sends them to
     * url with the callback.
     */
    public static void getMyList(Object context, int fangType, String url, int pageNo, Map<String, String> filterMap, StringCallback callback) {
        Map<String, Object> map = FilterParams.getParams(filterMap, fangType);
        // These puts come after getParams, so "types", "page_no" and "page_num" replace any
        // same-named entries it produced.
        map.put("types", fangType);
        map.put("page_no", pageNo);
        // Page size of 20. resUI's totalPages arithmetic assumes the same size, so changing it
        // here alone would make the last page be judged wrongly.
        map.put("page_num", 20);
        KeyListUtil.get(context, url, map, callback);
    }

    /**
     * Same as getMyList, but it also sends useType as "usetype". The puts come after getParams, so
     * these keys win over any it returned.
     */
    public static void getInnerList(Object context, int fangType, int useType, String url, int pageNo, Map<String, String> filterMap, StringCallback callback) {
        Map<String, Object> map = FilterParams.getParams(filterMap, fangType);
        map.put("types", fangType);
        map.put("usetype", useType);
        map.put("page_no", pageNo);
        map.put("page_num", 20);
        KeyListUtil.get(context, url, map, callback);
    }

    /**
     * Unlike the two methods above, this sends no "types" key. It adds the saved city instead,
     * plus an estate id when one is given.
     */
    public static void getList(Object context, int fangType, String url, int pageNo, int estateId, Map<String, String> filterMap, StringCallback callback) {
        Map<String, Object> map = FilterParams.getParams(filterMap, fangType);
        // -1 is the "no estate" value. Both branches put the same paging and city entries, and
        // only the else branch adds "estate_id". Example: estateId 12 adds estate_id=12, while -1
        // sends no estate key at all.
        if (estateId == -1) {
            map.put("page_no", pageNo);
            map.put("page_num", 20);
            // The city comes from preferences under "city_id" and falls back to Constant.CITY_ID
            // when nothing is stored.
            map.put("city_id", PrefUtils.getInteger(MyApplication.getContext(), "city_id", Constant.CITY_ID));
        } else {
            map.put("page_no", pageNo);
            map.put("page_num", 20);
            map.put("city_id", PrefUtils.getInteger(MyApplication.getContext(), "city_id", Constant.CITY_ID));
            map.put("estate_id", estateId);
        }
        KeyListUtil.get(context, url, map, callback);
    }

    /**
     * Appends count and unit for each non-zero part, in bedroom, living, bathroom order. Example:
     * (2, 1, 0) gives "2室1厅", and (3, 0, 2) gives "3室2卫". Negative counts are not filtered out and
     * print as they are.
     */
    public static String calFangType(int bedroom, int living, int bathroom) {
        StringBuilder fangType = new StringBuilder();
        if (bedroom != 0) {
            fangType.append(bedroom).append("室");
        }
        if (living != 0) {
            fangType.append(living).append("厅");
        }
        if (bathroom != 0) {
            fangType.append(bathroom).append("卫");
        }
        // TextUtils.isEmpty accepts the builder as a CharSequence. It is empty only when all three
        // counts were 0, and then a fixed "0室" is returned so the label is never blank.
        if (TextUtils.isEmpty(fangType)) {
            return "0室";
        }
        return fangType.toString();
    }

    /**
     * Extends calFangType with kitchen and terrace suffixes, appended in that order after
     * bathroom. Example: (3, 2, 2, 1, 1) gives "3室2厅2卫1厨1阳", and all zeros give "0室".
     */
    public static String calDetailFangType(int bedroom, int living, int bathroom, int kitchen, int terrace) {
        StringBuilder fangType = new StringBuilder();
        if (bedroom != 0) {
            fangType.append(bedroom).append("室");
        }
        if (living != 0) {
            fangType.append(living).append("厅");
        }
        if (bathroom != 0) {
            fangType.append(bathroom).append("卫");
        }
        if (kitchen != 0) {
            fangType.append(kitchen).append("厨");
        }
        if (terrace != 0) {
            fangType.append(terrace).append("阳");
        }

        if (TextUtils.isEmpty(fangType)) {
            return "0室";
        }
        return fangType.toString();
    }

    /**
     * Shows the found-listing count only when first is true, and returns false in every case.
     * Assigning the result back to the caller's flag therefore limits the toast to the first call.
     */
    public static boolean firstToast(Context context, boolean first, int total) {
        if (first) {
            ToastUtil.showCenterShortToast(context, "共找到" + total + "套房源");
        }
        return false;
    }

    /**
     * Same once-only contract as firstToast, but the message counts developments instead of
     * listings.
     */
    public static boolean firstToastNewHouse(Context context, boolean first, int total) {
        if (first) {
            ToastUtil.showCenterShortToast(context, "共找到" + total + "个楼盘");
        }
        return false;
    }

    /**
     * Settles the UI for a response that is not paged: the whole result arrives at once. Load-more
     * is enabled and any earlier no-more-data mark is cleared first, so a state left by a previous
     * load does not carry over before the outcome is chosen.
     */
    public static <E> void resUI(List<E> list, List<E> newList, SmartRefreshLayout smartRefreshLayout, BaseQuickAdapter adapter, View empty_view) {
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.resetNoMoreData();
        // Null and empty are treated the same. The adapter shows empty_view, both indicators
        // finish, and load-more is switched off, so the user cannot pull for a page that does not
        // exist.
        if (null == newList || newList.size() == 0) {
            adapter.setEmptyView(empty_view);
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            // New rows are appended to the caller's list, which is then handed back to the
            // adapter. The caller's list is the adapter's data, so clearing it before a refresh is
            // up to the caller.
            list.addAll(newList);
            adapter.setNewData(list);

            // Any non-empty response is treated as complete, so both indicators finish with no
            // more data.
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
            smartRefreshLayout.finishRefreshWithNoMoreData();
        }
    }

    /**
     * Settles the UI for a paged response, using the server's totalCount and the requested page
     * number. Rows are appended to list only while pageNo has not passed the computed last page.
     * Load-more is re-enabled and the no-more-data mark reset first, so each response decides the
     * footer state anew.
     */
    public static <E> void resUI(int totalCount, int pageNo, List<E> list, List<E> newList, SmartRefreshLayout smartRefreshLayout, BaseQuickAdapter adapter, View empty_view) {
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.resetNoMoreData();
        // With no results, the empty view is shown and load-more is disabled. The page checks
        // below still run with totalPages 0.
        if (totalCount == 0) {
            adapter.setEmptyView(empty_view);
            smartRefreshLayout.setEnableLoadMore(false);
        } else if (totalCount <= 20) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
            smartRefreshLayout.finishRefreshWithNoMoreData();
        }

        // Ceiling division by the page size of 20. Example: totalCount 45 gives 45 % 20 = 5, so 45
        // / 20 + 1 = 3 pages, while 40 gives exactly 2.
        int totalPages = totalCount % 20 == 0 ? (totalCount / 20) : (totalCount / 20) + 1;
        // An earlier page with totalPages 3 and pageNo 2: the rows are appended and the indicators
        // finish normally, so load-more stays available for page 3. A null newList skips only the
        // append.
        if (pageNo < totalPages) {
            if (null != newList) {
                list.addAll(newList);
                adapter.setNewData(list);
            }
            smartRefreshLayout.finishLoadMore(true);
            smartRefreshLayout.finishRefresh(true);
        } else if (pageNo == totalPages) {
            if (null != newList) {
                list.addAll(newList);
                adapter.setNewData(list);
            }
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
            smartRefreshLayout.finishRefreshWithNoMoreData();
        } else {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
            smartRefreshLayout.finishRefreshWithNoMoreData();
        }
    }


    /**
     * Load failure: shows the network-error toast and stops both indicators. Whether load-more
     * stays enabled depends on whether rows are already on screen.
     */
    public static <E> void error(Context context, List<E> list, BaseQuickAdapter adapter, SmartRefreshLayout smartRefreshLayout, View empty_view) {
        ToastUtil.showCenterShortToast(context, "加载失败，请检查您的网络");
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // With nothing loaded yet, the empty view replaces the list and load-more is disabled.
        // Otherwise the rows already loaded stay, and load-more remains enabled so the next pull
        // can retry.
        if (list.size() == 0) {
            adapter.setEmptyView(empty_view);
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * Same toast and empty-view choice as error, for adapters whose rows are MultipleItem. It
     * leaves the refresh and load-more indicators untouched.
     */
    public static <E extends MultipleItem> void errorMulti(Context context, List<E> list, BaseQuickAdapter adapter, SmartRefreshLayout smartRefreshLayout, View empty_view) {
        ToastUtil.showCenterShortToast(context, "加载失败，请检查您的网络");
        if (list.size() == 0) {
            adapter.setEmptyView(empty_view);
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * Sets the dropdown button's label and touch listener, then binds the column to that button.
     * The chained calls on column run in the order shown, ending with show().
     */
    public static void initMenuItem(String desc, DropdownButton button, DropdownColumnView column, int pos, View.OnTouchListener listener, DropdownI.RandomView randomView) {
        button.setText(desc);
        button.setOnTouchListener(listener);
        column.setButton(button)
                .setRandomView(pos)
                .setRandom(randomView)
                .show();
    }

    /**
     * Single-column list of history types. A tap broadcasts ACTION_CONDITION_FIR with that row's
     * "type" and "title". The listener reads items by position, so items must stay the list given
     * to the adapter.
     */
    public static void addFangType(Context context, View view, List<BrowserHistoryTypeResData> items) {
        RecyclerView recyclerView_first = view.findViewById(R.id.recyclerView);
        recyclerView_first.setLayoutManager(new LinearLayoutManager(context));
        BaseQuickAdapter adapter_first = new FilterFangTypeAdapter(R.layout.filter_type_item, items);
        recyclerView_first.setAdapter(adapter_first);
        adapter_first.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent("com.elrivio.ACTION_CONDITION_FIR");
                intent.putExtra("type", items.get(position).getType());
                intent.putExtra("title", items.get(position).getTitle());
                context.sendBroadcast(intent);
            }
        });
    }

    /**
     * Region list for the first dropdown column. A tap broadcasts the row's id and name as "id"
     * and "desc" on ACTION_CONDITION_FIR.
     */
    public static void addRegion(Context context, View view, List<AreaRealm> items) {
        // A "不限" row with id 0 is inserted at index 0 of the caller's list, so the first row
        // broadcasts id 0 and every real region moves down one position. Each call inserts another
        // such row into the list it is given.
        AreaRealm anyArea = new AreaRealm();
        anyArea.setName("不限");
        anyArea.setId(0);
        items.add(0, anyArea);
        RecyclerView recyclerView_first = view.findViewById(R.id.recyclerView);
        recyclerView_first.setLayoutManager(new LinearLayoutManager(context));
        BaseQuickAdapter adapter_first = new FilterRegionAdapter(R.layout.filter_region_item, items);
        recyclerView_first.setAdapter(adapter_first);
        adapter_first.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent("com.elrivio.ACTION_CONDITION_FIR");
                intent.putExtra("id", items.get(position).getId());
                intent.putExtra("desc", items.get(position).getName());
                context.sendBroadcast(intent);
            }
        });
    }

    /**
     * Preset rows broadcast their own id. The custom range broadcasts id -1 plus "prices" as
     * "min,max". A bound left blank keeps its default of 0 or 100000000. Example: only max 300
     * entered gives prices "0,300" and desc "300万以下" for the 万 codes. Text that is not a plain
     * int, or is out of int range, is ignored and nothing is broadcast.
     */
    public static void addPrice(Context context, View view, List<FilterEntity> items, int fangTpye) {
        RecyclerView recyclerView_first = view.findViewById(R.id.recyclerView);
        recyclerView_first.setLayoutManager(new MyLinearLayoutManager(context));
        BaseQuickAdapter adapter_first = new FilterPriceAdapter(R.layout.filter_price_item, items);
        recyclerView_first.setAdapter(adapter_first);
        // A tap on a preset price row sends that row's own desc and id on ACTION_CONDITION_SEC,
        // without reading the two text fields.
        adapter_first.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent("com.elrivio.ACTION_CONDITION_SEC");
                intent.putExtra("desc", items.get(position).getDesc());
                intent.putExtra("id", items.get(position).getId());
                context.sendBroadcast(intent);
            }
        });
        // The custom range controls. Only btn_ok reads them, so typing alone broadcasts nothing.
        EditText et_min = view.findViewById(R.id.et_min);
        EditText et_max = view.findViewById(R.id.et_max);
        TextView btn_ok = view.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With both fields blank the tap does nothing. One filled field is enough to
                // continue.
                if (TextUtils.isEmpty(et_min.getText()) && TextUtils.isEmpty(et_max.getText())) {
                    return;
                }
                // The defaults stand in for whichever bound was left blank, and they still go out
                // in "prices".
                int min = 0;
                int max = 100000000;
                StringBuilder desc = new StringBuilder();
                if (!TextUtils.isEmpty(et_min.getText())) {
                    try {
                        min = Integer.valueOf(et_min.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // The label unit depends on the house type: sale types use 万, rent types 元,
                    // new houses 元/平, and the community type 年. Any other type leaves desc empty,
                    // and the broadcast then carries an empty "desc".
                    if (fangTpye == FangTypeEntity.SEC_HOUSE || fangTpye == FangTypeEntity.BUILD_SELL || fangTpye == FangTypeEntity.SHOP_SELL || fangTpye == FangTypeEntity.INNER_SALE) {
                        desc = new StringBuilder(min + "万以上");
                    } else if (fangTpye == FangTypeEntity.RENT_HOUSE || fangTpye == FangTypeEntity.BUILD_RENT || fangTpye == FangTypeEntity.SHOP_RENT || fangTpye == FangTypeEntity.INNER_RENT) {
                        desc = new StringBuilder(min + "元以上");
                    } else if (fangTpye == FangTypeEntity.NEW_HOUSE) {
                        desc = new StringBuilder(min + "元/平以上");
                    } else if (fangTpye == FangTypeEntity.COMMNUNITY) {
                        desc = new StringBuilder(min + "年以上");
                    }
                }
                if (!TextUtils.isEmpty(et_max.getText())) {
                    try {
                        max = Integer.valueOf(et_max.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // A max label replaces the min label built above. When both are given, the
                    // range label below replaces it again.
                    if (fangTpye == FangTypeEntity.SEC_HOUSE || fangTpye == FangTypeEntity.BUILD_SELL || fangTpye == FangTypeEntity.SHOP_SELL || fangTpye == FangTypeEntity.INNER_SALE) {
                        desc = new StringBuilder(max + "万以下");
                    } else if (fangTpye == FangTypeEntity.RENT_HOUSE || fangTpye == FangTypeEntity.BUILD_RENT || fangTpye == FangTypeEntity.SHOP_RENT || fangTpye == FangTypeEntity.INNER_RENT) {
                        desc = new StringBuilder(max + "元以下");
                    } else if (fangTpye == FangTypeEntity.NEW_HOUSE) {
                        desc = new StringBuilder(max + "元/平以下");
                    } else if (fangTpye == FangTypeEntity.COMMNUNITY) {
                        desc = new StringBuilder(max + "年以下");
                    }
                }
                // Only when both fields hold text is the pair ordered and labelled as a range.
                if (!TextUtils.isEmpty(et_min.getText()) && !TextUtils.isEmpty(et_max.getText())) {
                    // Reversed bounds are swapped. Example: min 500 and max 200 on a rent type
                    // become 200 and 500, with desc "200-500元" and prices "200,500".
                    if (min > max) {//左小右大
                        int tmp = min;
                        min = max;
                        max = tmp;

                        // The swapped values are written back, so the fields show the order that
                        // was sent.
                        et_min.setText(String.valueOf(min));
                        et_max.setText(String.valueOf(max));
                    }
                    if (fangTpye == FangTypeEntity.SEC_HOUSE || fangTpye == FangTypeEntity.BUILD_SELL || fangTpye == FangTypeEntity.SHOP_SELL || fangTpye == FangTypeEntity.INNER_SALE) {
                        desc = new StringBuilder(min + "-" + max + "万");
                    } else if (fangTpye == FangTypeEntity.RENT_HOUSE || fangTpye == FangTypeEntity.BUILD_RENT || fangTpye == FangTypeEntity.SHOP_RENT || fangTpye == FangTypeEntity.INNER_RENT) {
                        desc = new StringBuilder(min + "-" + max + "元");
                    } else if (fangTpye == FangTypeEntity.NEW_HOUSE) {
                        desc = new StringBuilder(min + "-" + max + "元/平");
                    } else if (fangTpye == FangTypeEntity.COMMNUNITY) {
                        desc = new StringBuilder(min + "-" + max + "年");
                    }
                }

                // id -1 marks a custom range, unlike the preset rows, which send their own ids.
                // The receiver then reads the bounds from "prices" as "min,max".
                Intent intent = new Intent("com.elrivio.ACTION_CONDITION_SEC");
                intent.putExtra("desc", desc.toString());
                intent.putExtra("id", -1);
                intent.putExtra("prices", min + "," + max);
                context.sendBroadcast(intent);
            }
        });
    }

    /**
     * One multi-select grid of room types. Confirming broadcasts the selection on
     * ACTION_CONDITION_THIR.
     */
    public static void addType(Context context, View view, List<FilterEntity> items) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Four columns with a spacing of 20 per the decoration's arguments. MyGridLayoutManager
        // turns off vertical scrolling, so the grid does not scroll on its own.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        FilterMoreAdapter adapter = new FilterMoreAdapter(R.layout.filter_more_item_type, items);
        recyclerView.setAdapter(adapter);
        AdapterItemUtil.setItem(adapter, items);
        TextView btn_ok = view.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> typeMap = new HashMap<>();
                // AdapterItemUtil.filter is given an empty map, and the code then reads its "ids"
                // and "desc" entries. ids is treated as a comma-separated list.
                AdapterItemUtil.filter(typeMap, items);
                String ids = typeMap.get("ids");
                // Counts selected ids by splitting on commas. An empty string still splits into
                // one element, which is why the isEmpty check below decides whether the count is
                // added.
                int type_length = ids.split(",").length;
                StringBuilder desc = new StringBuilder();
                int count = 0;
                if (!TextUtils.isEmpty(ids)) {
                    count = count + type_length;
                    desc.append(typeMap.get("desc"));
                }
                Intent intent = new Intent("com.elrivio.ACTION_CONDITION_THIR");
                // id encodes how many were chosen: 0 for none with no desc, 1 for exactly one with
                // its own desc, and -1 for several with desc "房型(n)". Example: ids "3,5" gives id
                // -1 and "房型(2)".
                if (count == 0) {
                    intent.putExtra("id", 0);
                } else if (count == 1) {
                    intent.putExtra("id", 1);
                    intent.putExtra("desc", desc.toString());
                } else {
                    intent.putExtra("id", -1);
                    intent.putExtra("desc", "房型(" + count + ")");
                }
                // "types" is sent in every case, including the empty selection.
                intent.putExtra("types", ids);
                context.sendBroadcast(intent);
            }
        });

    }

    /**
     * Four multi-select grids for area, age, decoration and use, set up identically. The confirm
     * button merges them into one ACTION_CONDITION_FOU broadcast.
     */
    public static void addMoreFour(Context context, View view, List<FilterEntity> area_items, List<FilterEntity> age_items, List<FilterEntity> decora_items, List<FilterEntity> use_items) {
        //面积
        RecyclerView recyclerView_area = view.findViewById(R.id.recycler_area);
        MyGridLayoutManager layoutManager_area = new MyGridLayoutManager(context, 4);
        recyclerView_area.setLayoutManager(layoutManager_area);
        recyclerView_area.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        FilterMoreAdapter adapter_area = new FilterMoreAdapter(R.layout.filter_more_item_type, area_items);
        recyclerView_area.setAdapter(adapter_area);
        AdapterItemUtil.setItem(adapter_area, area_items);

        //年代
        RecyclerView recyclerView_age = view.findViewById(R.id.recycler_age);
        MyGridLayoutManager layoutManager_age = new MyGridLayoutManager(context, 4);
        recyclerView_age.setLayoutManager(layoutManager_age);
        recyclerView_age.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        FilterMoreAdapter adapter_age = new FilterMoreAdapter(R.layout.filter_more_item_type, age_items);
        recyclerView_age.setAdapter(adapter_age);
        AdapterItemUtil.setItem(adapter_age, age_items);

        //装修
        RecyclerView recyclerView_decora = view.findViewById(R.id.recycler_decora);
        MyGridLayoutManager layoutManager_decora = new MyGridLayoutManager(context, 4);
        recyclerView_decora.setLayoutManager(layoutManager_decora);
        recyclerView_decora.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        FilterMoreAdapter adapter_decora = new FilterMoreAdapter(R.layout.filter_more_item_type, decora_items);
        recyclerView_decora.setAdapter(adapter_decora);
        AdapterItemUtil.setItem(adapter_decora, decora_items);

        //用途
        RecyclerView recyclerView_use = view.findViewById(R.id.recycler_use);
        MyGridLayoutManager layoutManager_use = new MyGridLayoutManager(context, 4);
        recyclerView_use.setLayoutManager(layoutManager_use);
        recyclerView_use.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        FilterMoreAdapter adapter_use = new FilterMoreAdapter(R.layout.filter_more_item_type, use_items);
        recyclerView_use.setAdapter(adapter_use);
        AdapterItemUtil.setItem(adapter_use, use_items);

        // On confirm, each group's selection is read into its own map, then counted and labelled
        // together.
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> areaMap = new HashMap<>();
                AdapterItemUtil.filter(areaMap, area_items);
                Map<String, String> ageMap = new HashMap<>();
                AdapterItemUtil.filter(ageMap, age_items);
                Map<String, String> decoraMap = new HashMap<>();
                AdapterItemUtil.filter(decoraMap, decora_items);
                Map<String, String> useMap = new HashMap<>();
                AdapterItemUtil.filter(useMap, use_items);

                String area_desc = areaMap.get("desc");
                String ids_area = areaMap.get("ids");
                String ages_ids = ageMap.get("ids");
                String ids_decora = decoraMap.get("ids");
                String ids_use = useMap.get("ids");

                // Each group's count is taken by splitting its ids on commas. Because "" still
                // yields one element, these lengths count only when the matching ids is non-empty
                // below.
                int area_length = ids_area.split(",").length;
                int age_length = ages_ids.split(",").length;
                int decora_length = ids_decora.split(",").length;
                int use_length = ids_use.split(",").length;

                StringBuilder desc = new StringBuilder();
                int count = 0;
                // count adds the selections of all groups, and desc concatenates the labels of
                // each non-empty group. Example: area "1,2" with decoration "4" gives count 3. A
                // count of 1 means exactly one group had exactly one pick, so desc is that item's
                // label.
                if (!TextUtils.isEmpty(ids_area)) {
                    count = count + area_length;
                    desc.append(area_desc);
                }
                if (!TextUtils.isEmpty(ages_ids)) {
                    count = count + age_length;
                    desc.append(ageMap.get("desc"));
                }
                if (!TextUtils.isEmpty(ids_decora)) {
                    count = count + decora_length;
                    desc.append(decoraMap.get("desc"));
                }
                if (!TextUtils.isEmpty(ids_use)) {
                    count = count + use_length;
                    desc.append(useMap.get("desc"));
                }
                // The same id encoding as addType, with "更多(n)" as the label for several
                // selections.
                Intent intent = new Intent("com.elrivio.ACTION_CONDITION_FOU");
                if (count == 0) {
                    intent.putExtra("id", 0);
                } else if (count == 1) {
                    intent.putExtra("id", 1);
                    intent.putExtra("desc", desc.toString());
                } else {
                    intent.putExtra("id", -1);
                    intent.putExtra("desc", "更多(" + count + ")");
                }
                // Each group's ids are sent under its own key, empty strings included, so the
                // receiver can clear groups that are no longer selected.
                intent.putExtra("areas", ids_area);
                intent.putExtra("ages", ages_ids);
                intent.putExtra("decoras", ids_decora);
                intent.putExtra("uses", ids_use);
                context.sendBroadcast(intent);
            }
        });

        TextView tv_clear = view.findViewById(R.id.tv_clear);
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * A three-level region picker of top, second and third columns backed by Realm records.
     * Choosing a level fills the next from RealmHelper.queryAllByParentCode by region code, and
     * every final choice is broadcast on ACTION_CONDITION_FIR as a region code with a label.
     */
    public static void addRegionInner(Context context, Realm realm, View view, List<AllRegionRealm> items) {
        // The lists for the lower two levels are created here and captured by the listeners. Each
        // click refills them in place and hands them back to their adapters.
        List<AllRegionRealm> items_sec = new ArrayList<>();
        List<AllRegionRealm> items_thr = new ArrayList<>();
        // The third level is built first and the top level last. Each level's listener captures
        // the adapter and RecyclerView of the level below, so those locals must already exist.
        RecyclerView recyclerView_thr = view.findViewById(R.id.thr_recyclerView);
        recyclerView_thr.setLayoutManager(new LinearLayoutManager(context));
        FilterRegionInnerAdapter adapter_thr = new FilterRegionInnerAdapter(R.layout.filter_region_item, items_thr);
        recyclerView_thr.setAdapter(adapter_thr);
        adapter_thr.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent("com.elrivio.ACTION_CONDITION_FIR");
                // The code is always broadcast as "id". Row 0 is the placeholder, which carries
                // its parent's code.
                intent.putExtra("id", items_thr.get(position).getRegion_code());
                // Row 0 is labelled with the parent's name rather than "不限". Example: the
                // placeholder under district D sends D's code with desc D.
                if (position == 0) {
                    intent.putExtra("desc", items_thr.get(position).getParentName());
                } else {
                    intent.putExtra("desc", items_thr.get(position).getRegion_name());
                }
                context.sendBroadcast(intent);

                // Storing the clicked code and redrawing the whole list moves the highlight to
                // that row.
                adapter_thr.setClickCode(items_thr.get(position).getRegion_code());
                adapter_thr.notifyDataSetChanged();
            }
        });

        RecyclerView recyclerView_sec = view.findViewById(R.id.sec_recyclerView);
        recyclerView_sec.setLayoutManager(new LinearLayoutManager(context));
        FilterRegionInnerAdapter adapter_sec = new FilterRegionInnerAdapter(R.layout.filter_region_item, items_sec);
        recyclerView_sec.setAdapter(adapter_sec);
        adapter_sec.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A new second-level choice first empties the third level and clears its
                // highlight, so no earlier child stays visible or marked.
                items_thr.clear();
                adapter_thr.setNewData(items_thr);

                adapter_thr.setClickCode("");
                // The placeholder row selects the parent region itself: it broadcasts the parent
                // code and name, and the third column is hidden.
                if (position == 0) {
                    Intent intent = new Intent("com.elrivio.ACTION_CONDITION_FIR");
                    intent.putExtra("id", items_sec.get(position).getRegion_code());
                    intent.putExtra("desc", items_sec.get(position).getParentName());
                    context.sendBroadcast(intent);

                    recyclerView_sec.setVisibility(View.VISIBLE);
                    recyclerView_thr.setVisibility(View.GONE);
                } else {
                    String region_code = items_sec.get(position).getRegion_code();
                    String region_name = items_sec.get(position).getRegion_name();
                    // The third level starts with its own "不限" row, carrying this region's code
                    // and name, followed by the Realm children of that code.
                    AllRegionRealm region = new AllRegionRealm();
                    region.setRegion_name("不限");
                    region.setParentName(region_name);
                    region.setRegion_code(region_code);
                    items_thr.add(region);
                    items_thr.addAll(RealmHelper.queryAllByParentCode(realm, AllRegionRealm.class, region_code));
                    adapter_thr.setNewData(items_thr);
                    recyclerView_thr.setVisibility(View.VISIBLE);
                }
                // The second-level highlight follows the click in both branches.
                adapter_sec.setClickCode(items_sec.get(position).getRegion_code());
                adapter_sec.notifyDataSetChanged();
            }
        });

        // A top-level "不限" row with an empty code is inserted at index 0 of the caller's list, so
        // the lists below index into the shifted list. Each call adds another such row.
        AllRegionRealm anyRegion = new AllRegionRealm();
        anyRegion.setRegion_name("不限");
        anyRegion.setRegion_code("");
        items.add(0, anyRegion);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        FilterRegionInnerAdapter adapter_region = new FilterRegionInnerAdapter(R.layout.filter_region_item, items);
        recyclerView.setAdapter(adapter_region);
        adapter_region.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A top-level click resets both lower levels, both their contents and their
                // highlights, before deciding what to show.
                items_sec.clear();
                adapter_sec.setNewData(items_sec);

                adapter_sec.setClickCode("");
                items_thr.clear();
                adapter_thr.setNewData(items_thr);
                adapter_thr.setClickCode("");

                // The top placeholder broadcasts its empty code with the label "不限", and both
                // lower columns are hidden.
                if (position == 0) {
                    Intent intent = new Intent("com.elrivio.ACTION_CONDITION_FIR");
                    intent.putExtra("id", items.get(position).getRegion_code());
                    intent.putExtra("desc", items.get(position).getRegion_name());
                    context.sendBroadcast(intent);
                    recyclerView_sec.setVisibility(View.GONE);
                    recyclerView_thr.setVisibility(View.GONE);
                } else {
                    // A real region fills the second column with its placeholder and children and
                    // shows it, while the third stays hidden until a second-level pick.
                    String region_code = items.get(position).getRegion_code();
                    String region_name = items.get(position).getRegion_name();
                    AllRegionRealm region = new AllRegionRealm();
                    region.setRegion_name("不限");
                    region.setParentName(region_name);
                    region.setRegion_code(region_code);
                    items_sec.add(region);
                    items_sec.addAll(RealmHelper.queryAllByParentCode(realm, AllRegionRealm.class, region_code));
                    adapter_sec.setNewData(items_sec);

                    recyclerView_sec.setVisibility(View.VISIBLE);
                    recyclerView_thr.setVisibility(View.GONE);
                }
                // The highlight is updated after the lower levels are rebuilt, in both branches.
                adapter_region.setClickCode(items.get(position).getRegion_code());
                adapter_region.notifyDataSetChanged();

            }
        });
    }

    /**
     * Four multi-select grids for area, viewing type, decoration and property rights, wired as in
     * addMoreFour. The confirm broadcast uses the "inner_" keys instead.
     */
    public static void addMoreInner(Context context, View view, List<FilterEntity> area_items, List<FilterEntity> looktype_items, List<FilterEntity> decora_items, List<FilterEntity> proprights_items) {
        //面积
        RecyclerView recyclerView_area = view.findViewById(R.id.recycler_area);
        MyGridLayoutManager layoutManager_area = new MyGridLayoutManager(context, 4);
        recyclerView_area.setLayoutManager(layoutManager_area);
        recyclerView_area.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        FilterMoreAdapter adapter_area = new FilterMoreAdapter(R.layout.filter_more_item_type, area_items);
        recyclerView_area.setAdapter(adapter_area);
        AdapterItemUtil.setItem(adapter_area, area_items);

        //带看类型
        RecyclerView recyclerView_looktype = view.findViewById(R.id.recycler_look_type);
        MyGridLayoutManager layoutManager_looktype = new MyGridLayoutManager(context, 4);
        recyclerView_looktype.setLayoutManager(layoutManager_looktype);
        recyclerView_looktype.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        FilterMoreAdapter adapter_looktype = new FilterMoreAdapter(R.layout.filter_more_item_type, looktype_items);
        recyclerView_looktype.setAdapter(adapter_looktype);
        AdapterItemUtil.setItem(adapter_looktype, looktype_items);

        //装修
        RecyclerView recyclerView_decora = view.findViewById(R.id.recycler_decora);
        MyGridLayoutManager layoutManager_decora = new MyGridLayoutManager(context, 4);
        recyclerView_decora.setLayoutManager(layoutManager_decora);
        recyclerView_decora.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        FilterMoreAdapter adapter_decora = new FilterMoreAdapter(R.layout.filter_more_item_type, decora_items);
        recyclerView_decora.setAdapter(adapter_decora);
        AdapterItemUtil.setItem(adapter_decora, decora_items);

        //产权
        RecyclerView recyclerView_proprights = view.findViewById(R.id.recycler_prop_right);
        MyGridLayoutManager layoutManager_proprights = new MyGridLayoutManager(context, 4);
        recyclerView_proprights.setLayoutManager(layoutManager_proprights);
        recyclerView_proprights.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        FilterMoreAdapter adapter_proprights = new FilterMoreAdapter(R.layout.filter_more_item_type, proprights_items);
        recyclerView_proprights.setAdapter(adapter_proprights);
        AdapterItemUtil.setItem(adapter_proprights, proprights_items);

        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> areaMap = new HashMap<>();
                AdapterItemUtil.filter(areaMap, area_items);
                Map<String, String> lookTypeMap = new HashMap<>();
                AdapterItemUtil.filter(lookTypeMap, looktype_items);
                Map<String, String> decoraMap = new HashMap<>();
                AdapterItemUtil.filter(decoraMap, decora_items);
                Map<String, String> proprightsMap = new HashMap<>();
                AdapterItemUtil.filter(proprightsMap, proprights_items);

                // Each group's "ids" string is read from its own map. It is counted only when
                // non-empty, because an empty string still splits into one element.
                String ids_area = areaMap.get("ids");
                String ids_looktype = lookTypeMap.get("ids");
                String ids_decora = decoraMap.get("ids");
                String ids_proprights = proprightsMap.get("ids");

                int area_length = ids_area.split(",").length;
                int looktype_length = ids_looktype.split(",").length;
                int decora_length = ids_decora.split(",").length;
                int proprights_length = ids_proprights.split(",").length;

                StringBuilder desc = new StringBuilder();
                int count = 0;
                if (!TextUtils.isEmpty(ids_area)) {
                    count = count + area_length;
                    desc.append(areaMap.get("desc"));
                }
                if (!TextUtils.isEmpty(ids_looktype)) {
                    count = count + looktype_length;
                    desc.append(lookTypeMap.get("desc"));
                }
                if (!TextUtils.isEmpty(ids_decora)) {
                    count = count + decora_length;
                    desc.append(decoraMap.get("desc"));
                }
                if (!TextUtils.isEmpty(ids_proprights)) {
                    count = count + proprights_length;
                    desc.append(proprightsMap.get("desc"));
                }
                Intent intent = new Intent("com.elrivio.ACTION_CONDITION_FOU");
                if (count == 0) {
                    intent.putExtra("id", 0);
                } else if (count == 1) {
                    intent.putExtra("id", 1);
                    intent.putExtra("desc", desc.toString());
                } else {
                    intent.putExtra("id", -1);
                    intent.putExtra("desc", "更多(" + count + ")");
                }
                // Sent under "inner_" keys on the same ACTION_CONDITION_FOU action, so a receiver
                // shared with addMoreFour can tell which panel produced it.
                intent.putExtra("inner_areas", ids_area);
                intent.putExtra("inner_look_types", ids_looktype);
                intent.putExtra("inner_decoras", ids_decora);
                intent.putExtra("inner_prop_rights", ids_proprights);
                context.sendBroadcast(intent);
            }
        });

        TextView tv_clear = view.findViewById(R.id.tv_clear);
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Two multi-select grids for room class and decoration. Unlike the other "more" panels, it
     * looks up no clear button.
     */
    public static void addMoreNew(Context context, View view, List<FilterEntity> type_items, List<FilterEntity> decora_items) {
        //房型
        RecyclerView recycler_type = view.findViewById(R.id.recycler_type);
        MyGridLayoutManager layoutManager_type = new MyGridLayoutManager(context, 4);
        recycler_type.setLayoutManager(layoutManager_type);
        recycler_type.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        FilterMoreAdapter adapter_type = new FilterMoreAdapter(R.layout.filter_more_item_type, type_items);
        recycler_type.setAdapter(adapter_type);
        AdapterItemUtil.setItem(adapter_type, type_items);

        //装修
        RecyclerView recycler_decora = view.findViewById(R.id.recycler_decora);
        MyGridLayoutManager layoutManager_decora = new MyGridLayoutManager(context, 4);
        recycler_decora.setLayoutManager(layoutManager_decora);
        recycler_decora.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        FilterMoreAdapter adapter_decora = new FilterMoreAdapter(R.layout.filter_more_item_type, decora_items);
        recycler_decora.setAdapter(adapter_decora);
        AdapterItemUtil.setItem(adapter_decora, decora_items);

        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> typeMap = new HashMap<>();
                AdapterItemUtil.filter(typeMap, type_items);
                Map<String, String> decoraMap = new HashMap<>();
                AdapterItemUtil.filter(decoraMap, decora_items);

                String ids_type = typeMap.get("ids");
                String ids_decora = decoraMap.get("ids");

                int type_length = ids_type.split(",").length;
                int decora_length = ids_decora.split(",").length;

                StringBuilder desc = new StringBuilder();
                int count = 0;
                if (!TextUtils.isEmpty(ids_type)) {
                    count = count + type_length;
                    desc.append(typeMap.get("desc"));
                }
                if (!TextUtils.isEmpty(ids_decora)) {
                    count = count + decora_length;
                    desc.append(decoraMap.get("desc"));
                }
                Intent intent = new Intent("com.elrivio.ACTION_CONDITION_FOU");
                if (count == 0) {
                    intent.putExtra("id", 0);
                } else if (count == 1) {
                    intent.putExtra("id", 1);
                    intent.putExtra("desc", desc.toString());
                } else {
                    intent.putExtra("id", -1);
                    intent.putExtra("desc", "更多(" + count + ")");
                }
                // Room classes go out as "classes" and decorations as "decoras", empty strings
                // included.
                intent.putExtra("classes", ids_type);
                intent.putExtra("decoras", ids_decora);
                context.sendBroadcast(intent);
            }
        });
    }

    /**
     * Three multi-select grids for area, age and decoration, with the same count, label and id
     * encoding as addMoreFour but without the use group.
     */
    public static void addMoreThr(Context context, View view, List<FilterEntity> area_items, List<FilterEntity> age_items, List<FilterEntity> decora_items) {
        //面积
        RecyclerView recyclerView_area = view.findViewById(R.id.recycler_area);
        MyGridLayoutManager layoutManager_area = new MyGridLayoutManager(context, 4);
        recyclerView_area.setLayoutManager(layoutManager_area);
        recyclerView_area.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        FilterMoreAdapter adapter_area = new FilterMoreAdapter(R.layout.filter_more_item_type, area_items);
        recyclerView_area.setAdapter(adapter_area);
        AdapterItemUtil.setItem(adapter_area, area_items);

        //年代
        RecyclerView recyclerView_age = view.findViewById(R.id.recycler_age);
        MyGridLayoutManager layoutManager_age = new MyGridLayoutManager(context, 4);
        recyclerView_age.setLayoutManager(layoutManager_age);
        recyclerView_age.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        FilterMoreAdapter adapter_age = new FilterMoreAdapter(R.layout.filter_more_item_type, age_items);
        recyclerView_age.setAdapter(adapter_age);
        AdapterItemUtil.setItem(adapter_age, age_items);

        //装修
        RecyclerView recyclerView_decora = view.findViewById(R.id.recycler_decora);
        MyGridLayoutManager layoutManager_decora = new MyGridLayoutManager(context, 4);
        recyclerView_decora.setLayoutManager(layoutManager_decora);
        recyclerView_decora.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        FilterMoreAdapter adapter_decora = new FilterMoreAdapter(R.layout.filter_more_item_type, decora_items);
        recyclerView_decora.setAdapter(adapter_decora);
        AdapterItemUtil.setItem(adapter_decora, decora_items);

        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> areaMap = new HashMap<>();
                AdapterItemUtil.filter(areaMap, area_items);
                Map<String, String> ageMap = new HashMap<>();
                AdapterItemUtil.filter(ageMap, age_items);
                Map<String, String> decoraMap = new HashMap<>();
                AdapterItemUtil.filter(decoraMap, decora_items);

                String ids_area = areaMap.get("ids");
                String ids_age = ageMap.get("ids");
                String ids_decora = decoraMap.get("ids");

                int area_length = ids_area.split(",").length;
                int age_length = ids_age.split(",").length;
                int decora_length = ids_decora.split(",").length;

                StringBuilder desc = new StringBuilder();
                int count = 0;
                if (!TextUtils.isEmpty(ids_area)) {
                    count = count + area_length;
                    desc.append(areaMap.get("desc"));
                }
                if (!TextUtils.isEmpty(ids_age)) {
                    count = count + age_length;
                    desc.append(ageMap.get("desc"));
                }
                if (!TextUtils.isEmpty(ids_decora)) {
                    count = count + decora_length;
                    desc.append(decoraMap.get("desc"));
                }
                Intent intent = new Intent("com.elrivio.ACTION_CONDITION_FOU");
                if (count == 0) {
                    intent.putExtra("id", 0);
                } else if (count == 1) {
                    intent.putExtra("id", 1);
                    intent.putExtra("desc", desc.toString());
                } else {
                    intent.putExtra("id", -1);
                    intent.putExtra("desc", "更多(" + count + ")");
                }
                // The keys match addMoreFour's, minus "uses", so a receiver sees no "uses" extra
                // from this panel.
                intent.putExtra("areas", ids_area);
                intent.putExtra("ages", ids_age);
                intent.putExtra("decoras", ids_decora);
                context.sendBroadcast(intent);
            }
        });

        TextView tv_clear = view.findViewById(R.id.tv_clear);
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Two multi-select grids for area and decoration, broadcast on ACTION_CONDITION_FOU as "areas"
     * and "decoras" with the shared count and label rules.
     */
    public static void addMoreTwo(Context context, View view, List<FilterEntity> area_items, List<FilterEntity> decora_items) {
        //面积
        RecyclerView recyclerView_area = view.findViewById(R.id.recycler_area);
        MyGridLayoutManager layoutManager_area = new MyGridLayoutManager(context, 4);
        recyclerView_area.setLayoutManager(layoutManager_area);
        recyclerView_area.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        FilterMoreAdapter adapter_area = new FilterMoreAdapter(R.layout.filter_more_item_type, area_items);
        recyclerView_area.setAdapter(adapter_area);
        AdapterItemUtil.setItem(adapter_area, area_items);

        //装修
        RecyclerView recyclerView_decora = view.findViewById(R.id.recycler_decora);
        MyGridLayoutManager layoutManager_decora = new MyGridLayoutManager(context, 4);
        recyclerView_decora.setLayoutManager(layoutManager_decora);
        recyclerView_decora.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        FilterMoreAdapter adapter_decora = new FilterMoreAdapter(R.layout.filter_more_item_type, decora_items);
        recyclerView_decora.setAdapter(adapter_decora);
        AdapterItemUtil.setItem(adapter_decora, decora_items);

        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> areaMap = new HashMap<>();
                AdapterItemUtil.filter(areaMap, area_items);
                Map<String, String> decoraMap = new HashMap<>();
                AdapterItemUtil.filter(decoraMap, decora_items);

                String ids_area = areaMap.get("ids");
                String ids_decora = decoraMap.get("ids");

                int area_length = ids_area.split(",").length;
                int decora_length = ids_decora.split(",").length;

                StringBuilder desc = new StringBuilder();
                int count = 0;
                if (!TextUtils.isEmpty(ids_area)) {
                    count = count + area_length;
                    desc.append(areaMap.get("desc"));
                }
                if (!TextUtils.isEmpty(ids_decora)) {
                    count = count + decora_length;
                    desc.append(decoraMap.get("desc"));
                }
                Intent intent = new Intent("com.elrivio.ACTION_CONDITION_FOU");
                if (count == 0) {
                    intent.putExtra("id", 0);
                } else if (count == 1) {
                    intent.putExtra("id", 1);
                    intent.putExtra("desc", desc.toString());
                } else {
                    intent.putExtra("id", -1);
                    intent.putExtra("desc", "更多(" + count + ")");
                }
                // Both id strings are sent even when empty, so the receiver can distinguish a
                // cleared group.
                intent.putExtra("areas", ids_area);
                intent.putExtra("decoras", ids_decora);
                context.sendBroadcast(intent);
            }
        });

        TextView tv_clear = view.findViewById(R.id.tv_clear);
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * GridLayoutManager with vertical scrolling switched off, used by every multi-select grid in
     * this class.
     */
    private static class MyGridLayoutManager extends GridLayoutManager {

        public MyGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        /**
         * Returning false stops the grid from scrolling vertically itself, so vertical drags are
         * not consumed by the grid.
         */
        @Override
        public boolean canScrollVertically() {
            return false;
        }
    }
}
