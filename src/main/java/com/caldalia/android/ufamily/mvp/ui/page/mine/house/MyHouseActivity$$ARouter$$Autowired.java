/*
 * Fills MyHouseActivity's pickMode from the "isPick" Intent extra when ARouter injects the
 * activity.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.house;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyHouseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyHouseActivity substitute = (MyHouseActivity)target;
    // The field's current value is the default, so a launch without "isPick" keeps pickMode false.
    substitute.pickMode = substitute.getIntent().getBooleanExtra("isPick", substitute.pickMode);
  }
}
