/*
 * Fills CommunityNoticeActivity's fragmentKey from the EXTRA_KEY_FRAGMENT extra and its result
 * from the serializable "result" extra. Either field becomes null when its extra is absent.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.property.notice;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityNoticeResult;

public class CommunityNoticeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommunityNoticeActivity substitute = (CommunityNoticeActivity)target;
    substitute.fragmentKey = substitute.getIntent().getStringExtra("EXTRA_KEY_FRAGMENT");
    // The cast throws ClassCastException if the extra holds a different serializable type.
    substitute.result = (CommunityNoticeResult) substitute.getIntent().getSerializableExtra("result");
  }
}
