/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served on Maven Central: what the app
   gives CommonNavigator: how many pages, a title view for each and the indicator (null for none). */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
