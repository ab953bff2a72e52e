/*
 * Fills the autowired fields of DoorAccessPassActivity from its launch intent. If their extra is
 * absent, type and status keep their current values, while result, roomId and roomName become
 * null. The activity runs it through ARouter.inject in getLayoutId.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.house.door;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.ufamily.mvp.http.entity.result.OuLuPassResult;

public class DoorAccessPassActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DoorAccessPassActivity substitute = (DoorAccessPassActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.status = substitute.getIntent().getIntExtra("status", substitute.status);
    substitute.result = (OuLuPassResult) substitute.getIntent().getSerializableExtra("result");
    substitute.roomId = substitute.getIntent().getStringExtra("roomId");
    substitute.roomName = substitute.getIntent().getStringExtra("roomName");
  }
}
