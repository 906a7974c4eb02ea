// Stand-in for the ad SDK's banner: no ad is drawn; it only keeps whether one is shown.
package com.android.common.a;

import com.android.common.Logger;

public class BannerUtil {

    private static final BannerUtil instance = new BannerUtil();
    private boolean shown;

    public static BannerUtil getInstance() {
        return instance;
    }

    public boolean isShown() {
        return shown;
    }

    public void showBanner() {
        shown = true;
        Logger.error("showBanner");
    }

    public void destroyBanner() {
        shown = false;
        Logger.error("destroyBanner");
    }
}
