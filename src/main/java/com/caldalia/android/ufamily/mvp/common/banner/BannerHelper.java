/*
 * Fills a banner view from a list of banner entries and starts it auto-playing.
 */
package com.caldalia.android.ufamily.mvp.common.banner;

import com.caldalia.android.ufamily.mvp.http.entity.result.NewBanner;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;

public final class BannerHelper {
    public static final BannerHelper instance = new BannerHelper();

    private BannerHelper() {
    }

    public final void initBanner(Banner banner, List<? extends NewBanner> listData) {
        List images = new ArrayList();
        List<String> titles = new ArrayList<>();

        // One empty title per image keeps the two lists the same length; listData must not be null
        // or the loop throws.
        for (NewBanner data : listData) {
            images.add(data.getBannerPicture());
            titles.add("");
        }

        banner.setBannerStyle(4);
        banner.setImageLoader(new BannerImageLoader());
        banner.setImages(images);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setBannerTitles(titles);
        banner.isAutoPlay(true);
        // 5000 ms between pages.
        banner.setDelayTime(5000);
        // start applies the settings made above, so it comes last.
        banner.start();
    }
}
