/*
 * Copies OrderResultActivity's launch extras into its fields. type and orderId are ints that keep
 * their current values when the extra is absent, while appointmentTime and orderNo become null
 * without an extra.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.order;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class OrderResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an OrderResultActivity, or this cast fails.
    OrderResultActivity substitute = (OrderResultActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.appointmentTime = substitute.getIntent().getStringExtra("appointmentTime");
    substitute.orderId = substitute.getIntent().getIntExtra("orderId", substitute.orderId);
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
  }
}
