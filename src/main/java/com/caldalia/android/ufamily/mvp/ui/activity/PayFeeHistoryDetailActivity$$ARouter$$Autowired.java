/*
 * Fills PayFeeHistoryDetailActivity.result from the launching intent's serializable extra
 * "result", the key PayFeeHistoryActivity uses when it opens the detail screen.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.ufamily.mvp.http.entity.result.PayFeeResult;

public class PayFeeHistoryDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayFeeHistoryDetailActivity substitute = (PayFeeHistoryDetailActivity)target;
    // If the extra is absent, result stays null, which the activity checks for. An extra of any
    // other class would fail this cast.
    substitute.result = (PayFeeResult) substitute.getIntent().getSerializableExtra("result");
  }
}
