/*
 * Fills MyAddressEditActivity's addressResult from the launching intent's serializable
 * "addressResult" extra when ARouter injects into the activity. The field stays null when no such
 * extra was sent, and the activity reads null as add mode.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.address;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyAddressResult;

public class MyAddressEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyAddressEditActivity substitute = (MyAddressEditActivity)target;
    substitute.addressResult = (MyAddressResult)substitute.getIntent().getSerializableExtra("addressResult");
  }
}
