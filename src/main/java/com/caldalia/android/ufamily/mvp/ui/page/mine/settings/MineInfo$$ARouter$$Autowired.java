package com.caldalia.android.ufamily.mvp.ui.page.mine.settings;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies intent extras into MineInfo fields. A missing extra keeps the field default: editType
 * null.
 */
public class MineInfo$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MineInfo substitute = (MineInfo)target;
        substitute.editType = substitute.getIntent().getStringExtra("EXTRA_KEY_EDIT_MINE");
    }
}
