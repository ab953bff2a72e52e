/*
 * Copies the launching Intent's "type" int extra into ActiveActivity.activityType when ARouter
 * injects it. If the extra is absent, getIntExtra returns the field's current value, so the
 * default 2 is kept.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.home.active;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActiveActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActiveActivity substitute = (ActiveActivity)target;
    substitute.activityType = substitute.getIntent().getIntExtra("type", substitute.activityType);
  }
}
