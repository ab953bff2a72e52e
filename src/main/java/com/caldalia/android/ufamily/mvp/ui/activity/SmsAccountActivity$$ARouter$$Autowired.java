/*
 * Copies four intent extras into the matching fields of a SmsAccountActivity. The two int fields
 * keep their current value when the extra is absent. The two string fields become null when the
 * extra is absent.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SmsAccountActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SmsAccountActivity substitute = (SmsAccountActivity)target;
    substitute.loginType = substitute.getIntent().getIntExtra("loginType", substitute.loginType);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.openId = substitute.getIntent().getStringExtra("openId");
    substitute.authCode = substitute.getIntent().getStringExtra("authCode");
  }
}
