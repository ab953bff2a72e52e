/*
 * Copies route extras into PsdLoginActivity's fields when ARouter injection is requested for it.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.login;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class PsdLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PsdLoginActivity substitute = (PsdLoginActivity)target;
    // Reads the "phone" extra from the launching intent; when the extra is absent the field is
    // null, and initView then falls back to the saved phone.
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
