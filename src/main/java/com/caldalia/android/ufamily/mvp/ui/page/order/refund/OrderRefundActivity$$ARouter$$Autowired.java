/*
 * Fills an OrderRefundActivity from the intent that opened it. The int extra "refundType" and the
 * serializable extra "order" are copied into the activity's fields; the activity calls this from
 * getLayoutId.
 */
package com.caldalia.android.ufamily.mvp.ui.page.order.refund;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderDetailResult;

public class OrderRefundActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderRefundActivity substitute = (OrderRefundActivity)target;
    // The field's current value is the default, so a missing extra leaves refundType as it was (0
    // on a fresh activity).
    substitute.refundType = substitute.getIntent().getIntExtra("refundType", substitute.refundType);
    // A missing "order" extra leaves orderDetail null.
    substitute.orderDetail = (OrderDetailResult) substitute.getIntent().getSerializableExtra("order");
  }
}
