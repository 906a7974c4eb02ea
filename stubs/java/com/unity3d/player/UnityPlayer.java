// Stand-in for the Unity engine's player view: no engine runs here.
package com.unity3d.player;

import android.app.Activity;
import android.widget.FrameLayout;

/** The game view. Like the real player it records its activity and loads the game's library. */
public class UnityPlayer extends FrameLayout {

    public static Activity currentActivity;

    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
        System.loadLibrary("game");
    }
}
