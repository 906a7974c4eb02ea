/*
 * Ends the game process for the activity given at construction when GameExitCallback.exitGame is
 * invoked.
 */
package com.rentato.ads;

import android.app.Activity;

import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.util.AppUtil;

public final class GameExitListener implements GameExitCallback {

    final Activity activity;

    public GameExitListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void exitGame() {
        AppUtil.exitGameProcess(activity);
    }
}
