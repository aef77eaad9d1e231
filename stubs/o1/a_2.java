package o1;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Stand-in for a shrunk name of ViewPager's PagerAdapter.
 */
public abstract class a_2 extends PagerAdapter {
}
