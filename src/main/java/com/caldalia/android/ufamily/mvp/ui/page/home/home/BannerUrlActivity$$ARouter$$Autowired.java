/*
 * Copies the "url" intent extra into BannerUrlActivity's url field when ARouter injects the
 * activity, which BannerUrlActivity.initData triggers before it reads url.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BannerUrlActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BannerUrlActivity substitute = (BannerUrlActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
