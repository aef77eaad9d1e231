package com.google.android.gms.common.api;

/**
 * Stand-in for the shrunk Play services API client interface: whether the client needs Play
 * services, and the oldest Play services APK version it works with.
 */
public interface g_2 {
    boolean requiresGooglePlayServices();

    int getMinApkVersion();
}
