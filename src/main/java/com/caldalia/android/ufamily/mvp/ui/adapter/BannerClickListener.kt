/*
 * Opens the web route for one banner entry: given an index into the entity's bannerData, it
 * forwards that entry's outLinkUrl and a fixed title to "/activity/web", and does nothing when the
 * URL is empty.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter

import com.alibaba.android.arouter.launcher.ARouter
import com.caldalia.android.ufamily.mvp.http.entity.multi.HRecommendMultiItemEntity
import com.youth.banner.c.b

internal class BannerClickListener(private val entity: HRecommendMultiItemEntity) : b {

    override fun a(position: Int) {
        if (entity.bannerData[position].outLinkUrl.isNotEmpty()) {
            ARouter.getInstance().build("/activity/web")
                .withString("EXTRA_KEY_WEB_URL", entity.bannerData[position]
                    .outLinkUrl)
                .withString("EXTRA_KEY_WEB_TITLE", "火热招商中").navigation()
        }
    }
}
