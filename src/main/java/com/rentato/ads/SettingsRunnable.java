/*
 * Builds the top-left settings icon with the same steps as the runnable in AdsUtil.showSettings;
 * run adds views to the activity, so it belongs on the UI thread. Tapping the icon toggles the
 * privacy and contact-us overlays through the shared AdsUtil.isPrivacyAndConnectUsShow flag, and
 * CloseSettingsRunnable undoes the result.
 */
package com.rentato.ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rentato.util.Ids;

final class SettingsRunnable implements Runnable {

    final Activity activity;

    SettingsRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This overwrites AdsUtil.settingsView, so later closeSettings or CloseSettingsRunnable
        // calls affect only this newest container.
        AdsUtil.settingsView = new LinearLayout(activity);
        AdsUtil.settingsView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams frameLayoutParams =
                new FrameLayout.LayoutParams(120, 120);
        frameLayoutParams.gravity = Gravity.TOP | Gravity.START;
        activity.addContentView(AdsUtil.settingsView, frameLayoutParams);

        ImageView settingsImage = new ImageView(activity);
        int resourceId = Ids.getResourceId("ue_settings_button", "drawable");
        settingsImage.setImageResource(resourceId);
        settingsImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!AdsUtil.isPrivacyAndConnectUsShow) {
                            // Example: on a screen 1920 pixels high, the privacy link gets 960
                            // pixels of bottom padding, placing it near mid-screen.
                            int screenHeight = AdsUtil.getScreenWidthAndHeight(AdsUtil.SCREEN_HEIGHT);
                            AdsUtil.showPrivacyAndConnectUs(
                                    activity,
                                    screenHeight / 2,
                                    screenHeight / 2 - 40);
                            AdsUtil.isPrivacyAndConnectUsShow = true;
                        } else {
                            AdsUtil.closePrivacyAndConnectUs(activity);
                            AdsUtil.isPrivacyAndConnectUsShow = false;
                        }
                    }
                });

        // Left padding 20 and top padding 60 offset the icon inside its 120 by 120 pixel box.
        AdsUtil.settingsView.setPadding(20, 60, 0, 0);
        AdsUtil.settingsView.addView(settingsImage);
    }
}
