/*
 * Copies the route's "type" integer extra from the target activity's launch intent into its type
 * field when ARouter injects the activity. If the extra is absent, the field keeps its current
 * value.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.gm;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class GMOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GMOrderActivity substitute = (GMOrderActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
