/*
 * Copies the "type" and "userId" intent extras into FansActivity's pageType and userId fields. If
 * an extra is absent, the field keeps its declared default, so pageType stays 0 and userId stays
 * -1.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.fans;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FansActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FansActivity substitute = (FansActivity)target;
        substitute.pageType = substitute.getIntent().getIntExtra("type", substitute.pageType);
        substitute.userId = substitute.getIntent().getIntExtra("userId", substitute.userId);
    }
}
