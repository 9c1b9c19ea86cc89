// Stand-in for SmartRefreshLayout 1.x (not served here): a layout around one content view that calls onRefresh on a pull down at the top and onLoadMore at the end, keeping the enabled, loading and no-more-data states, written from the project's callers.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int PULL_NONE = 0;
    private static final int PULL_REFRESH = 1;
    private static final int PULL_LOAD_MORE = 2;

    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private RecyclerView recyclerView;
    private float downX;
    private float downY;
    private int pull = PULL_NONE;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    /**
     * success is ignored here. SmartRefreshLayout passes it to its header to show a finished or
     * failed state.
     */
    @Override
    public void finishRefresh(boolean success) {
        refreshing = false;
    }

    public void finishRefresh() {
        finishRefresh(true);
    }

    public void finishLoadMore(boolean success) {
        loading = false;
    }

    public void finishLoadMore() {
        finishLoadMore(true);
    }

    public void finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
    }

    public void finishRefreshWithNoMoreData() {
        refreshing = false;
        noMoreData = true;
    }

    public void resetNoMoreData() {
        noMoreData = false;
    }

    private void startRefresh() {
        if (refreshListener != null && !refreshing) {
            refreshing = true;
            refreshListener.onRefresh(this);
        }
    }

    private boolean canLoadMore() {
        return loadMoreListener != null && enableLoadMore && !noMoreData && !loading;
    }

    private void startLoadMore() {
        if (canLoadMore()) {
            loading = true;
            loadMoreListener.onLoadMore(this);
        }
    }

    /**
     * Every visible child is stacked at the top-left padding corner here. SmartRefreshLayout
     * instead places a header above and a footer below its content view and draws a default one of
     * each when none is given.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, horizontalPadding, LayoutParams.MATCH_PARENT);
        int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, verticalPadding, LayoutParams.MATCH_PARENT);
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(childWidthSpec, childHeightSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + horizontalPadding, widthMeasureSpec),
                resolveSize(height + verticalPadding, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(getPaddingLeft(), getPaddingTop(),
                        getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            }
        }
        if (recyclerView == null) {
            recyclerView = findRecyclerView(this);
            if (recyclerView != null) {
                // Scrolling the list to its end loads the next page.
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                        if (dy > 0 && !view.canScrollVertically(1)) {
                            startLoadMore();
                        }
                    }
                });
            }
        }
    }

    /**
     * The first list inside, not looking into nested refresh layouts (they watch their own).
     */
    private static RecyclerView findRecyclerView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup && !(child instanceof SmartRefreshLayout)) {
                RecyclerView found = findRecyclerView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Whether a view under the point (in group's coordinates) can still scroll that way.
     */
    private static boolean canScrollAt(ViewGroup group, float x, float y, int direction) {
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            float childX = x + group.getScrollX() - child.getLeft();
            float childY = y + group.getScrollY() - child.getTop();
            if (child.getVisibility() != VISIBLE || childX < 0 || childY < 0
                    || childX >= child.getWidth() || childY >= child.getHeight()) {
                continue;
            }
            if (child.canScrollVertically(direction)) {
                return true;
            }
            return child instanceof ViewGroup && canScrollAt((ViewGroup) child, childX, childY, direction);
        }
        return false;
    }

    /**
     * Picks the pull once the finger has moved past the touch slop: down at the top refreshes,
     * up at the end loads more.
     */
    private void checkPull(MotionEvent event) {
        float dy = event.getY() - downY;
        if (pull != PULL_NONE || Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(event.getX() - downX)) {
            return;
        }
        if (dy > 0 && refreshListener != null && !refreshing && !canScrollAt(this, downX, downY, -1)) {
            pull = PULL_REFRESH;
        } else if (dy < 0 && canLoadMore() && !canScrollAt(this, downX, downY, 1)) {
            pull = PULL_LOAD_MORE;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                pull = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                checkPull(event);
                break;
            default:
                break;
        }
        return pull != PULL_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                pull = PULL_NONE;
                return refreshListener != null || loadMoreListener != null;
            case MotionEvent.ACTION_MOVE:
                checkPull(event);
                return true;
            // In this stub, a pull that passes the touch slop starts a refresh or load on release,
            // with no header or footer drawn and no drag distance to reach. SmartRefreshLayout
            // shows them and triggers only when they are pulled out far enough.
            case MotionEvent.ACTION_UP:
                if (pull == PULL_REFRESH) {
                    startRefresh();
                } else if (pull == PULL_LOAD_MORE) {
                    startLoadMore();
                }
                pull = PULL_NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                pull = PULL_NONE;
                return true;
            default:
                return true;
        }
    }
}
