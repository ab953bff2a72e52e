/*
 * Copies the intent extras of OrderEvaluateEditActivity into its Autowired fields when ARouter
 * injects the activity.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.evaluate;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderEvaluateEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderEvaluateEditActivity substitute = (OrderEvaluateEditActivity)target;
    // orderId keeps its current value when the extra is absent, while each of the three strings
    // becomes null when its extra is missing.
    substitute.orderId = substitute.getIntent().getIntExtra("orderId", substitute.orderId);
    substitute.avatarUrl = substitute.getIntent().getStringExtra("avatarUrl");
    substitute.serviceName = substitute.getIntent().getStringExtra("serviceName");
    substitute.servicePrice = substitute.getIntent().getStringExtra("servicePrice");
  }
}
