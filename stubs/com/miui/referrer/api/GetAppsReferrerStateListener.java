/*
 * Stand-in for the listener interface of Xiaomi's GetApps install-referrer library (com.miui.referrer,
 * which no registry here serves). The AppsFlyer SDK implements it in a class that the JVM verifies when
 * the SDK starts, where Android resolves it only when used. The library's client is absent, so the SDK
 * skips that referrer, as on a device without it.
 */
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {

    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
