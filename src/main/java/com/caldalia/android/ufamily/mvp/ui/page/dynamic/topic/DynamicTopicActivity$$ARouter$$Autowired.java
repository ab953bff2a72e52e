/*
 * Copies the "topicId" intent extra into a DynamicTopicActivity's topicId field when ARouter
 * injects into it.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.topic;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DynamicTopicActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DynamicTopicActivity substitute = (DynamicTopicActivity)target;
    // The field's current value is the default, so a missing extra leaves topicId unchanged.
    substitute.topicId = substitute.getIntent().getIntExtra("topicId", substitute.topicId);
  }
}
