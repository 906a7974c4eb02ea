/*
 * Exercises AdsUtil's privacy, contact-us, settings, more-games and splash views on a freshly
 * launched FakerActivity. Each test calls idle() before checking views, so work queued on the main
 * looper has run. The shared static views are cleared by GameTestBase, and several tests check
 * that a view is reused rather than rebuilt.
 */
package com.rentato.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.SDK;
import com.android.common.WebViewActivity;
import com.nearme.game.sdk.GameCenterSDK;
import com.rentato.util.GameManager;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * At xhdpi the density is 2, so 540dp by 1170dp gives the 1080 by 2340 pixel screen and the 36dp
 * to 72px icon width expected below.
 */
@Config(qualifiers = "w540dp-h1170dp-xhdpi")
public class AdsUtilTest extends GameTestBase {

    /**
     * The exact text the privacy dialog and the contact-us view are expected to show.
     */
    private static final String CONTACT_US = "联系我们：service@example.com";

    /**
     * Pops the next started intent; it throws NullPointerException if nothing was started.
     */
    private String startedActivity() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void privacyDialogShowsContactUsAndItsButtons() {
        AdsUtil.showDialogPrivacy(activity);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(CONTACT_US, shadowOf(dialog).getMessage().toString());
        // The dialog must not be dismissible by back or an outside touch, only by its buttons.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(WebViewActivity.class.getName(), startedActivity());
        assertFalse(dialog.isShowing());

        AdsUtil.showDialogPrivacy(activity);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Also proves the positive click's intent was consumed above, so the negative button
        // started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void privacyViewIsReusedAndContactUsClosedByCode() {
        // The contact-us view is shown separately. Its text is checked alongside the 50px bottom
        // padding given here.
        AdsUtil.showPrivacy(activity, 50);
        AdsUtil.showContactUs(activity);
        idle();
        LinearLayout privacy = AdsUtil.privacyView;
        assertEquals(View.VISIBLE, privacy.getVisibility());
        assertEquals(50, privacy.getPaddingBottom());
        assertEquals(CONTACT_US, ((TextView) AdsUtil.contactUsView.getChildAt(0)).getText());
        privacy.getChildAt(0).performClick();
        assertEquals(WebViewActivity.class.getName(), startedActivity());

        SDK.showHybridAd(true);
        // Code -10 must hide both views, empty the contact-us container and turn the hybrid ad
        // off, even though it was shown directly through SDK.
        GameManager.cpp_java(-10);
        idle();
        assertEquals(View.GONE, privacy.getVisibility());
        assertEquals(View.GONE, AdsUtil.contactUsView.getVisibility());
        assertEquals(0, AdsUtil.contactUsView.getChildCount());
        assertFalse(SDK.hybridAdShown);

        // Showing again with 80 reuses the same view and keeps the original 50 padding, so the
        // padding is expected to apply only when the view is first created.
        AdsUtil.showPrivacy(activity, 80);
        idle();
        assertSame(privacy, AdsUtil.privacyView);
        assertEquals(View.VISIBLE, privacy.getVisibility());
        assertEquals(50, privacy.getPaddingBottom());
    }

    @Test
    public void settingsClicksShowThenHidePrivacyAndContactUs() {
        AdsUtil.showSettings(activity);
        idle();
        ImageView button = (ImageView) AdsUtil.settingsView.getChildAt(0);
        assertNotNull(button.getDrawable());
        // The same button toggles. The first click shows privacy with 1170px bottom padding,
        // contact-us and the hybrid ad; the second click hides all three.
        button.performClick();
        idle();
        assertEquals(View.VISIBLE, AdsUtil.privacyView.getVisibility());
        assertEquals(1170, AdsUtil.privacyView.getPaddingBottom());
        assertEquals(CONTACT_US, ((TextView) AdsUtil.contactUsView.getChildAt(0)).getText());
        assertTrue(SDK.hybridAdShown);
        button.performClick();
        idle();
        assertEquals(View.GONE, AdsUtil.privacyView.getVisibility());
        assertEquals(View.GONE, AdsUtil.contactUsView.getVisibility());
        assertFalse(SDK.hybridAdShown);

        // Closing settings hides the view and removes its button rather than only hiding it.
        AdsUtil.closeSettings(activity);
        idle();
        assertEquals(View.GONE, AdsUtil.settingsView.getVisibility());
        assertEquals(0, AdsUtil.settingsView.getChildCount());
    }

    @Test
    public void oneArgumentFormShowsBothWithNoPadding() {
        // The one-argument form sets no bottom padding on either view, and
        // isPrivacyAndConnectUsShow stays false even though both are shown.
        AdsUtil.showPrivacyAndConnectUs(activity);
        idle();
        assertEquals(View.VISIBLE, AdsUtil.privacyView.getVisibility());
        assertEquals(0, AdsUtil.privacyView.getPaddingBottom());
        assertEquals(0, AdsUtil.contactUsView.getPaddingBottom());
        assertEquals(CONTACT_US, ((TextView) AdsUtil.contactUsView.getChildAt(0)).getText());
        assertTrue(SDK.hybridAdShown);
        assertFalse(AdsUtil.isPrivacyAndConnectUsShow);
    }

    @Test
    public void moreIconIs36dpAndOpensStoreMoreGames() {
        AdsUtil.showMore(activity);
        idle();
        assertEquals(72, AdsUtil.moreGameView.getLayoutParams().width);
        AdsUtil.moreGameView.getChildAt(0).performClick();
        assertTrue(GameCenterSDK.leisureSubjectOpened);
        assertEquals(1080, AdsUtil.getScreenWidthAndHeight(AdsUtil.SCREEN_WIDTH));
        assertEquals(2340, AdsUtil.getScreenWidthAndHeight(AdsUtil.SCREEN_HEIGHT));
    }

    @Test
    public void closeSplashHidesContainerOnceSet() {
        // The container is still null here, so this call must return without throwing.
        AdsUtil.closeSplash(activity);
        idle();
        // Set directly so the second call has a container to hide.
        AdsUtil.mContainerView = new LinearLayout(activity);
        AdsUtil.closeSplash(activity);
        idle();
        assertEquals(View.GONE, AdsUtil.mContainerView.getVisibility());
    }
}
