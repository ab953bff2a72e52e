/*
 * Copies the launching intent's "type" int extra into PayFeeActivity's type field, keeping the
 * field's current value when the extra is absent. The activity triggers this through ARouter's
 * inject call in getLayoutId.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.fee;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayFeeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayFeeActivity substitute = (PayFeeActivity)target;
    // Because the current field value is the default, a launch without the extra leaves type at 1.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
