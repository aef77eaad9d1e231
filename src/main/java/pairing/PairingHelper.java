package pairing;

import com.dorvetec.notification.care.parental.monitor.activity.ParentActivity;

public final class PairingHelper {
    public final ParentActivity activity;

    public PairingHelper(ParentActivity activity) {
        this.activity = activity;
    }
}
