/*
 * Fills ServiceDetailActivity's serviceId and serviceType from the launching intent's integer
 * extras. Called through ARouter's inject, it casts the target to the activity and reads each
 * extra by its field name.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ServiceDetailActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ServiceDetailActivity substitute = (ServiceDetailActivity) target;
        // The current field value is the default, so a missing extra leaves serviceId and
        // serviceType unchanged; serviceType then stays 0.
        substitute.serviceId = substitute.getIntent().getIntExtra("serviceId", substitute.serviceId);
        substitute.serviceType = substitute.getIntent().getIntExtra("serviceType", substitute.serviceType);
    }
}
