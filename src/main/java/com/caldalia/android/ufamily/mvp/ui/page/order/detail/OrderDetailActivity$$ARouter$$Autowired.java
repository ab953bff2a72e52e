/*
 * Fills OrderDetailActivity.orderId from the int extra "orderId" of the activity's launch intent,
 * and keeps the field's current value when the extra is missing. It fetches a SerializationService
 * from ARouter before doing so.
 */
package com.caldalia.android.ufamily.mvp.ui.page.order.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailActivity substitute = (OrderDetailActivity)target;
    substitute.orderId = substitute.getIntent().getIntExtra("orderId", substitute.orderId);
  }
}
