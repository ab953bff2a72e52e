/*
 * A JPush JCommonService subclass that adds no behaviour of its own.
 */
package com.caldalia.android.ufamily.jpush;

import cn.jpush.android.service.JCommonService;

public class MJService extends JCommonService {
    public MJService() {
        super();
    }

}
