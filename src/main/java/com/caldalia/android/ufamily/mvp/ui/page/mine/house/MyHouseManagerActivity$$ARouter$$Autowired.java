/*
 * Copies address and roomId from the launching Intent into MyHouseManagerActivity when ARouter
 * injects it.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.house;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyHouseManagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyHouseManagerActivity substitute = (MyHouseManagerActivity)target;
    // A missing "address" extra leaves null, which the member rows then print as the text "null".
    substitute.address = substitute.getIntent().getStringExtra("address");
    // A missing "roomId" extra keeps the field's value, which is 0 for a fresh int.
    substitute.roomId = substitute.getIntent().getIntExtra("roomId", substitute.roomId);
  }
}
