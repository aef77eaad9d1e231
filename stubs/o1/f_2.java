package o1;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for a shrunk name of ViewPager's page change listener: a() is onPageSelected.
 */
public interface f_2 extends ViewPager.OnPageChangeListener {
    void a(int position);

    @Override
    default void onPageSelected(int position) {
        a(position);
    }

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    default void onPageScrollStateChanged(int state) {
    }
}
