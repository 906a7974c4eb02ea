/*
 * Checks what FakerActivity does at launch and on the back key. GameTestBase has already set the
 * activity up before each test.
 */
package com.fakerandroid.boot;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.rentato.ads.GameTestBase;
import com.rentato.util.GameManager;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

public class FakerActivityTest extends GameTestBase {

    @Test
    public void startShowsUnityPlayerAndPreloadsReward() {
        assertSame(activity, FakerActivity.activity);
        assertSame(activity, UnityPlayer.currentActivity);
        assertTrue(FakerActivity.handler != null);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        // True because onCreate's reward load has already completed by the time setup() returns.
        assertTrue(GameManager.isRewardAdReady());
    }

    @Test
    public void backKeyEndsTheGameProcess() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // ShadowProcess records the kill rather than ending the JVM, so the test can still check
        // the activity afterwards.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(activity.isFinishing());
    }
}
