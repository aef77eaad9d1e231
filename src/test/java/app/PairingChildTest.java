/*
 * Robolectric tests of the monitored phone's side of pairing, run against the Firebase Realtime
 * Database and the "Phone Pair Monitor" preferences. The first test checks that a new
 * ChildActivity stores a UID, writes a profile for it and shows that UID as a QR code. The second
 * test writes a paired profile into the database and follows the screens that result:
 * ChildActivity hands over to PairDoneActivity, and the buttons there unpair the phone and
 * navigate away. The static helpers idle and node are also used by ParentScannerTest. Every write
 * is followed by draining the main looper, so that database callbacks and posted view work run
 * before the assertions.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import com.dorvetec.notification.care.parental.monitor.activity.ChildActivity;
import com.dorvetec.notification.care.parental.monitor.activity.PairDoneActivity;
import com.dorvetec.notification.care.parental.monitor.activity.SelectAppsActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PairingChildTest {
    /**
     * This is the same preferences file the app uses, so the tests can read the UID, pairDone and
     * PairTime values that the activities store.
     */
    private final SharedPreferences preferences =
            RuntimeEnvironment.getApplication().getSharedPreferences("Phone Pair Monitor", Context.MODE_PRIVATE);

    /**
     * This runs every task queued on the main looper, which is where the tests wait for database
     * listeners and posted UI updates.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The node's value as the stand-in server holds it. */
    static Object node(String path) {
        // The anonymous listener can only capture an effectively final local, so a one-element
        // array carries the value back out.
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The value is read only after the looper runs the single-shot listener. If the callback
        // never fires, or onCancelled runs instead, the method returns null.
        idle();
        return value[0];
    }

    static String decode(Bitmap bitmap) throws Exception {
        // The pixels are copied as ARGB ints with a stride equal to the width, then turned into
        // luminance and thresholded before the QR reader runs. QRCodeReader throws when no code is
        // found, so a missing code fails the test.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void unpairedPhoneShowsItsIdAsQrCode() throws Exception {
        // setup takes the activity through create, start and resume before the database work is
        // drained.
        ChildActivity child = Robolectric.buildActivity(ChildActivity.class).setup().get();
        idle();
        assertTrue(child.injected);
        String uid = preferences.getString("UID", null);
        // The profile node is read back as a map, and its name must be the device model.
        assertEquals(Build.MODEL, ((Map<?, ?>) node("UserProfile/" + uid)).get("name"));
        // Once the code is drawn, the loader must be hidden.
        assertEquals(View.GONE, child.getBinding().qrLoader.getVisibility());
        assertEquals(uid, decode(((BitmapDrawable) child.getBinding().ivQrCode.getDrawable()).getBitmap()));
        // The default passed here is true, so this only passes if pairDone was explicitly stored
        // as false.
        assertFalse(preferences.getBoolean("pairDone", true));
        // The id is made once.
        Robolectric.buildActivity(ChildActivity.class).setup();
        // A second activity must reuse the stored UID instead of replacing it.
        assertEquals(uid, preferences.getString("UID", null));
    }

    @Test
    public void pairingOpensPairDoneAndClosingUnpairs() {
        ChildActivity child = Robolectric.buildActivity(ChildActivity.class).setup().get();
        idle();
        String uid = child.getUId();
        Map<String, Object> paired = new HashMap<>();
        paired.put("name", "Kid");
        paired.put("pairName", "Dad");
        paired.put("pair", true);
        // This writes the profile with pair set to true and the partner named "Dad", which the
        // open child screen picks up through its database listener.
        FirebaseDatabase.getInstance().getReference("UserProfile").child(uid).setValue(paired);
        idle();
        // The default passed here is false, so the flag must actually have been written as true.
        assertTrue(preferences.getBoolean("pairDone", false));
        assertTrue(child.isFinishing());
        Intent next = shadowOf(child).getNextStartedActivity();
        assertEquals(PairDoneActivity.class.getName(), next.getComponent().getClassName());

        // The activity is built from the captured intent so that any extras the child screen set
        // are carried over.
        PairDoneActivity done = Robolectric.buildActivity(PairDoneActivity.class, next).setup().get();
        idle();
        assertEquals("Paired to Dad device", done.getBinding().titleText.getText().toString());
        assertEquals(preferences.getString("PairTime", ""), ((android.widget.TextView) done.getBinding().timeText).getText().toString());
        // This guards the previous check, which would pass trivially if both the label and
        // PairTime were empty.
        assertFalse(preferences.getString("PairTime", "").isEmpty());

        // Pressing back must clear pair on the database node and switch the screen to its unpaired
        // layout.
        done.getBinding().backButton.performClick();
        idle();
        assertEquals(false, ((Map<?, ?>) node("UserProfile/" + uid)).get("pair"));
        assertEquals(View.GONE, done.getBinding().pairedLayout.getVisibility());
        assertEquals(View.GONE, done.getBinding().pairedCard.getVisibility());
        assertEquals(View.VISIBLE, done.getBinding().unpairedLayout.getVisibility());

        // getNextStartedActivity consumes intents in order, so each click's target is checked
        // right after that click.
        done.getBinding().actionButton.performClick();
        assertEquals(SelectAppsActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        done.getBinding().mainLayout.performClick();
        assertEquals(ChildActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }
}
