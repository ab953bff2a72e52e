/*
 * Fills CommunityUpdateActivity's pickAction from its launching intent whenever ARouter's inject
 * is called on that activity.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.community;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class CommunityUpdateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommunityUpdateActivity substitute = (CommunityUpdateActivity)target;
    // The field's current value is the fallback, so with no "pickAction" extra it keeps 0, or
    // whatever it held before.
    substitute.pickAction = substitute.getIntent().getIntExtra("pickAction", substitute.pickAction);
  }
}
