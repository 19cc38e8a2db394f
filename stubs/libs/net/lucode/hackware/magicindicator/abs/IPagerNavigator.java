/*
 * Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator 1.7.x), which no registry serves.
 * Written for the app's callers (f_order OrderMainFragment, OrderIndicatorAdapter, ScaleTransitionPagerTitleView):
 * what a MagicIndicator drives: pager events in, attach and detach.
 */
package net.lucode.hackware.magicindicator.abs;

/**
 * Lacks notifyDataSetChanged, which MagicIndicator's navigator interface declares.
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();
}
