/*
 * Sets MainActivity.refreshOnStart from the launching intent's boolean extra EXTRA_KEY_REFRESH
 * when ARouter injects the activity; with no such extra the field keeps its current value, false
 * unless set earlier.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    substitute.refreshOnStart = substitute.getIntent().getBooleanExtra("EXTRA_KEY_REFRESH", substitute.refreshOnStart);
  }
}
