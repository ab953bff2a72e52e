/*
 * Fills MyHouseMemberAddActivity.roomId from the launching intent's "roomId" int extra when
 * ARouter injects the activity. A missing extra keeps the field's current value, which is 0 unless
 * already set.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.house;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class MyHouseMemberAddActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyHouseMemberAddActivity substitute = (MyHouseMemberAddActivity)target;
    substitute.roomId = substitute.getIntent().getIntExtra("roomId", substitute.roomId);
  }
}
