/*
 * Fills OrderCreateActivity's serviceInfo from the launching intent's "params" extra and count
 * from its "count" extra when ARouter injection runs on the activity.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.ufamily.mvp.http.entity.result.ServiceResult;

public class OrderCreateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderCreateActivity substitute = (OrderCreateActivity)target;
    substitute.serviceInfo = (ServiceResult.ServiceInfo)substitute.getIntent().getSerializableExtra("params");
    // The field's current value is the fallback, so count stays 1 from its initializer when no
    // "count" extra was sent.
    substitute.count = substitute.getIntent().getIntExtra("count", substitute.count);
  }
}
