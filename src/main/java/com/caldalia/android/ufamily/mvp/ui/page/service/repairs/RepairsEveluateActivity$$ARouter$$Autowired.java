/*
 * Copies intent extras into RepairsEveluateActivity's injectable fields. inject casts the target
 * and reads the int extra "repairId"; when the extra is absent, the field keeps its current value,
 * which is 0 unless it was set earlier.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.repairs;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RepairsEveluateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RepairsEveluateActivity substitute = (RepairsEveluateActivity)target;
    substitute.repairId = substitute.getIntent().getIntExtra("repairId", substitute.repairId);
  }
}
