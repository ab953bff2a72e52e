/*
 * Fills ForgetPassActivity's routed fields from its launch intent, "way" into loginWay and "extra"
 * into extraData, when the activity calls ARouter's inject.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.login.forget;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ForgetPassActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ForgetPassActivity substitute = (ForgetPassActivity)target;
    // A missing "way" extra leaves the field's current value, 0 by default.
    substitute.loginWay = substitute.getIntent().getIntExtra("way", substitute.loginWay);
    substitute.extraData = substitute.getIntent().getStringExtra("extra");
  }
}
