/*
 * When ARouter injects a PersonDynamicActivity, reads the "userId" int extra from its launch
 * intent into the activity's userId field.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.person;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonDynamicActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonDynamicActivity substitute = (PersonDynamicActivity)target;
    // The field's own value is the fallback, so a launch without the extra leaves userId at its
    // initial -1.
    substitute.userId = substitute.getIntent().getIntExtra("userId", substitute.userId);
  }
}
