/*
 * Fills JoinActivity.entryType from the launching intent's int extra named type when ARouter
 * injects the activity; with no such extra the field keeps its current value, so an untouched
 * field stays 0.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JoinActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JoinActivity substitute = (JoinActivity)target;
    substitute.entryType = substitute.getIntent().getIntExtra("type", substitute.entryType);
  }
}
