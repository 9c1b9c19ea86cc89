/*
 * Pauses Glide image requests for an activity while a RecyclerView is being dragged or is
 * flinging, and resumes them once scrolling comes to rest, by attaching a scroll listener to the
 * list.
 */
package com.elrivio.util;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public class GlideScrollUtil {
    /**
     * Static, so one flag is shared by every listener this class installs, across all lists and
     * activities. It records that requests were paused, so that reaching idle resumes them only
     * after a scroll.
     */
    private static boolean isScrolling = false;

    public static void scrool(RecyclerView view, final Activity activity){
        //RecyclerView滑动时，如果正在加载图片，则暂停下载线程
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://滑动停止
                        // Resuming is skipped for a null or finishing activity, and the flag is
                        // cleared either way.
                        if (isScrolling) {
                            if (activity != null && !activity.isFinishing()) {
                                Glide.with(activity).resumeRequests();
                            }
                        }
                        isScrolling = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING://拖动
                        isScrolling = true;
                        Glide.with(activity).pauseRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING://惯性滑动
                        isScrolling = true;
                        Glide.with(activity).pauseRequests();
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }
}
