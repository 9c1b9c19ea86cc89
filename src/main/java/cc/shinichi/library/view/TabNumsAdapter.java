/*
 * Shows each TabNum as a label reading name plus total, in a RecyclerView, with the checked item
 * highlighted. A tap marks only the tapped item as checked and adds up the totals of the items
 * before it to get a jump position. It passes that position to the OnTabClickListener and then
 * redraws every row. The adapter keeps the caller's list and changes the check flags of its items
 * in place.
 */
package cc.shinichi.library.view;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.R;
import cc.shinichi.library.bean.TabNum;
import cc.shinichi.library.view.listener.OnTabClickListener;

import java.util.List;

public class TabNumsAdapter extends RecyclerView.Adapter<TabNumsAdapter.ViewHolder> {

    private List<TabNum> tabNums;
    private OnTabClickListener listener;

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCateName;

        public ViewHolder(View view) {
            super(view);
            tvCateName = (TextView) view.findViewById(R.id.tv_cate_name);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TabNum num = tabNums.get(position);
        // For a TabNum named "A" with total 4 the label reads "A(4)".
        holder.tvCateName.setText(num.getCateName() + "(" + num.getTotal() + ")");
        if (num.isCheck()) {
            // A checked row gets opaque blue; the others get black at alpha 55 of 255, so the
            // background behind them shows through.
            holder.tvCateName.setBackgroundColor(Color.rgb(25, 157, 255));
        } else {
            holder.tvCateName.setBackgroundColor(Color.argb(55, 0, 0, 0));
        }
    }

    @Override
    public int getItemCount() {
        return tabNums.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_nums, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        holder.tvCateName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than when the holder is created,
                // because RecyclerView reuses holders for other positions.
                int position = holder.getAdapterPosition();
                boolean passedClicked = false;
                int pos = 0;
                // 标记选中项，并累加选中项之前各组的总数作为跳转位置
                for (int i = 0; i < tabNums.size(); i++) {
                    TabNum num = tabNums.get(i);
                    int total = num.getTotal();
                    Log.e("tag", "单组页面总数：" + total);
                    // Trace with totals [3, 5, 2]: a tap on index 2 adds 3 and 5 before reaching
                    // it, so pos = 8. A tap on index 0 gives pos = 0. Once passedClicked is set,
                    // later totals are not added.
                    if (i == position) {
                        num.setCheck(true);
                        passedClicked = true;
                    } else {
                        if (!passedClicked) {
                            pos = pos + total;
                        }
                        num.setCheck(false);
                    }
                    tabNums.set(i, num);
                }
                Log.e("tag", "跳转位置：" + pos);
                // The listener is called before notifyDataSetChanged, so it sees the new check
                // flags. A null listener here throws a NullPointerException.
                listener.onClick(v, pos);
                // 更新数据
                notifyDataSetChanged();
            }
        });
        return holder;
    }


    /**
     * Both references are stored as given. Later changes to the list show up in getItemCount and
     * onBindViewHolder.
     */
    public TabNumsAdapter(List<TabNum> tabNums, OnTabClickListener listener) {
        this.tabNums = tabNums;
        this.listener = listener;
    }
}
