package availability;

import android.content.Context;

public interface AvailabilityChecker {
    /**
     * Returns the Play services status for the given minimum APK version; 0 means available.
     */
    int getStatus(Context context, int minApkVersion);
}
