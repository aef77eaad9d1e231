/*
 * Robolectric tests of the parent phone's side of pairing. ParentActivity opens ScannerActivity
 * either from a camera card or from an image picked in a gallery result. The scanner decodes the
 * child's QR code, looks up UserProfile for that id and links the two phones. childCode creates a
 * real ChildActivity, so the scanned id and bitmap come from the app itself. camera feeds frames
 * through CameraFrameSource, and upload saves a PNG and returns it as a picker result. Further
 * tests cover the refusal toasts, the texts chosen by the share extra, and destroyed screens
 * ignoring later database writes.
 */
package app;

import static app.PairingChildTest.idle;
import static app.PairingChildTest.node;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import com.dorvetec.notification.care.parental.monitor.R;
import com.dorvetec.notification.care.parental.monitor.activity.ChildActivity;
import com.dorvetec.notification.care.parental.monitor.activity.PairDoneActivity;
import com.dorvetec.notification.care.parental.monitor.activity.ParentActivity;
import com.dorvetec.notification.care.parental.monitor.activity.ScannerActivity;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;

import camera.CameraFrameSource;

@RunWith(RobolectricTestRunner.class)
public class ParentScannerTest {
    /**
     * The tests grant this runtime permission before building ParentActivity. Where it is left
     * ungranted, the test expects the activity to request it.
     */
    private static final String NOTIFY = "android.permission.POST_NOTIFICATIONS";
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = app.getSharedPreferences("Phone Pair Monitor", Context.MODE_PRIVATE);
    /**
     * The child screen is kept so that the scan test can check it moved on to PairDoneActivity.
     */
    private ChildActivity child;
    private String childId;

    /** The monitored phone's QR code. */
    private Bitmap childCode() {
        // Building the child writes its UID to the shared preferences, which the parent screens
        // later read from the same file.
        child = Robolectric.buildActivity(ChildActivity.class).setup().get();
        idle();
        childId = child.getUId();
        return ((BitmapDrawable) child.getBinding().ivQrCode.getDrawable()).getBitmap();
    }

    /** A parent screen that may post notifications, so it asks for nothing. */
    private ParentActivity parent() {
        // The permission is granted before the build, so the activity has no permission request to
        // make.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(NOTIFY);
        return Robolectric.buildActivity(ParentActivity.class).setup().get();
    }

