/*
 * Fills EventDetailActivity's eventId from the Intent that started it. inject casts the target to
 * that activity and reads the int extra "EXTRA_KEY_ID". If the extra is absent, the field keeps
 * its current value as the default.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EventDetailActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EventDetailActivity substitute = (EventDetailActivity)target;
    substitute.eventId = substitute.getIntent().getIntExtra("EXTRA_KEY_ID", substitute.eventId);
  }
}
