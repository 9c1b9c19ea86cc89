package com.elrivio.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrivio.R;

import java.util.List;

/**
 * Backs an AdapterView that shows one time string per cell. It takes the strings from the given
 * list and reuses inflated views through a holder kept in each view's tag. A view is inflated only
 * when no recycled one is offered.
 */
public class PicTimeAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public PicTimeAdapter(Context context, List<String> list ) {
        super();
        this.context = context;
        this.list = list;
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
        // The position is used as the id, so ids change if the list changes order.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // This path runs only for a fresh view. A recycled view already carries its holder in the
        // tag, so the lookup of tv_time is skipped.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_time, null);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The string is shown as-is, with no parsing or formatting.
        holder.tvTime.setText(list.get(position));
        return convertView;
    }

    final class ViewHolder {
        TextView tvTime;
    }
}
