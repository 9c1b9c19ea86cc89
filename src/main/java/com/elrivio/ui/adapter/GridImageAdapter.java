/*
 * Shows picked media as thumbnails in a grid, plus a trailing add tile while the list holds fewer
 * than selectMax items. The caller supplies the list with setList and the limit with setSelectMax.
 * getItemCount and getItemViewType are both derived from those two values. Binding picks a display
 * path for each item from its cut and compressed flags and loads it with Glide. Deleting a tile
 * broadcasts the item's original path, removes the item from the shared list, and brings back the
 * add tile when a full grid drops below the limit.
 */
package com.elrivio.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.elrivio.R;
import com.elrivio.realm.MediaUrlRealm;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Starts empty so the counts work before setList is called; setList later swaps in another
     * list object, and deletions shrink that object in place.
     */
    private List<MediaUrlRealm> list = new ArrayList<>();
    /**
     * Upper bound on held items; when the list holds this many or more, the add tile disappears.
     */
    private int selectMax = 9;

    public final static int TYPE_CAMERA = 1;
    public final static int TYPE_PICTURE = 2;

    /**
     * Optional; if it is null at bind time, picture tiles get no item click handler.
     */
    protected OnItemClickListener mItemClickListener;
    private onAddPicClickListener mOnAddPicClickListener;

    /**
     * The add-picture listener is called without a null check whenever the add tile is tapped.
     */
    public GridImageAdapter(Context context, onAddPicClickListener monAddPicClickListener) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = monAddPicClickListener;
    }

    /**
     * Changing the limit changes getItemCount: with 5 items, a limit of 5 gives 5 slots and a
     * limit of 6 gives 6 slots.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the caller's list by reference and sends no notify, so deletions change the caller's
     * own list and the grid refreshes only on a later notify call.
     */
    public void setList(List<MediaUrlRealm> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the add tile: with selectMax 9, 3 items give 4 positions (0 to 2
        // are pictures, 3 is the add tile), while 9 items give 9 positions and no add tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Both view types inflate the same layout; binding decides which parts are shown.
        View view = mInflater.inflate(R.layout.gv_filter_image, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Only the slot just past the last item is the add tile, and that slot exists only when
     * getItemCount added it.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.mipmap.pic_add);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            // INVISIBLE rather than GONE keeps the delete area's space in the layout.
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ll_del.setVisibility(View.VISIBLE);

            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, so earlier
                    // removals are taken into account; NO_POSITION occurs while the holder is
                    // being removed.
                    int adapterPosition = viewHolder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        Intent intent = new Intent("com.elrivio.ACTION_DEL_PIC");
                        // The path is read before the item is removed, because removal shifts the
                        // indices.
                        intent.putExtra("local_url", list.get(adapterPosition).getPath());
                        context.sendBroadcast(intent);
                        list.remove(adapterPosition);
                        notifyItemRemoved(adapterPosition);
                        // A full grid had no add tile; it comes back at the end.
                        if (list.size() == selectMax - 1) {
                            notifyItemInserted(list.size());
                        }
                        // Rebinds from the removed index onward so the tiles that moved show their
                        // new content.
                        notifyItemRangeChanged(adapterPosition, list.size());


                    }
                }
            });

            MediaUrlRealm media = list.get(position);
            int mimeType = media.getMimeType();

            // A compressed item always uses the compressed path; otherwise a cut item uses the cut
            // path and anything else uses the original path, so an item that is both cut and
            // compressed uses the compressed path.
            String path = "";
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (!media.isCompressed() && (!media.isCut() || !media.isCompressed())) {
                // 未压缩
                path = media.getPath();
            } else {
                // 压缩过,使用压缩图
                path = media.getCompressPath();
            }
            if (media.isCompressed()) {
                // Integer division gives whole kilobytes, e.g. 153600 bytes is logged as 150k.
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }
            Log.i("原图地址::", media.getPath());

            // Audio items get no Glide load, so the image view keeps whatever it already shows.
            if (mimeType != PictureMimeType.ofAudio()) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.mark_bg_color)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(viewHolder.itemView.getContext())
                        .load(path)
                        .apply(options)
                        .into(viewHolder.mImg);
            }
            //itemView 的点击事件
            if (mItemClickListener != null) {
                // Attached only when a listener was set before this bind.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int adapterPosition = viewHolder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, view);
                    }
                });
            }
            // Progress is a fraction scaled to a percent with two decimals, e.g. 0.4567 is shown
            // as 45.67%.
            if (media.getStatus() == MediaUrlRealm.UPLOADING) {
                viewHolder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.white));
                viewHolder.tvStatus.setText("图片上传" + String.format("%.2f", (media.getProgress() * 100.0)) + "%");
                viewHolder.tvStatus.setVisibility(View.VISIBLE);
            }
            // SUCC hides the status text; FAILED shows the fixed retry text in red.
            if (media.getStatus() == MediaUrlRealm.SUCC) {
                viewHolder.tvStatus.setVisibility(View.INVISIBLE);
            } else if (media.getStatus() == MediaUrlRealm.FAILED) {
                viewHolder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.red));
                viewHolder.tvStatus.setText("点击重新上传");
                viewHolder.tvStatus.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Looks up the thumbnail, the delete area and the status text once for each inflated view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;
        TextView tvStatus;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            ll_del = view.findViewById(R.id.ll_del);
            tvStatus = view.findViewById(R.id.tv_status);
        }
    }

    /**
     * 设置Item点击监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Receives the adapter position read at click time and the view that was clicked.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

}
