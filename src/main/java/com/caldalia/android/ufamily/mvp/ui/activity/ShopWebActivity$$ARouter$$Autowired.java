/*
 * Copies the way, categoryId and id intent extras into ShopWebActivity's fields when ARouter
 * injection runs.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopWebActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ShopWebActivity substitute = (ShopWebActivity) target;
        // getIntExtra falls back to the field's current value, so a missing extra leaves an unset
        // int field at 0; the extra key for itemId is "id", not the field name.
        substitute.way = substitute.getIntent().getIntExtra("way", substitute.way);
        substitute.categoryId = substitute.getIntent().getIntExtra("categoryId", substitute.categoryId);
        substitute.itemId = substitute.getIntent().getIntExtra("id", substitute.itemId);
    }
}
