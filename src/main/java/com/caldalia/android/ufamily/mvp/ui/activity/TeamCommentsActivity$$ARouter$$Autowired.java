/*
 * Copies the team employee id from the launching Intent's extras into the target
 * TeamCommentsActivity when ARouter injects that activity.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TeamCommentsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeamCommentsActivity substitute = (TeamCommentsActivity)target;
    // The field's current value is passed as the default, so when the extra is absent teamEmpId
    // keeps whatever it already holds.
    substitute.teamEmpId = substitute.getIntent().getIntExtra("EXTRA_KEY_TEAM_EMP_ID", substitute.teamEmpId);
  }
}
