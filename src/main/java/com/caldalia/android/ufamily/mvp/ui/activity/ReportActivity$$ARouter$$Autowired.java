/*
 * Copies the extras of the Intent that launched a ReportActivity into its noteId, nickName and
 * noteContent fields when ARouter injects into it.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReportActivity substitute = (ReportActivity)target;
    // A missing noteId extra leaves the field's current value, but a missing string extra sets the
    // field to null.
    substitute.noteId = substitute.getIntent().getIntExtra("noteId", substitute.noteId);
    substitute.nickName = substitute.getIntent().getStringExtra("nickName");
    substitute.noteContent = substitute.getIntent().getStringExtra("noteContent");
  }
}
