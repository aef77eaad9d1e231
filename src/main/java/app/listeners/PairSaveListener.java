/*
 * When the scanner's animation ends, records the pairing locally and marks it in Firebase. The
 * scanned code becomes pairUid and the time is saved as text. The flag listener is detached, then
 * the node under the scanned code gets the names and pair true; ScannerResultListener handles the
 * write result.
 */
package app.listeners;

import android.animation.Animator;

import com.dorvetec.notification.care.parental.monitor.activity.ScannerActivity;
import com.google.firebase.database.DatabaseReference;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

public final class PairSaveListener implements Animator.AnimatorListener {
    public final ScannerActivity activity;
    public final String pairName;

    public PairSaveListener(ScannerActivity activity, String pairName) {
        this.activity=activity;
        this.pairName=pairName;

    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        String pairUid = activity.getLastCode();

        activity.getEditor().putString("pairUid", pairUid).apply();
        activity.getEditor().putString("pairName", pairName).apply();
        activity.getEditor().putBoolean("secoundTimePair", true).apply();
        Calendar calendar = Calendar.getInstance();
        // Uses the device's default locale and time zone; HH is the 24-hour hour, so the am/pm
        // marker follows a 24-hour time.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm aaa");
        String strDate = sdf.format(calendar.getTime());
        activity.getEditor().putString("PairTime", strDate).apply();

        // Detached from getReference before the write below changes a child of that reference.
        activity.getReference().removeEventListener(activity.getFlagListener());

        HashMap<String, Object> hashMap = new HashMap<>();
        // "name" holds the name given to this listener, and "pairName" holds this device's stored
        // UserName, or "" if none. PairStatusListener kind 0 reads pairName from such a map as the
        // partner's name.
        hashMap.put("name", pairName);
        hashMap.put("pairName", activity.getSharedPreferences().getString("UserName", ""));
        hashMap.put("pair", true);

        DatabaseReference databaseReference = activity.getReference()
                .child(activity.getLastCode());

        (databaseReference.setValue(hashMap))
                .addOnCompleteListener(new ScannerResultListener(activity, 2));
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
