// Stand-in for Android_CN_OAID's DeviceIdentifier (com.github.gzuliyujiang.oaid). The phone vendors' advertising-id
// services are not rebuilt: register() only keeps the application that asked.
package com.github.gzuliyujiang.oaid;

import android.app.Application;

public final class DeviceIdentifier {
    private static Application application;

    private DeviceIdentifier() {
    }

    /** Called once the user has accepted the privacy policy. */
    public static void register(Application app) {
        application = app;
    }
}
