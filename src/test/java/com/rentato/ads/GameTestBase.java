/*
 * Base for the Robolectric tests. Each test receives a freshly set-up FakerActivity in the
 * protected field, and subclasses call idle() to run queued main-looper work before asserting.
 */
package com.rentato.ads;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.common.SDK;
import com.android.common.a.BannerUtil;
import com.fakerandroid.boot.FakerActivity;
import com.nearme.game.sdk.GameCenterSDK;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Clears the static state that AdsUtil and the stand-ins keep, then Android starts the game. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

    protected FakerActivity activity;

    @Before
    public void launch() {
        // Static fields survive between tests in the same class loader, so they are reset before
        // the activity is built; otherwise one test's views and flags would leak into the next.
        AdsUtil.adEnd = 0;
        AdsUtil.isPrivacyAndConnectUsShow = false;
        AdsUtil.mContainerView = null;
        AdsUtil.contactUsView = null;
        AdsUtil.moreGameView = null;
        AdsUtil.settingsView = null;
        AdsUtil.privacyView = null;
        SDK.hybridAdShown = false;
        // Resets the shared banner singleton's shown flag, which a banner code in an earlier test
        // may have set.
        BannerUtil.getInstance().destroyBanner();
        GameCenterSDK.leisureSubjectOpened = false;
        // setup() runs create, start and resume, so onCreate's reward load and UnityPlayer
        // construction have completed before each test body.
        activity = Robolectric.buildActivity(FakerActivity.class).setup().get();
    }

    /**
     * Main-looper tasks do not run by themselves here (see missionCompleteShowsHybridAd), so tests
     * call this to drain them.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
