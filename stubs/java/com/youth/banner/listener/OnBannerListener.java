/*
 * Stand-in for Banner 1.4's click listener (com.youth.banner, not served); see Banner.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
