/*
 * Copies the "type" and "step" ints from SmsAccountFragment's arguments bundle into its sceneType
 * and step fields.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SmsAccountFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SmsAccountFragment substitute = (SmsAccountFragment)target;
    // The arguments bundle must already be set. A missing key reads as 0, which applySceneViews
    // treats as an unknown scene or step.
    substitute.sceneType = substitute.getArguments().getInt("type");
    substitute.step = substitute.getArguments().getInt("step");
  }
}
