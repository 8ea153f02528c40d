/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served on Maven Central for the
   android.support library: the refresh layout as its listener sees it, with the one member the app calls. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends the refresh that is showing and closes the header. */
    RefreshLayout finishRefresh();
}
