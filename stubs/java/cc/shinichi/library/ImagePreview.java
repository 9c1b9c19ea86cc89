// Stand-in for the image preview library (not served here): a full-screen dialog that pages through the images with Glide, with optional tab strip and intro text, written from the project's callers.
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import cc.shinichi.library.bean.TabNum;
import cc.shinichi.library.view.TabNumsAdapter;
import cc.shinichi.library.view.listener.OnTabClickListener;

import java.util.ArrayList;
import java.util.List;

public class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private int index;
    private List<String> imageList = new ArrayList<>();
    private List<TabNum> tabNums;
    private String unitIntro;
    private boolean enableClickClose = true;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    /** The 0-based index of the first image shown. */
    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList = imageList;
        return this;
    }

    /** Tabs shown under the images; a tab tap jumps to the first image of its group. */
    public ImagePreview setTabNums(List<TabNum> tabNums) {
        this.tabNums = tabNums;
        return this;
    }

    /** Text shown under the images. */
    public ImagePreview setUnitIntro(String unitIntro) {
        this.unitIntro = unitIntro;
        return this;
    }

    /** The stand-in has no download button. */
    public ImagePreview setShowDownButton(boolean show) {
        return this;
    }

    public ImagePreview setEnableClickClose(boolean enableClickClose) {
        this.enableClickClose = enableClickClose;
        return this;
    }

    /** Opens the preview; the tabs and intro text apply to this preview only. */
    public void start() {
        final Context context = this.context;
        final boolean clickClose = enableClickClose;
        final List<String> images = new ArrayList<>(imageList);
        List<TabNum> tabs = tabNums;
        String intro = unitIntro;
        tabNums = null;
        unitIntro = null;

        // The preview opens as a full-screen Dialog on the given context, where the library starts
        // its own preview Activity; a Dialog shown from a context that is not an Activity, such as
        // the application context, fails because it has no window token.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        final ViewPager pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        root.addView(pager);
        final TextView counter = new TextView(context);
        counter.setTextColor(Color.WHITE);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        counter.setPadding(pad, pad, pad, pad);
        root.addView(counter, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.VERTICAL);
        root.addView(bottom, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (intro != null) {
            TextView introView = new TextView(context);
            introView.setTextColor(Color.WHITE);
            introView.setPadding(pad, pad, pad, pad);
            introView.setText(intro);
            bottom.addView(introView);
        }
        if (tabs != null && !tabs.isEmpty()) {
            RecyclerView tabStrip = new RecyclerView(context);
            tabStrip.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            tabStrip.setAdapter(new TabNumsAdapter(tabs, new OnTabClickListener() {
                @Override
                public void onClick(View v, int pos) {
                    pager.setCurrentItem(pos);
                }
            }));
            bottom.addView(tabStrip);
        }

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is a plain ImageView that Glide loads once at FIT_CENTER, with none of
                // the pinch zoom or large-image tiling of the library's zoomable pages.
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (clickClose) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
                container.addView(imageView);
                Glide.with(context).load(images.get(position)).into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                counter.setText((position + 1) + "/" + images.size());
            }
        });
        pager.setCurrentItem(index);
        counter.setText((pager.getCurrentItem() + 1) + "/" + images.size());
        dialog.setContentView(root);
        dialog.show();
    }
}
