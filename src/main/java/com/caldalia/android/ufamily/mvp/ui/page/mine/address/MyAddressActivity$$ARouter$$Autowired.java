/*
 * ARouter injector for MyAddressActivity. inject reads the boolean extra isPick from the launching
 * intent and keeps the field's current value when the extra is absent.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.address;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class MyAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a MyAddressActivity.
    MyAddressActivity substitute = (MyAddressActivity)target;
    substitute.isPick = substitute.getIntent().getBooleanExtra("isPick", substitute.isPick);
  }
}
