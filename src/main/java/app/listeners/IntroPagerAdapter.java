/*
 * Supplies the intro ViewPager with one inflated page per IntroData in the activity's pages list,
 * using the page View itself as the key object the pager tracks.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.dorvetec.notification.care.parental.monitor.R;

import com.dorvetec.notification.care.parental.monitor.activity.IntroActivity;

public final class IntroPagerAdapter extends PagerAdapter {

    public final IntroActivity activity;

    public IntroPagerAdapter(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The count comes from getTotalDots, so pages must hold at least that many entries or
        // instantiateItem fails with an index error.
        return activity.getTotalDots();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        IntroData data = activity.pages.get(position);
        // Inflated with attachToRoot false and added below, so the view is attached exactly once.
        View page = activity.getLayoutInflater().inflate(R.layout.item_intro, container, false);
        ((TextView) page.findViewById(R.id.introTitle)).setText(data.title);
        ((ImageView) page.findViewById(R.id.introImage)).setImageResource(data.imageRes);
        ((TextView) page.findViewById(R.id.introMessage)).setText(data.message);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view returned by instantiateItem, the same object isViewFromObject matches
        // by identity.
        container.removeView((View) object);
    }
}
