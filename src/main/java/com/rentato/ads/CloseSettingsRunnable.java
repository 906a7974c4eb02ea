/*
 * Removes the settings icon and hides its container; it does nothing if AdsUtil.settingsView is
 * null.
 */
package com.rentato.ads;

import android.view.View;

final class CloseSettingsRunnable implements Runnable {
    @Override
    public void run() {
        if (AdsUtil.settingsView != null) {
            AdsUtil.settingsView.removeAllViews();
            AdsUtil.settingsView.setVisibility(View.GONE);
        }
    }
}
