/*
 * Fills the list screen's deviceInfo field from the launching intent's serializable extra
 * "deviceInfo", which the screen needs before it queries recordings. If the extra is absent the
 * field stays null, and a value of another type makes the cast throw.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.gm.playback;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.ufamily.mvp.http.entity.helper.GMDeviceInfo;

public class GMOrderVideoPlayBackListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GMOrderVideoPlayBackListActivity substitute = (GMOrderVideoPlayBackListActivity)target;
    substitute.deviceInfo = (GMDeviceInfo) substitute.getIntent().getSerializableExtra("deviceInfo");
  }
}
