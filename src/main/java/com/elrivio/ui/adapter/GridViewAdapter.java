/*
 * Binds ModelEntity entries to grid cells, each showing an icon, a name and an optional
 * unread-count badge. The adapter itself is the click listener for every cell. Each view stores
 * its bound position as a tag, and onClick reads that tag back and passes the view and position to
 * the OnItemClickListener when one is set.
 */
package com.elrivio.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;
import com.elrivio.R;
import com.elrivio.entity.ModelEntity;
import com.elrivio.listener.OnItemClickListener;

import java.util.List;

public class GridViewAdapter extends RecyclerView.Adapter<GridViewAdapter.Holder> implements View.OnClickListener {
  private Context context;
  /**
   * Held by reference; getItemCount and binding read it directly, so changes to the caller's list
   * appear after a notify.
   */
  private List<ModelEntity> models;
  private OnItemClickListener mOnItemClickListener;

  public GridViewAdapter(Context context, List<ModelEntity> entities) {
    this.context = context;
    this.models = entities;
  }

  @Override
  public void onClick(View v) {
    // Reads the position that onBindViewHolder stored as the view's tag; clicks are dropped while
    // no listener is set.
    if (mOnItemClickListener != null) {
      mOnItemClickListener.onItemClick(v, (int) v.getTag());
    }
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.mOnItemClickListener = onItemClickListener;
  }

  @Override
  public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_gridview, null);
    // The same listener instance is attached once per created view, not on every bind.
    view.setOnClickListener(this);
    return new Holder(view);
  }

  @Override
  public void onBindViewHolder(Holder holder, int position) {
    ModelEntity model = models.get(position);
    holder.imageView.setImageResource(model.getIconRes());
    holder.textView.setText(model.getName());
    // When counts are off, the badge is set to GONE so it takes no space; otherwise UnreadMsgUtils
    // draws the number into it.
    if (model.isShowNum()) {
      UnreadMsgUtils.show(holder.msgView, model.getNums());
      holder.msgView.setVisibility(View.VISIBLE);
    } else {
      holder.msgView.setVisibility(View.GONE);
    }
    // Set on every bind so a recycled view reports its new position when clicked.
    holder.itemView.setTag(position);
  }

  @Override
  public int getItemCount() {
    return models.size();
  }

  class Holder extends RecyclerView.ViewHolder {

    private ImageView imageView;
    private TextView textView;
    private MsgView msgView;

    public Holder(View itemView) {
      super(itemView);
      imageView = (ImageView) itemView.findViewById(R.id.imageView);
      textView = (TextView) itemView.findViewById(R.id.textView);
      msgView = itemView.findViewById(R.id.rtv_msg_tip);
    }
  }
}
