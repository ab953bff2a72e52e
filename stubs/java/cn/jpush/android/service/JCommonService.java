/*
 * Stand-in for JPush's JCommonService (JPush is served by no public registry). In JPush an app
 * declares a subclass of it in its manifest so the push SDK has a long-lived service to run in;
 * with no push SDK here it is a plain service that binds to nothing.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
