// Stand-in for youth Banner (not served here): click callback with the 0-based image index, written from the project's callers.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
