/*
 * Not an Activity: a single static call that asks the ad SDK to load a rewarded video.
 */
package com.rentato.ads;

import com.android.common.SDK;

/**
 * Loads reward videos through the ad SDK; GameManager.isRewardAdReady turns true once one is
 * loaded.
 */
public class RewardActivity {

    public static void loadVideo() {
        SDK.loadRewardedVideo();
    }
}
