// Stand-in for the ad SDK: no ad network is reached; ads are shown at once and always rewarded.
package com.android.common;

/** One load makes one reward video ready; one show uses it. */
public class SDK {

    public static final String PRIVACY_URL = "https://www.example.com/privacy.html";

    public static boolean hybridAdShown;
    private static boolean rewardedVideoLoaded;

    public static void showHybridAd(boolean show) {
        hybridAdShown = show;
        Logger.error("showHybridAd:" + show);
    }

    public static void loadRewardedVideo() {
        rewardedVideoLoaded = true;
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoLoaded;
    }

    /** The player watches the whole video, earns the reward, then closes the ad. */
    public static void showRewardedVideo(IRewardVideoListener listener) {
        if (!rewardedVideoLoaded) {
            listener.onAdFailed("no rewarded video loaded");
            return;
        }
        rewardedVideoLoaded = false;
        listener.onAdShown();
        listener.onReward();
        listener.onAdDismissed();
    }
}
