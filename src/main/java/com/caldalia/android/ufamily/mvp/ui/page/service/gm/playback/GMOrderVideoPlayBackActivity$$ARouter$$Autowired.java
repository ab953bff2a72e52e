/*
 * Fills GMOrderVideoPlayBackActivity's autowired fields from the launching intent: deviceInfo from
 * the Serializable extra "deviceInfo" and recordFile from the Parcelable extra "playbackFile".
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.gm.playback;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.ufamily.mvp.http.entity.helper.GMDeviceInfo;
import com.videogo.openapi.bean.EZDeviceRecordFile;

public class GMOrderVideoPlayBackActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        GMOrderVideoPlayBackActivity substitute = (GMOrderVideoPlayBackActivity)target;
        substitute.deviceInfo = (GMDeviceInfo)substitute.getIntent().getSerializableExtra("deviceInfo");
        // The key for recordFile differs from the field name, so a launcher must put the record
        // under "playbackFile"; if that extra is missing, the field is left null.
        substitute.recordFile = (EZDeviceRecordFile)substitute.getIntent().getParcelableExtra("playbackFile");
    }
}
