/*
 * Fills the detail activity's result field from the launching Intent's "result" extra when ARouter
 * injects that activity.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.fee;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.ufamily.mvp.http.entity.resultbak.PayFeeResult;

public class PayFeeHistoryDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayFeeHistoryDetailActivity substitute = (PayFeeHistoryDetailActivity)target;
    // A missing extra leaves result null, and an extra of another Serializable type throws
    // ClassCastException at this cast.
    substitute.result = (PayFeeResult) substitute.getIntent().getSerializableExtra("result");
  }
}
