/*
 * Fills KeeperReportActivity.keeperId from the launching Intent's "keeperId" int extra, and keeps
 * the field's current value when the extra is absent. It runs when KeeperReportActivity calls
 * ARouter's inject.
 */
package com.caldalia.android.ufamily.mvp.ui.page.keeper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class KeeperReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    KeeperReportActivity substitute = (KeeperReportActivity)target;
    // The current field value is the fallback, so a missing extra leaves keeperId unchanged.
    substitute.keeperId = substitute.getIntent().getIntExtra("keeperId", substitute.keeperId);
  }
}
