/*
 * Copies the launch intent's extras into UserinfoEditActivity's fields when ARouter injection
 * runs. The title, hint and text fields become null when their extra is absent.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.update;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class UserinfoEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserinfoEditActivity substitute = (UserinfoEditActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.hint = substitute.getIntent().getStringExtra("hint");
    substitute.text = substitute.getIntent().getStringExtra("text");
    // The current field value is passed as the default, so a missing extra leaves maxCount at 0
    // and inputType at 1.
    substitute.maxCount = substitute.getIntent().getIntExtra("maxCount", substitute.maxCount);
    substitute.inputType = substitute.getIntent().getIntExtra("inputType", substitute.inputType);
  }
}
