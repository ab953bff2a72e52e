/*
 * Reads ForgetPassFragment's "pos" and "type" arguments into position and type when the fragment
 * calls ARouter's inject.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.login.forget;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ForgetPassFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ForgetPassFragment substitute = (ForgetPassFragment)target;
    // Bundle.getInt returns 0 for a missing key, so an absent "pos" opens the phone page.
    substitute.position = substitute.getArguments().getInt("pos");
    substitute.type = substitute.getArguments().getInt("type");
  }
}
