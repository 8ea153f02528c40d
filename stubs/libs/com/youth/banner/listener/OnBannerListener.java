/* Stand-in for youth Banner 1.4.x (com.youth.banner), not served on Maven Central for the android.support
   library: told which image (index into the list given to setImages) was tapped. */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
