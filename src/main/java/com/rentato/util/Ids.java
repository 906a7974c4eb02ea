/*
 * Looks up resources by name through whatever activity UnityPlayer last recorded, so these calls
 * work only after a UnityPlayer has been constructed.
 */
package com.rentato.util;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

/**
 * Resources looked up by name in the running activity's resources and package.
 */
public class Ids {

    /** Returns 0 when no resource of that name and type exists. */
    public static int getResourceId(String name, String type) {
        // Null until a UnityPlayer is built, and dereferencing it then throws
        // NullPointerException.
        Activity activity = UnityPlayer.currentActivity;
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }

    public static String getResourceString(String name) {
        // A missing string name gives id 0, and getString(0) throws Resources.NotFoundException
        // instead of returning null.
        return UnityPlayer.currentActivity.getString(getResourceId(name, "string"));
    }
}
