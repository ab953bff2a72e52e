/*
 * Fills DynamicDetailActivity's route fields from the launching intent: dynamicId from the int
 * extra "dynamicId" and dynamicResult from the serializable extra "dynamic".
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.detail;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class DynamicDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DynamicDetailActivity substitute = (DynamicDetailActivity)target;
    // Uses the field's current value as the default, so dynamicId keeps -1 when the extra is
    // absent.
    substitute.dynamicId = substitute.getIntent().getIntExtra("dynamicId", substitute.dynamicId);
    // Yields null when no "dynamic" extra was sent; a serializable of another type fails the cast.
    substitute.dynamicResult = (com.caldalia.android.ufamily.mvp.http.entity.result.DynamicResult) substitute.getIntent().getSerializableExtra("dynamic");
  }
}
