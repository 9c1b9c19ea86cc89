/*
 * Backs an AdapterView of date cells using two parallel lists. Each entry in list is a
 * space-separated string split into a date part and a week part. booCheckList holds, at the same
 * index, whether that cell is highlighted. Views are reused through a holder stored in the view's
 * tag, so each getView call only reads the item and sets text and colors.
 */
package com.elrivio.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elrivio.R;

import java.util.List;

public class PicDateAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;
    /**
     * This list must be at least as long as list, because getView reads it at the same position.
     */
    private List<Boolean> booCheckList;

    public PicDateAdapter(Context context, List<String> list, List<Boolean> booCheckList) {
        super();
        this.context = context;
        this.list = list;
        this.booCheckList = booCheckList;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids are not stable if the lists are reordered.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new view is inflated and its holder attached as the tag only when no recycled view is
        // offered. Otherwise the tag holder is reused, which avoids repeated findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_date, null);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tvWeek = (TextView) convertView.findViewById(R.id.tv_week);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String strDate = list.get(position);
        // The string must contain a space, or index 1 does not exist and an exception is thrown.
        // For example, "a b c" gives date text "a" and week text "b", and "c" is dropped.
        String[] strList = strDate.split(" ");
        holder.tvDate.setText(strList[0]);
        holder.tvWeek.setText(strList[1]);
        // Both text colors are set in each branch, so a reused view never keeps the highlight
        // color of an earlier position.
        if (booCheckList.get(position)) {
            holder.tvDate.setTextColor(ContextCompat.getColor(context, R.color.main_color));
            holder.tvWeek.setTextColor(ContextCompat.getColor(context, R.color.main_color));
        } else {
            holder.tvDate.setTextColor(ContextCompat.getColor(context, R.color.item_title_color));
            holder.tvWeek.setTextColor(ContextCompat.getColor(context, R.color.item_title_color));
        }
        return convertView;
    }

    final class ViewHolder {
        TextView tvDate;
        TextView tvWeek;
    }
}
