/*
 * Fills a MyHouseActivity's fields from its launching intent when ARouter injects it:
 * EXTRA_KEY_FRAGMENT goes to fragmentKey and EXTRA_KEY_PICK_HOUSE to pickHouse.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyHouseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyHouseActivity substitute = (MyHouseActivity)target;
    substitute.fragmentKey = substitute.getIntent().getStringExtra("EXTRA_KEY_FRAGMENT");
    // The field's current value is passed as the default, so a missing extra leaves pickHouse
    // unchanged (false unless set earlier).
    substitute.pickHouse = substitute.getIntent().getBooleanExtra("EXTRA_KEY_PICK_HOUSE", substitute.pickHouse);
  }
}
