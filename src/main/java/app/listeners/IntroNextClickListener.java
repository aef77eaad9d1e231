/*
 * Handles the intro screen's buttons: action 0 advances the ViewPager one page and, on the last
 * page, ends the intro; any other action ends it at once. Ending the intro stores the "intro"
 * flag, opens PrivacyPolicyActivity and finishes IntroActivity, so back does not return to it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dorvetec.notification.care.parental.monitor.activity.IntroActivity;
import com.dorvetec.notification.care.parental.monitor.activity.PrivacyPolicyActivity;

public final class IntroNextClickListener implements View.OnClickListener {

    public final IntroActivity activity;
    public final int action;

    public IntroNextClickListener(IntroActivity activity, int action) {
        this.activity = activity;
        this.action=action;
    }

    @Override
    public final void onClick(View view){

        switch (action){

            case 0:
                ViewPager viewPager = this.activity.getViewPager();

                int current = viewPager.getCurrentItem() + 1;
                // With 3 dots and the pager on item 2, current becomes 3, which is not below 3, so
                // the intro ends instead of moving on.
                if (current < activity.getTotalDots()) {
                    viewPager.setCurrentItem(current);
                } else {
                    // apply writes the flag asynchronously, so the next screen starts without
                    // waiting on disk.
                    activity.getEditor().putBoolean("intro", true).apply();

                    Intent intent = new Intent(activity.getApplicationContext(), PrivacyPolicyActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
                break;
            default:
                activity.getEditor().putBoolean("intro", true).apply();

                Intent intent2 = new Intent(activity.getApplicationContext(), PrivacyPolicyActivity.class);
                activity.startActivity(intent2);
                activity.finish();
                break;
        }

    }
}
