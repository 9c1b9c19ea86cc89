// Stand-in for GridViewPager (not served here): a ViewPager of icon + title grids, pageSize items a page in rows of four, written from the project's callers.
package com.kerchin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class GridViewPager extends ViewPager {

    private static final int COLUMNS = 4;

    private int pageSize = 8;
    private GridItemClickListener gridItemClickListener;
    private final List<Model> models = new ArrayList<>();

    public GridViewPager(Context context) {
        this(context, null);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewPager setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public GridViewPager setGridItemClickListener(GridItemClickListener listener) {
        this.gridItemClickListener = listener;
        return this;
    }

    public void init(List<Model> list) {
        models.clear();
        models.addAll(list);
        setAdapter(new PageAdapter());
    }

    /** With a wrap_content height, takes the height of the tallest page. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private View makeItem(final int page, final int index) {
        final Model model = models.get(index);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER);
        int pad = Math.round(8 * density);
        item.setPadding(0, pad, 0, pad);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(model.iconRes);
        item.addView(icon, new LinearLayout.LayoutParams(Math.round(40 * density), Math.round(40 * density)));
        TextView title = new TextView(getContext());
        title.setText(model.name);
        title.setGravity(Gravity.CENTER);
        item.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gridItemClickListener != null) {
                    gridItemClickListener.click(page, index, model.name);
                }
            }
        });
        return item;
    }

    private class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return (models.size() + pageSize - 1) / pageSize;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int page) {
            LinearLayout grid = new LinearLayout(getContext());
            grid.setOrientation(LinearLayout.VERTICAL);
            int end = Math.min(models.size(), (page + 1) * pageSize);
            LinearLayout row = null;
            for (int index = page * pageSize; index < end; index++) {
                if ((index - page * pageSize) % COLUMNS == 0) {
                    row = new LinearLayout(getContext());
                    grid.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                }
                row.addView(makeItem(page, index), new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            // Fill the last row so items keep the width of a full row.
            while (row != null && row.getChildCount() < COLUMNS) {
                row.addView(new View(getContext()), new LinearLayout.LayoutParams(0, 0, 1));
            }
            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
