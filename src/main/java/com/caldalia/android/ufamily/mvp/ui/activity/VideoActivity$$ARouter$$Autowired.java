/*
 * Copies the videoUrl, coverUrl and title string extras into VideoActivity's fields when ARouter
 * injection runs.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        VideoActivity substitute = (VideoActivity) target;
        // getStringExtra gives null for a missing extra, and that null overwrites whatever the
        // field held.
        substitute.videoUrl = substitute.getIntent().getStringExtra("videoUrl");
        substitute.coverUrl = substitute.getIntent().getStringExtra("coverUrl");
        substitute.title = substitute.getIntent().getStringExtra("title");
    }
}
