/*
 * Fills RecycleVideoActivity's @Autowired fields from its launching intent when ARouter injects
 * it. videoData comes from the "EXTRA_KEY_VIDEO_DATA" string extra. noteId comes from the "noteId"
 * int extra, and keeps its current value when the extra is absent.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecycleVideoActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        RecycleVideoActivity substitute = (RecycleVideoActivity)target;
        substitute.videoData = substitute.getIntent().getStringExtra("EXTRA_KEY_VIDEO_DATA");
        substitute.noteId = substitute.getIntent().getIntExtra("noteId", substitute.noteId);
    }
}
