/*
 * Copies the "orderId" int extra and the "title" string extra from the target activity's launch
 * intent into its fields when ARouter injects the activity. A missing orderId keeps the field's
 * current value, and a missing title yields null. The list screen supplies both extras through
 * withInt and withString.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.gm;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class GMOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GMOrderDetailActivity substitute = (GMOrderDetailActivity)target;
    substitute.orderId = substitute.getIntent().getIntExtra("orderId", substitute.orderId);
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
