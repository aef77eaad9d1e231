/*
 * Keeps the intro's dot indicator and next-button label in step with the visible page. The button
 * reads DONE on the last page, where IntroNextClickListener ends the intro instead of advancing.
 */
package app.listeners;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorvetec.notification.care.parental.monitor.activity.IntroActivity;

public final class IntroPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final IntroActivity activity;

    public IntroPageChangeListener(IntroActivity activity) {
        this.activity = activity;
    }

    // Page selected: update the dots and the next button text
    @Override
    public final void onPageSelected(int position) {
        this.activity.updateDots(position);
        String text;
        TextView nextButton;
        // Positions are zero-based, so with 4 dots only position 3 shows DONE.
        if (position == this.activity.getTotalDots() - 1) {
            nextButton = this.activity.getBtnNext();

            text = "DONE";
            nextButton.setText(text);
        } else {
            nextButton = this.activity.getBtnNext();

            text = "NEXT";
            nextButton.setText(text);
        }

    }
}
