/*
 * A plain RecyclerView adapter that shows each PeitaoRealm as a Glide-loaded icon and a name. The
 * context is taken from the parent when a holder is created and reused on each bind; RecyclerView
 * creates a holder before it binds one.
 */
package com.elrivio.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.elrivio.R;
import com.elrivio.realm.PeitaoRealm;

import java.util.List;

public class FangMatchAdapter extends RecyclerView.Adapter<FangMatchAdapter.Holder> {

    /**
     * This is the caller's own list, not a copy, so the count and items follow it. Changes to it
     * only show after a notify call.
     */
    private List<PeitaoRealm> peitaoRealms;
    private Context context;

    public FangMatchAdapter(List<PeitaoRealm> peitaoRealms) {
        this.peitaoRealms = peitaoRealms;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_fang_match,null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PeitaoRealm peitaoRealm = peitaoRealms.get(position);
        // The image loads at its source size instead of the view size, and the decoded resource is
        // cached on disk so later binds don't decode it again.
        Glide.with(context).load(peitaoRealm.getIcon())
                   .override(Target.SIZE_ORIGINAL)
                   .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                   .into(holder.imageView);
        holder.textView.setText(peitaoRealm.getName());
    }

    @Override
    public int getItemCount() {
        return peitaoRealms.size();
    }

    /**
     * Looks up both child views once per holder, so a bind doesn't search the view tree again.
     */
    class Holder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView textView;
        public Holder(View view) {
            super(view);
            imageView = view.findViewById(R.id.img);
            textView = view.findViewById(R.id.desc);
        }
    }
}
