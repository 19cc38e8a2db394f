/*
 * Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator 1.7.x), which no registry serves.
 * Written for the app's callers (f_order OrderMainFragment, OrderIndicatorAdapter, ScaleTransitionPagerTitleView):
 * what a CommonNavigator asks for: how many tabs, each tab's title view and the indicator.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
