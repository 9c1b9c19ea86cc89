/*
 * Feeds a list of title strings to an AdapterView. Each row is inflated from item_bottom_list only
 * when no recycled view is offered, and its text view is then reached through a holder stored in
 * the view's tag.
 */
package com.elrivio.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrivio.R;

import java.util.List;

public class BottomListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<String> titles;

    /**
     * The list is kept by reference, so changes to it appear after the host calls
     * notifyDataSetChanged.
     */
    public BottomListAdapter(Context context, List<String> titles) {
        inflater = LayoutInflater.from(context);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across inserts or removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // With nothing to recycle, inflate without attaching (the parent attaches the row) and tag
        // it with a new holder. Otherwise the tag returns the earlier holder and findViewById is
        // skipped.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_bottom_list, parent,
                    false);
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String title = titles.get(position);
        holder.tvTitle.setText(title);
        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
    }

}
