package availability;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/**
 * Asks the installed Play services through GoogleApiAvailabilityLight.
 */
public final class DefaultAvailabilityChecker implements AvailabilityChecker {
    public static final DefaultAvailabilityChecker INSTANCE = new DefaultAvailabilityChecker();

    @Override
    public int getStatus(Context context, int minApkVersion) {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, minApkVersion);
    }
}
