/*
 * Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator 1.7.x), which no registry serves.
 * Written for the app's callers (f_order OrderMainFragment, OrderIndicatorAdapter, ScaleTransitionPagerTitleView):
 * joins a ViewPager to a MagicIndicator, so the tabs follow the pages.
 */
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerHelper {
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        if (magicIndicator == null) return;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // Reports the pager's current page at once, which MagicIndicator's own bind does not do.
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
