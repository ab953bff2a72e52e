/*
 * Fills PickCommunityIdActivity's @Autowired field "way" from the launching Intent when ARouter's
 * inject is called on that activity.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PickCommunityIdActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PickCommunityIdActivity substitute = (PickCommunityIdActivity)target;
    // If the Intent has no "way" extra, the field's current value is passed as the default, so it
    // stays unchanged.
    substitute.way = substitute.getIntent().getIntExtra("way", substitute.way);
  }
}
