// Stand-in for the ad SDK's reward video callback.
package com.android.common;

public interface IRewardVideoListener {
    void onAdClick();

    void onReward();

    void onAdDismissed();

    void onAdShown();

    void onAdFailed(String errorMessage);
}
