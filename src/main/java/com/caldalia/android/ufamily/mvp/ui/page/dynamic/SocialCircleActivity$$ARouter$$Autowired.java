/*
 * Copies intent extras into SocialCircleActivity's @Autowired fields when ARouter injects the
 * activity. Each field reads the extra stored under its annotation name, or under the field's own
 * name when none is given. Int fields fall back to their current value when the extra is absent.
 * String and serializable fields become null in that case.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.ufamily.mvp.http.entity.result.DynamicResult;

public class SocialCircleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SocialCircleActivity substitute = (SocialCircleActivity)target;
    substitute.fragmentKey = substitute.getIntent().getStringExtra("FRAGMENT_KEY");
    substitute.cardBean = (DynamicResult) substitute.getIntent().getSerializableExtra("FRAGMENT_KEY_CARD_BEAN");
    // The field's current value is the default, so a missing dynamicId extra leaves the field as
    // it was.
    substitute.dynamicId = substitute.getIntent().getIntExtra("dynamicId", substitute.dynamicId);
    substitute.dynamicResult = (DynamicResult) substitute.getIntent().getSerializableExtra("dynamicResult");
    substitute.userId = substitute.getIntent().getIntExtra("EXTRA_KEY_USER_ID", substitute.userId);
    substitute.orderMineIndex = substitute.getIntent().getIntExtra("EXTRA_KEY_ORDER_MINE_INDEX", substitute.orderMineIndex);
    substitute.media = substitute.getIntent().getStringExtra("media");
  }
}
