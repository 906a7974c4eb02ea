package com.rentato.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.android.common.Logger;
import com.android.common.SDK;
import com.android.common.WebViewActivity;
import com.android.common.a.BannerUtil;
import com.rentato.ads.AdsUtil;
import com.rentato.ads.GameTestBase;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class GameManagerTest extends GameTestBase {

    /**
     * Code 2 shows the banner and -2 destroys it. AdsUtil's own show and hide pair must also leave
     * it hidden.
     */
    @Test
    public void bannerCodesShowAndDestroyIt() {
        GameManager.cpp_java(2);
        assertTrue(BannerUtil.getInstance().isShown());
        GameManager.cpp_java(-2);
        assertFalse(BannerUtil.getInstance().isShown());
        AdsUtil.showBanner(activity);
        AdsUtil.hideBanner(activity);
        assertFalse(BannerUtil.getInstance().isShown());
    }

    /**
     * The reward result is detected by a "native_hook" line on standard output, so System.out is
     * swapped for a buffer while the reward runs.
     */
    @Test
    public void rewardReachesNativeHookOnceThenNotReady() throws InterruptedException {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            assertTrue(GameManager.isRewardAdReady());
            GameManager.cpp_java(0);
            // adEnd is already -50 right after the call, before any main-looper work has run.
            assertEquals(-50, AdsUtil.adEnd);
            // Polls for up to 50 rounds of 100 ms, about 5 s, idling each round so the reward
            // poller's queued checks run.
            for (int i = 0; i < 50 && !out.toString().contains("native_hook"); i++) {
                Thread.sleep(100);
                idle();
            }
        } finally {
            // Restored in finally so a failing wait does not leave later output captured.
            System.setOut(console);
        }
        assertTrue(out.toString().contains("native_hook"));
        // A successful reward shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        // The preloaded video is used up: the player is told and nothing is shown.
        GameManager.cpp_java(0);
        assertEquals("广告未就绪", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AdsUtil.adEnd);
    }

    @Test
    public void missionCompleteShowsHybridAd() {
        GameManager.cpp_java(1);
        // Still false straight after the call; only idle() brings the ad up, so the effect goes
        // through queued main-looper work.
        assertFalse(SDK.hybridAdShown);
        idle();
        assertTrue(SDK.hybridAdShown);
    }

    @Test
    public void privacyCodesOpenPrivacyPage() {
        // Codes 10 and 11 must both open the same privacy page. Each captured intent is turned
        // into a WebViewActivity to check its title and loaded URL.
        for (int code : new int[] {10, 11}) {
            GameManager.cpp_java(code);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            Activity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            assertEquals("隐私政策", page.getTitle());
            ViewGroup content = page.findViewById(android.R.id.content);
            WebView webView = (WebView) content.getChildAt(0);
            assertEquals(SDK.PRIVACY_URL, shadowOf(webView).getLastLoadedUrl());
        }
    }

    @Test
    public void unknownCodeIsOnlyLogged() {
        // The banner is shown first so the test can prove that code 7 does not change it.
        GameManager.cpp_java(2);
        GameManager.cpp_java(7);
        idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(Logger.TAG);
        // Only the newest entry under Logger.TAG is checked; earlier entries come from the banner
        // and other logging.
        assertEquals("cpp_java:7", logs.get(logs.size() - 1).msg);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(BannerUtil.getInstance().isShown());
        assertFalse(SDK.hybridAdShown);
    }
}
