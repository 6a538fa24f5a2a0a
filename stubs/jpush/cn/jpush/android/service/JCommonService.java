// Stand-in for JPush's JCommonService (cn.jpush.android.service), Jiguang's push SDK, which Maven
// Central does not serve. The app subclasses it without members so the manifest can name a service
// that the SDK's core binds to; with no push core here it is a plain service that offers no binding.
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