    private ScannerActivity camera(Bitmap... frames) {
        ParentActivity parent = parent();
        // Clicking this card must start ScannerActivity. The scanner is then built from that exact
        // intent.
        parent.findViewById(R.id.cardView4).performClick();
        Intent scan = shadowOf(parent).getNextStartedActivity();
        assertEquals(ScannerActivity.class.getName(), scan.getComponent().getClassName());
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, scan).setup().get();
        // The frames are pushed in order only after setup, so the scanner is already listening.
        // The idle call that follows processes them.
        for (Bitmap frame : frames) {
            CameraFrameSource.show(frame);
        }
        idle();
        return scanner;
    }

    private ScannerActivity upload(Bitmap picture) throws Exception {
        // PNG is lossless, so the quality value has no effect and the decoded pixels match the
        // child's bitmap.
        File file = File.createTempFile("code", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ParentActivity parent = parent();
        ShadowActivity shadow = shadowOf(parent);
        parent.findViewById(R.id.cardView5).performClick();
        // This answers the picker request with the file's URI as a successful result, as if a user
        // had chosen the image. ParentActivity then starts the scanner, and its intent is taken
        // next.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class,
                shadow.getNextStartedActivity()).setup().get();
        idle();
        return scanner;
    }

    @Test
    public void scanOfChildCodePairsBoth() {
        Bitmap code = childCode();
        // The parent gets a UID different from the child's, so the same-id refusal does not
        // trigger, and "Dad" is the name that ends up written into the child's pairName.
        preferences.edit().putString("UID", "parent-phone").putString("UserName", "Dad").commit();
        // A frame without a code is passed over.
        ScannerActivity scanner = camera(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888), code);
        // The virtual clock is moved seven seconds on, so any delayed steps after the scan also
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(childId, preferences.getString("pairUid", null));
        // The parent stores the child's id and the child's profile name, which the child set to
        // the device model.
        assertEquals(Build.MODEL, preferences.getString("pairName", null));
        Map<?, ?> node = (Map<?, ?>) node("UserProfile/" + childId);
        assertEquals(true, node.get("pair"));
        assertEquals("Dad", node.get("pairName"));
        // Exactly one toast appears, which shows that the blank frame produced no message of its
        // own.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(app.getString(R.string.paired), ShadowToast.getTextOfLatestToast());
        // The scanner returns to ParentActivity, while the still-listening child screen opens
        // PairDoneActivity.
        assertEquals(ParentActivity.class.getName(), shadowOf(scanner).getNextStartedActivity().getComponent().getClassName());
        assertEquals(PairDoneActivity.class.getName(), shadowOf(child).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownCodeDoesNotMatch() {
        Bitmap code = childCode();
        preferences.edit().putString("UID", "parent-phone").commit();
        // With the profile deleted, the scanned id has no node, so the scanner reports a mismatch.
        FirebaseDatabase.getInstance().getReference("UserProfile").child(childId).setValue(null);
        ScannerActivity scanner = camera(code);
        assertEquals("Qr code not match", ShadowToast.getTextOfLatestToast());
        // The scanner only has to be finishing after six seconds of virtual time, not at the
        // moment the toast appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void ownCodeIsRefused() throws Exception {
        // The UID is not changed here, so the parent reads the same preferences UID as the child
        // and the scanned code is its own.
        ScannerActivity scanner = upload(childCode());
        assertEquals("Both device use same google id please use different id", ShadowToast.getTextOfLatestToast());
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void pictureWithoutCodeIsRefused() throws Exception {
        // A blank 50 by 50 bitmap holds no code, so decoding fails and the upload is refused.
        ScannerActivity scanner = upload(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888));
        assertEquals("Upload valid qr code", ShadowToast.getTextOfLatestToast());
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void parentShowsTextsByShare() {
        // No permission is granted and there is no share extra, so the activity shows the partner
        // title and requests the notification permission.
        ParentActivity partner = Robolectric.buildActivity(ParentActivity.class).setup().get();
        assertEquals(app.getString(R.string.title_partner), partner.binding.titleText.getText().toString());
        assertNotNull(partner.localRepository);
        assertEquals(NOTIFY, shadowOf(partner).getLastRequestedPermission().requestedPermissions[0]);
        // A share extra of 0 switches the activity to the child title and the child intro text in
        // the info dialog.
        ParentActivity parent = Robolectric.buildActivity(ParentActivity.class,
                new Intent(app, ParentActivity.class).putExtra("share", 0)).setup().get();
        assertEquals(app.getString(R.string.title_child), parent.binding.titleText.getText().toString());
        parent.binding.infoButton.performClick();
        assertEquals(app.getString(R.string.pair_get_intro_child),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        parent.findViewById(R.id.ivBack).performClick();
        assertTrue(parent.isFinishing());
    }

    @Test
    public void closedScreensStopListening() {
        // The ids are preset so the screens built below listen on known database nodes.
        preferences.edit().putString("UID", "closed-child").putString("pairUid", "closed-parent").commit();
        DatabaseReference users = FirebaseDatabase.getInstance().getReference("UserProfile");
        // The activity is destroyed right after setup. The write that follows would otherwise
        // start PairDoneActivity, so the null result shows its listener was removed.
        ChildActivity closedChild = Robolectric.buildActivity(ChildActivity.class).setup().destroy().get();
        users.child("closed-child").child("pair").setValue(true);
        idle();
        assertNull(shadowOf(closedChild).getNextStartedActivity());
        PairDoneActivity done = Robolectric.buildActivity(PairDoneActivity.class).setup().destroy().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(NOTIFY);
        ParentActivity parent = Robolectric.buildActivity(ParentActivity.class).setup().destroy().get();
        // These writes would change the done screen's layout and the parent's pairName if their
        // listeners were still attached.
        users.child("closed-child").child("pair").setValue(false);
        users.child("closed-parent").child("name").setValue("Mum");
        idle();
        assertEquals(View.GONE, done.getBinding().unpairedLayout.getVisibility());
        assertNull(parent.pairName);
    }
}
