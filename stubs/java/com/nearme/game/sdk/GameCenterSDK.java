// Stand-in for the store's game SDK: the store's game-center app is not here.
package com.nearme.game.sdk;

import android.app.Activity;

import com.android.common.Logger;
import com.nearme.game.sdk.callback.GameExitCallback;

public class GameCenterSDK {

    private static final GameCenterSDK instance = new GameCenterSDK();
    /** Set once the player has been sent to the store's more-games area. */
    public static boolean leisureSubjectOpened;

    public static GameCenterSDK getInstance() {
        return instance;
    }

    public void jumpLeisureSubject() {
        leisureSubjectOpened = true;
        Logger.error("jumpLeisureSubject: store more-games area");
    }

    /** The real SDK asks the player; here the exit is confirmed at once. */
    public void onExit(Activity activity, GameExitCallback callback) {
        callback.exitGame();
    }
}
