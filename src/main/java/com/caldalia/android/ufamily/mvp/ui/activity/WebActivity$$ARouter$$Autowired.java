/*
 * Copies the EXTRA_KEY_WEB_URL and EXTRA_KEY_WEB_TITLE string extras into WebActivity's url and
 * title when ARouter injection runs.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WebActivity substitute = (WebActivity) target;
        // The keys are the names given in @Autowired, not the field names; a missing extra leaves
        // the field null.
        substitute.url = substitute.getIntent().getStringExtra("EXTRA_KEY_WEB_URL");
        substitute.title = substitute.getIntent().getStringExtra("EXTRA_KEY_WEB_TITLE");
    }
}
