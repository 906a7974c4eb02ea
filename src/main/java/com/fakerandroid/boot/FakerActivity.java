/*
 * Starts the game. onCreate stores the instance and a main-looper Handler in static fields, makes
 * a UnityPlayer the whole content view, and then starts a reward video load. The back key goes to
 * the store SDK's exit flow instead of the default behaviour.
 */
package com.fakerandroid.boot;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.common.SDK;
import com.nearme.game.sdk.GameCenterSDK;
import com.rentato.ads.AdsUtil;
import com.rentato.ads.GameExitListener;
import com.unity3d.player.UnityPlayer;

/**
 * The launcher: shows the Unity player, preloads a reward video and answers the game's messages.
 */
public class FakerActivity extends Activity {

    /**
     * Set on every onCreate, so it holds the latest instance and stays null until the first one.
     */
    public static Activity activity;
    /** Message 1000 ("missionComplete") shows the hybrid ad. */
    public static Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Bound to the main looper, so a message sent from any thread is handled on the UI thread.
        // Any what other than 1000 is ignored.
        handler =
                new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        if (msg.what == 1000) SDK.showHybridAd(true);
                    }
                };
        setContentView(new UnityPlayer(this));
        AdsUtil.loadReward();
    }

    /** The store SDK asks the player; on confirmation GameExitListener ends the process. */
    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so back never finishes the activity by default;
        // ending it is left to the exit callback.
        GameCenterSDK.getInstance().onExit(this, new GameExitListener(this));
    }
}
