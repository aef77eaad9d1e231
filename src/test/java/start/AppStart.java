/*
 * Reads the launcher activity's class name from the manifest, runs it through Robolectric's
 * setup() and prints what its window shows. The walk over the view tree is depth first. Each
 * visible text that is not empty is printed, prefixed with "[button] " when the view is a Button.
 * When findLauncher finds no activity with the LAUNCHER category, start prints a note and returns
 * instead of failing.
 */
package start;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The README's start: finds the MAIN/LAUNCHER activity in the manifest, starts it as Android does
 * and prints the texts and buttons on its screen. Not a test; surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        String launcher = findLauncher();
        if (launcher == null) {
            System.out.println("No launcher activity is in the manifest yet.");
            return;
        }
        // Class.forName throws if the class is not on the test classpath, and asSubclass throws if
        // it is not an Activity. setup() runs the lifecycle up to resumed and visible before the
        // decor view is walked.
        Activity activity = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class)).setup().get();
        System.out.println("Started " + launcher);
        print(activity.getWindow().getDecorView());
    }

    private static String findLauncher() throws Exception {
        // The path is relative to the working directory. The factory is not namespace-aware, so
        // attributes are looked up by the literal name "android:name". getElementsByTagName
        // searches all descendants, so a category in any intent-filter counts.
        NodeList activities = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml")).getElementsByTagName("activity");
        for (int i = 0; i < activities.getLength(); i++) {
            Element activity = (Element) activities.item(i);
            NodeList categories = activity.getElementsByTagName("category");
            for (int j = 0; j < categories.getLength(); j++) {
                if ("android.intent.category.LAUNCHER".equals(((Element) categories.item(j)).getAttribute("android:name"))) {
                    String name = activity.getAttribute("android:name");
                    // The first activity in manifest order with the category wins. A relative name
                    // such as ".MainActivity" gets the fixed package prefix; a fully qualified
                    // name is returned as is.
                    return name.startsWith(".") ? "com.dorvetec.notification.care.parental.monitor" + name : name;
                }
            }
        }
        return null;
    }

    private static void print(View view) {
        // Views off the screen (a pager's next page) are left out.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println((view instanceof Button ? "[button] " : "") + ((TextView) view).getText());
        } else if (view.isClickable() && !(view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0)) {
            // A clickable view with no text, such as an image button or a TextView with empty
            // text, is listed by its class name. A clickable group with children is not listed,
            // since its children print themselves.
            System.out.println("[button] " + view.getClass().getSimpleName());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
