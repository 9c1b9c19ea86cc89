/*
 * Wraps a RecyclerView row: it gives the row a touch-feedback background when it has none,
 * forwards taps to an AdapterView.OnItemClickListener, and offers chainable setters that change
 * child views by id. Each setter does nothing when the id finds no view or a view of the wrong
 * type, so a chain of calls runs to its end either way.
 */
package com.elrivio.ui.adapter;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class SmartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * -1 means no position was set; it is read only as a fallback in onClick.
     */
    private int mPosition = -1;
    private final AdapterView.OnItemClickListener mListener;

    public SmartViewHolder(View itemView, AdapterView.OnItemClickListener listener) {
        super(itemView);
        mListener = listener;
        itemView.setOnClickListener(this);

        // Padding is read before the background is set and written back after, because
        // setBackgroundResource can replace the view's padding with the drawable's own.
        if (itemView.getBackground() == null) {
            TypedValue tv = new TypedValue();
            Resources.Theme theme = itemView.getContext().getTheme();
            int paddingTop = itemView.getPaddingTop();
            int paddingBottom = itemView.getPaddingBottom();
            int paddingLeft = itemView.getPaddingLeft();
            int paddingRight = itemView.getPaddingRight();
            if (theme.resolveAttribute(android.R.attr.selectableItemBackground, tv, true)) {
                int attributeResolution = tv.resourceId;
                itemView.setBackgroundResource(attributeResolution);
            }
            itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // getAdapterPosition returns -1 while the holder has no current adapter position, for
            // example during removal; then the value given to setPosition is used, and if neither
            // is known the tap is dropped.
            int pos = getAdapterPosition();
            if (pos >= 0) {
                // The parent argument is null because the row does not live in an AdapterView, so
                // listeners cannot use it.
                mListener.onItemClick(null, v, pos, getItemId());
            } else if (mPosition > -1) { // fall back to the position set via setPosition
                mListener.onItemClick(null, v, mPosition, getItemId());
            }
        }
    }

    // id 0 refers to the item view itself
    private View findViewById(int id) {
        return (id == 0) ? itemView : itemView.findViewById(id);
    }

    /**
     * Returns this so calls can be chained, as in text(R.id.a, s).gone(R.id.b).
     */
    public SmartViewHolder text(int id, CharSequence text) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    public SmartViewHolder text(int id, int stringId) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(stringId);
        }
        return this;
    }

    public SmartViewHolder textColorId(int id, int colorId) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(ContextCompat.getColor(view.getContext(), colorId));
        }
        return this;
    }

    public SmartViewHolder image(int id, int resourceId) {
        View view = findViewById(id);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resourceId);
        }
        return this;
    }

    public SmartViewHolder gone(int id) {
        View view = findViewById(id);
        if (null != view) {
            view.setVisibility(View.GONE);
        }
        return this;
    }

    public SmartViewHolder visible(int id) {
        View view = findViewById(id);
        if (null != view) {
            view.setVisibility(View.VISIBLE);
        }
        return this;
    }
}
