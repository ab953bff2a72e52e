package com.caldalia.android.ufamily.mvp.common.banner;

import com.caldalia.android.ufamily.mvp.http.entity.result.NewBanner;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public final class BannerHelper {
    public static final BannerHelper instance = new BannerHelper();

    private BannerHelper() {
    }

    public final void initBanner(Banner banner, List<? extends NewBanner> listData) {
        List images = new ArrayList();
        List<String> titles = new ArrayList<>();

        for (NewBanner data : listData) {
            images.add(data.getBannerPicture());
            titles.add("");
        }

        banner.s(4);
        banner.x(new BannerImageLoader());
        banner.y(images);
        banner.r(com.youth.banner.b.a);
        banner.u(titles);
        banner.q(true);
        banner.w(5000);
        banner.C();
    }
}
