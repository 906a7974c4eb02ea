/*
 * Dispatches integer command codes received by cpp_java to AdsUtil overlays, banner calls, a
 * handler message and reward-video playback. A completed reward is reported back through the
 * native method native_hook. For code 0, the reward listener writes AdsUtil.adEnd and a background
 * thread polls it every 500 ms. On -50, notifyToGame posts native_hook onto the looper captured
 * from the thread that called cpp_java.
 */
package com.rentato.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.android.common.IRewardVideoListener;
import com.android.common.Logger;
import com.android.common.SDK;
import com.fakerandroid.boot.FakerActivity;
import com.rentato.ads.AdsUtil;
import com.unity3d.player.UnityPlayer;

public class GameManager {

    /**
     * Looper of the thread that last requested a reward ad; notifyToGame posts to it.
     */
    private static Looper nativeLooper;

    public static void cpp_java(int content) {
        Logger.error("cpp_java:" + content);
        switch (content) {
            case -10:
                AdsUtil.closePrivacyAndConnectUs(UnityPlayer.currentActivity);
                break;
            case -2:
                AdsUtil.closeBanner(UnityPlayer.currentActivity);
                break;
            case 0:
                {
                    // Reset to pending before showing, so a result left over from an earlier ad
                    // does not end the new poll at once.
                    AdsUtil.adEnd = 0;
                    if (!isRewardAdReady()) {
                        Toast.makeText(UnityPlayer.currentActivity, "广告未就绪", Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }
                    // Trace: onReward sets -50, and a later onAdDismissed sees a non-zero value
                    // and leaves it, so the poller exits and notifies. A failure or an early close
                    // sets -49, and the poller exits without notifying.
                    SDK.showRewardedVideo(
                            new IRewardVideoListener() {
                                public void onAdClick() {}

                                public void onReward() {
                                    AdsUtil.adEnd = -50;
                                }

                                public void onAdDismissed() {
                                    // Closing the ad after the reward keeps -50 for the poller.
                                    if (AdsUtil.adEnd == 0) AdsUtil.adEnd = -49;
                                }

                                public void onAdShown() {}

                                public void onAdFailed(String errorMessage) {
                                    AdsUtil.adEnd = -49;
                                }
                            });
                    new Thread(
                                    new Runnable() {
                                        public void run() {
                                            // The do-while sleeps at least 500 ms before its first
                                            // check; an interrupted sleep is swallowed and polling
                                            // continues.
                                            do {
                                                try {
                                                    Thread.sleep(500);
                                                } catch (Exception e) {
                                                }
                                            } while (AdsUtil.adEnd == 0);

                                            if (AdsUtil.adEnd == -50)
                                                notifyToGame(AdsUtil.adEnd);
                                        }
                                    })
                            .start();
                    // new Handler() binds to the calling thread's Looper and throws if that thread
                    // has none, so code 0 must arrive on a Looper thread.
                    nativeLooper = new Handler().getLooper();
                    break;
                }
            case 1:
                {
                    // Code 1 forwards a "missionComplete" message with what 1000 to
                    // FakerActivity's handler.
                    Message hMsg = Message.obtain();
                    hMsg.what = 1000;
                    hMsg.obj = "missionComplete";
                    FakerActivity.handler.sendMessage(hMsg);
                    break;
                }
            // Codes 10 and 11 do the same thing; codes not listed here are ignored.
            case 10:
                // 打开隐私政策
                AdsUtil.openPrivacy(UnityPlayer.currentActivity);
                break;
            case 11:
                // 打开隐私政策
                AdsUtil.openPrivacy(UnityPlayer.currentActivity);
                break;
            case 2:
                AdsUtil.showBanner(UnityPlayer.currentActivity);
                break;
        }
    }

    public static native void native_hook();

    public static native void native_purchase(String code);

    public static native void native_purchase_complete(int resultCode);

    public static boolean isRewardAdReady() {
        return SDK.isRewardedVideoAvailable();
    }

    private static void notifyToGame(final int content) {
        // native_hook runs on nativeLooper's thread rather than on the poller thread; the check
        // repeats the caller's -50 test.
        new Handler(nativeLooper).post(
                new Runnable() {
                    public void run() {
                        if (content == -50) native_hook();
                    }
                });
    }
}
