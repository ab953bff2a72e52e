/*
 * Fills CommunityServiceWebActivity's url, type and articleId from launch intent extras of the
 * same names. For the two ints, the field's current value is the default, so a missing extra
 * leaves the field unchanged.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.community;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommunityServiceWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommunityServiceWebActivity substitute = (CommunityServiceWebActivity)target;
    // A missing url extra makes url null.
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.articleId = substitute.getIntent().getIntExtra("articleId", substitute.articleId);
  }
}
