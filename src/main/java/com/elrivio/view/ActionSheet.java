/*
 * A dialog anchored to the bottom of the screen that shows a list of selectable text rows with an
 * optional title and a cancel button. Callers, either directly or through Builder, store the
 * title, the cancel text, the listeners and the ASItem rows in fields. The first show runs
 * onCreate, which sizes the content to the screen width, and initView then copies those fields
 * into the views. The inner adapter reads mItemList on demand and picks a background by row
 * position. On a tap it dismisses the dialog and then reports the index and item.
 * ActionSheetDivider paints a thin line between rows, and ASItem carries each row's text, color,
 * size, id and tag.
 */
package com.elrivio.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrivio.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActionSheet extends Dialog {

    /**
     * Holds the rows that the adapter shows. It is created lazily by addItem, addItems or
     * initView, so the adapter always finds a list. The adapter indexes this list directly on
     * every bind and count query.
     */
    private List<ASItem>         mItemList;
    private ActionSheetItemAdapter mItemAdapter;
    private TextView               mTitleView;
    private RecyclerView           mItemRecyclerView;
    private TextView               mCancelView;

    /**
     * These are read only in initView, so any change made after the dialog is first created does
     * not reach the views.
     */
    private String mTitleText;
    private String mCancelText;

    private OnActionSheetCancelListener    mOnActionSheetCancelListener;
    private OnActionSheetItemSelectedListener mOnActionSheetItemSelectedListener;

    public ActionSheet(@NonNull Context context) {
        super(context, R.style.ActionSheetStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Anchors the window to the bottom edge and applies the sheet's window animation style
        // before any content is set.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.ActionSheetAnimation);
        // The layout is inflated with a null parent, so its size comes from the params below. The
        // width is the display width in pixels and the height wraps the content, so a 1080 px wide
        // display gives a 1080 px wide sheet.
        View          view        = getLayoutInflater().inflate(R.layout.widget_action_sheet, null);
        DisplayMetrics dm         = getContext().getResources().getDisplayMetrics();
        int            screenWith = dm.widthPixels;
        setContentView(view, new ViewGroup.LayoutParams(screenWith, ViewGroup.LayoutParams.WRAP_CONTENT));
        // This must run after setContentView, because initView looks up child views by id.
        initView();
    }

    private void initView() {
        mCancelView = findViewById(R.id.action_sheet_cancel);
        mTitleView = findViewById(R.id.action_sheet_title);

        // A null or empty cancel text leaves the text that the layout already defines.
        if (!TextUtils.isEmpty(mCancelText)) {
            mCancelView.setText(mCancelText);
        }
        // With no title, the title view is set to GONE so that it takes no space, rather than
        // being left blank.
        if (!TextUtils.isEmpty(mTitleText)) {
            mTitleView.setVisibility(View.VISIBLE);
            mTitleView.setText(mTitleText);
        } else {
            mTitleView.setVisibility(View.GONE);
        }

        // 取消点击事件
        mCancelView.setOnClickListener(v -> {
            // The sheet is closed before the optional cancel listener runs.
            dismiss();
            if (mOnActionSheetCancelListener != null) {
                mOnActionSheetCancelListener.onCancel(ActionSheet.this);
            }
        });

        // 初始化项目选择
        mItemRecyclerView = findViewById(R.id.action_sheet_items);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mItemRecyclerView.setLayoutManager(manager);
        // The divider is a 2×2 px solid gray shape. Its intrinsic height of 2 px becomes the gap
        // below each row, and the inset of 1 narrows the line by one pixel on each side.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xFFBBBBBB);
        drawable.setSize(2, 2);
        mItemRecyclerView.addItemDecoration(new ActionSheetDivider(getContext(), ActionSheetDivider.VERTICAL_LIST, drawable, 1));
        // Ensures the adapter gets a non-null list when no item was added before the first show.
        if (mItemList == null) {
            mItemList = new ArrayList<>(3);
        }
        mItemAdapter = new ActionSheetItemAdapter();
        mItemRecyclerView.setAdapter(mItemAdapter);
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        mTitleText = title;
    }

    /**
     * 设置取消按钮的文字
     */
    public void setCancelText(String title) {
        mCancelText = title;
    }

    /**
     * 设置取消按钮被点击时的监听
     */
    public void setOnActionSheetCancelListener(OnActionSheetCancelListener listener) {
        mOnActionSheetCancelListener = listener;
    }

    /**
     * 设置Item点击时的监听
     */
    public void setOnActionSheetItemSelectedListener(OnActionSheetItemSelectedListener listener) {
        this.mOnActionSheetItemSelectedListener = listener;
    }

    /**
     * 添加一个选项
     */
    public void addItem(ASItem item) {
        // Creates the list with room for three rows. This method does not notify the adapter, so
        // rows should be added before the dialog is first shown.
        if (mItemList == null) {
            mItemList = new ArrayList<>(3);
        }
        mItemList.add(item);
    }

    /**
     * 添加一组选项
     */
    public void addItems(List<ASItem> items) {
        if (mItemList == null) {
            // The first call copies the given list, so later changes to the caller's list do not
            // reach the sheet. A null argument throws NullPointerException in either branch.
            mItemList = new ArrayList<>(items);
        } else {
            mItemList.addAll(items);
        }
    }

    /**
     * 选项Item点击时的监听
     */
    public interface OnActionSheetItemSelectedListener {
        /**
         * index is the adapter position of the tapped row, and item is the ASItem stored at that
         * position in the sheet's list.
         */
        void onSelected(ActionSheet actionSheet, int index, ASItem item);
    }

    /**
     * 取消按钮点击时的监听
     */
    public interface OnActionSheetCancelListener {
        void onCancel(ActionSheet actionSheet);
    }

    /**
     * Binds the entries of mItemList to TextViews built in code. The count follows the list size
     * at every query.
     */
    private final class ActionSheetItemAdapter extends RecyclerView.Adapter<ActionSheetItemHolder> {

        @NonNull
        @Override
        public ActionSheetItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Each row is a centered TextView as wide as its parent. Its height is the
            // R.dimen.action_sheet_item dimension, converted to pixels and truncated to an int.
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            int itemHeight = (int) getContext().getResources().getDimension(R.dimen.action_sheet_item);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
            textView.setLayoutParams(layoutParams);
            return new ActionSheetItemHolder(textView);
        }

        @Override
        public void onBindViewHolder(@NonNull ActionSheetItemHolder itemHolder, int position) {
            ASItem item = mItemList.get(position);
            itemHolder.itemView.setText(item.getTitle());
            // setTextSize takes scaled pixels, so the default SIZE_NONE gives 16sp text.
            itemHolder.itemView.setTextSize(item.getSize());
            // Any color equal to COLOR_NONE selects the action_sheet_item color resource. Every
            // other int is applied as an ARGB color.
            if (item.getColor() == ASItem.COLOR_NONE) {
                itemHolder.itemView.setTextColor(ContextCompat.getColor(getContext(), R.color.action_sheet_item));
            } else {
                itemHolder.itemView.setTextColor(item.getColor());
            }
            // The background depends on position so that edge rows can be drawn differently. A
            // single row gets the "only" drawable. With three rows, position 0 gets top, 1 gets
            // center and 2 gets bottom.
            if (getItemCount() == 1) {
                itemHolder.itemView.setBackgroundResource(R.drawable.action_sheet_item_only);
            } else if (position == 0) {
                itemHolder.itemView.setBackgroundResource(R.drawable.action_sheet_item_top);
            } else if (position == getItemCount() - 1) {
                itemHolder.itemView.setBackgroundResource(R.drawable.action_sheet_item_bottom);
            } else {
                itemHolder.itemView.setBackgroundResource(R.drawable.action_sheet_item_center);
            }

            // Item点击事件
            itemHolder.itemView.setOnClickListener(view -> {
                // This follows the same order as the cancel button: close the sheet first, then
                // report the choice if a listener is set.
                dismiss();
                if (mOnActionSheetItemSelectedListener != null) {
                    mOnActionSheetItemSelectedListener.onSelected(ActionSheet.this, position, mItemList.get(position));
                }
            });

        }

        @Override
        public int getItemCount() {
            // mItemList is non-null here because initView creates it before the adapter is
            // attached.
            return mItemList.size();
        }
    }

    private final class ActionSheetItemHolder extends RecyclerView.ViewHolder {

        /**
         * This is the same view as the base itemView, typed as TextView so that binding can set
         * text and color directly. The cast in the constructor holds because onCreateViewHolder
         * only creates TextViews.
         */
        TextView itemView;

        public ActionSheetItemHolder(@NonNull View view) {
            super(view);
            this.itemView = (TextView) view;
        }
    }

    /**
     * An item decoration that reserves space after each row and paints the divider drawable in
     * that space, between rows only.
     */
    private final class ActionSheetDivider extends RecyclerView.ItemDecoration {

        public static final  int   HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;
        public static final  int   VERTICAL_LIST   = LinearLayoutManager.VERTICAL;
        /**
         * A white fill is drawn under an inset vertical divider, so the inset margins show white
         * instead of whatever lies behind the list.
         */
        private Paint paint;

        private Drawable mDivider;
        private int      mOrientation;
        private int      inset;

        public ActionSheetDivider(Context context, int orientation, Drawable drawable, int inset) {
            mDivider = drawable;
            this.inset = inset;
            paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            setOrientation(orientation);
        }

        public void setOrientation(int orientation) {
            // Only the two LinearLayoutManager orientations are accepted; any other value throws
            // IllegalArgumentException.
            if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
                throw new IllegalArgumentException("invalid orientation");
            }
            mOrientation = orientation;
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (mOrientation == VERTICAL_LIST) {
                drawVertical(c, parent);
            } else {
                drawHorizontal(c, parent);
            }

        }

        private void drawVertical(Canvas c, RecyclerView parent) {
            final int left  = parent.getPaddingLeft();
            // The divider spans the list's width inside its horizontal padding.
            final int right = parent.getWidth() - parent.getPaddingRight();

            final int childCount = parent.getChildCount();
            // The loop stops one short of the child count, so no line follows the last attached
            // child. With three visible rows, lines go below rows 0 and 1.
            for (int i = 0; i < childCount - 1; i++) {
                final View               child  = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The line starts just past the child's bottom margin, inside the gap that
                // getItemOffsets reserves.
                final int       top    = child.getBottom() + params.bottomMargin;
                final int       bottom = top + mDivider.getIntrinsicHeight();
                // With inset 1 on a 300 px wide list, the white strip covers 0 to 300 and the gray
                // line covers 1 to 299, both 2 px tall.
                if (inset > 0) {
                    c.drawRect(left, top, right, bottom, paint);
                    mDivider.setBounds(left + inset, top, right - inset, bottom);
                } else {
                    mDivider.setBounds(left, top, right, bottom);
                }
                mDivider.draw(c);
            }
        }

        private void drawHorizontal(Canvas c, RecyclerView parent) {
            final int top    = parent.getPaddingTop();
            final int bottom = parent.getHeight() - parent.getPaddingBottom();

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount - 1; i++) {
                final View               child  = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int       left   = child.getRight() + params.rightMargin;
                final int       right  = left + mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (mOrientation == VERTICAL_LIST) {
                // Every row, including the last, gets a bottom gap equal to the drawable's
                // intrinsic height, which is 2 px for the sheet's divider. The gap under the last
                // row is never painted.
                outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
            } else {
                outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
            }
        }
    }

    /**
     * A value object for one row. Unless a constructor sets them, color is COLOR_NONE, size is 16,
     * id is 0 and tag is null.
     */
    public static class ASItem implements Serializable {

        /**
         * onBindViewHolder compares this by value, so any color equal to this number selects the
         * resource color instead.
         */
        public static final  int COLOR_NONE = -100;
        public static final  int    SIZE_NONE  = 16;
        private int    color = COLOR_NONE;
        private int    size  = SIZE_NONE;
        private String title;
        private int    id;
        /**
         * Caller data carried with the item. It comes back to the caller through the item passed
         * to the selection listener.
         */
        private Object tag;

        public ASItem(int id, String title) {
            this.id = id;
            this.title = title;
        }

        public ASItem(int id, String title, int color) {
            this.id = id;
            this.title = title;
            this.color = color;
        }

        public ASItem(int id, String title, int color, int size) {
            this.id = id;
            this.title = title;
            this.color = color;
            this.size = size;
        }

        public ASItem(int id, String title, int color, int size, Object tag) {
            this.id = id;
            this.title = title;
            this.color = color;
            this.size = size;
            this.tag = tag;
        }

        /**
         * With this constructor, id stays 0 and color and size keep their defaults.
         */
        public ASItem(String title) {
            this.title = title;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public Object getTag() {
            return tag;
        }

        public void setTag(Object tag) {
            this.tag = tag;
        }
    }

    /**
     * Collects settings, then create builds one ActionSheet from them. show reuses that instance,
     * so settings changed after create are ignored until create runs again.
     */
    public static final class Builder {

        private Context                   context;
        private String                    title;
        private String                    cancelText;
        private List<ASItem>                 items;
        private OnActionSheetItemSelectedListener onActionSheetItemSelectedListener;
        private OnActionSheetCancelListener       onActionSheetCancelListener;
        private DialogInterface.OnDismissListener onDismissListener;
        private ActionSheet actionSheet;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCancelText(String text) {
            this.cancelText = text;
            return this;
        }

        public Builder setCancelListener(OnActionSheetCancelListener listener) {
            this.onActionSheetCancelListener = listener;
            return this;
        }

        public Builder setItemSelectedListener(OnActionSheetItemSelectedListener listener) {
            this.onActionSheetItemSelectedListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public Builder addItem(ASItem item) {
            if (items == null) {
                items = new ArrayList<>(3);
            }
            items.add(item);
            return this;
        }

        public Builder addItems(List<ASItem> itemList) {
            if (items == null) {
                items = new ArrayList<>(itemList);
            } else {
                items.addAll(itemList);
            }
            return this;
        }

        /**
         * Returns the Builder, not the sheet, and each call replaces the held sheet with a new
         * one. The items are copied into the new sheet, so later addItem calls on the Builder do
         * not change it.
         */
        public Builder create() {
            actionSheet = new ActionSheet(context);
            actionSheet.setTitle(title);
            actionSheet.setCancelText(cancelText);
            // Passes the stored dismiss listener, which may be null, straight to Dialog.
            actionSheet.setOnDismissListener(onDismissListener);
            actionSheet.setOnActionSheetCancelListener(onActionSheetCancelListener);
            actionSheet.setOnActionSheetItemSelectedListener(onActionSheetItemSelectedListener);
            // A missing or empty item list is skipped; the sheet then creates its own empty list
            // in initView.
            if (items != null && !items.isEmpty()) {
                actionSheet.addItems(items);
            }
            return this;
        }

        public ActionSheet show() {
            // Calling show without create builds the sheet first. A second show on the same
            // Builder shows the same instance again.
            if (actionSheet == null) {
                create();
            }
            actionSheet.show();
            return actionSheet;
        }
    }
}
