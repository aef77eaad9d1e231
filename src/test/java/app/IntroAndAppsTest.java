package app;

import static app.PairingChildTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.widget.ImageView;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvetec.notification.care.parental.monitor.R;
import com.dorvetec.notification.care.parental.monitor.activity.ChildActivity;
import com.dorvetec.notification.care.parental.monitor.activity.IntroActivity;
import com.dorvetec.notification.care.parental.monitor.activity.ParentActivity;
import com.dorvetec.notification.care.parental.monitor.activity.PrivacyPolicyActivity;
import com.dorvetec.notification.care.parental.monitor.activity.SelectAppsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import app.model.AppEntry;

@RunWith(RobolectricTestRunner.class)
public class IntroAndAppsTest {
    private final SharedPreferences preferences =
            RuntimeEnvironment.getApplication().getSharedPreferences("Phone Pair Monitor", Context.MODE_PRIVATE);

    private static Intent opened(Activity activity, Class<?> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void assertDots(IntroActivity intro, int current) {
        for (int i = 0; i < 3; i++) {
            int drawn = shadowOf(((ImageView) intro.dotsLayout.getChildAt(i)).getDrawable()).getCreatedFromResId();
            assertEquals(i == current ? R.drawable.dot_active : R.drawable.dot_inactive, drawn);
        }
    }

    @Test
    public void nextTwiceThenDoneEndsTheIntro() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertDots(intro, 0);
        intro.getBtnNext().performClick();
        assertEquals(1, intro.getViewPager().getCurrentItem());
        assertEquals("NEXT", intro.getBtnNext().getText().toString());
        assertDots(intro, 1);
        intro.getBtnNext().performClick();
        assertEquals("DONE", intro.getBtnNext().getText().toString());
        assertDots(intro, 2);
        assertFalse(intro.isFinishing());
        intro.getBtnNext().performClick();
        assertTrue(preferences.getBoolean("intro", false));
        opened(intro, PrivacyPolicyActivity.class);
        assertTrue(intro.isFinishing());
    }

    @Test
    public void skipEndsTheIntroAndLaterStartsGoPastIt() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        intro.findViewById(R.id.btnSkip).performClick();
        assertTrue(preferences.getBoolean("intro", false));
        opened(intro, PrivacyPolicyActivity.class);
        IntroActivity again = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertTrue(again.isFinishing());
        opened(again, PrivacyPolicyActivity.class);
    }

    @Test
    public void eachRoleOpensItsScreen() {
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        policy.findViewById(R.id.btnPartner).performClick();
        assertEquals(1, opened(policy, ParentActivity.class).getIntExtra("share", -1));
        policy.findViewById(R.id.btnChild).performClick();
        assertEquals(0, opened(policy, ParentActivity.class).getIntExtra("share", -1));
        policy.findViewById(R.id.btnMonitored).performClick();
        opened(policy, ChildActivity.class);
    }

    private static void addApps() {
        for (String name : new String[] {"Chat", "Mail", "Maps"}) {
            ResolveInfo info = new ResolveInfo();
            info.nonLocalizedLabel = name;
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "com." + name.toLowerCase();
            info.activityInfo.name = "Main";
            info.activityInfo.applicationInfo = new ApplicationInfo();
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
        }
    }

    private static List<String> shown(SelectAppsActivity apps) {
        return apps.getAdapters().items.stream().map(AppEntry::getName).collect(Collectors.toList());
    }

    private static AppEntry app(SelectAppsActivity apps, String name) {
        return apps.getAllApps().stream().filter(app -> app.name.equals(name)).findFirst().get();
    }

    private static void tap(SelectAppsActivity apps, String name) {
        RecyclerView list = apps.findViewById(R.id.rvApps);
        list.getChildAt(shown(apps).indexOf(name)).performClick();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    @Test
    public void searchNarrowsTheListAndEmptySearchRestoresIt() {
        addApps();
        SelectAppsActivity apps = Robolectric.buildActivity(SelectAppsActivity.class).setup().get();
        SearchView search = apps.findViewById(R.id.searchView);
        search.setQuery("MA", false);
        assertEquals(List.of("Mail", "Maps"), shown(apps));
        search.setQuery("", false);
        assertEquals(apps.getAllApps().size(), shown(apps).size());
        assertTrue(shown(apps).contains("Chat"));
    }

    @Test
    public void doneWithNothingSelectedStays() {
        addApps();
        SelectAppsActivity apps = Robolectric.buildActivity(SelectAppsActivity.class).setup().get();
        apps.findViewById(R.id.btnDone).performClick();
        assertEquals("Please select app", ShadowToast.getTextOfLatestToast());
        assertFalse(apps.isFinishing());
        assertFalse(preferences.getBoolean("AppSelectedDone", false));
    }

    @Test
    public void selectionIsStoredAndReadBack() throws Exception {
        addApps();
        ActivityController<SelectAppsActivity> first = Robolectric.buildActivity(SelectAppsActivity.class).setup();
        tap(first.get(), "Chat");
        first.get().findViewById(R.id.btnDone).performClick();
        assertTrue(preferences.getBoolean("AppSelectedDone", false));
        assertTrue(first.get().isFinishing());
        first.destroy();

        ActivityController<SelectAppsActivity> second = Robolectric.buildActivity(SelectAppsActivity.class).setup();
        await(() -> app(second.get(), "Chat").selected);
        assertTrue(app(second.get(), "Chat").selected);
        // Unticking deletes the row.
        tap(second.get(), "Chat");
        tap(second.get(), "Mail");
        second.destroy();

        SelectAppsActivity third = Robolectric.buildActivity(SelectAppsActivity.class).setup().get();
        await(() -> app(third, "Mail").selected && !app(third, "Chat").selected);
        assertTrue(app(third, "Mail").selected);
        assertFalse(app(third, "Chat").selected);
    }
}
