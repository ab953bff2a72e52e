/*
 * Copies the "result" intent extra into the orderDetailResult field of a GMOrderVideoActivity when
 * ARouter injects that activity.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.gm;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.ufamily.mvp.http.entity.result.GMOrderDetailResult;

public class GMOrderVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GMOrderVideoActivity substitute = (GMOrderVideoActivity)target;
    // A missing extra leaves the field null, and the activity's initData then shows an error and
    // leaves the page.
    substitute.orderDetailResult = (GMOrderDetailResult) substitute.getIntent().getSerializableExtra("result");
  }
}
