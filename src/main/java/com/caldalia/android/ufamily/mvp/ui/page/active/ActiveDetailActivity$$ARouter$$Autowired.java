/*
 * Copies routing arguments into ActiveDetailActivity when the router injects it; only the event id
 * is read from the launching intent.
 */
package com.caldalia.android.ufamily.mvp.ui.page.active;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActiveDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActiveDetailActivity substitute = (ActiveDetailActivity)target;
    // With no "id" extra, eventId keeps its current value, which is 0 for a fresh activity.
    substitute.eventId = substitute.getIntent().getIntExtra("id", substitute.eventId);
  }
}
