/*
 * Copies the "url" intent extra into the url field of a GMPreviewActivity when ARouter injects
 * that activity.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.gm;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GMPreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GMPreviewActivity substitute = (GMPreviewActivity)target;
    // A missing extra turns the "" default into null, which the activity's isEmpty check also
    // treats as empty.
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
