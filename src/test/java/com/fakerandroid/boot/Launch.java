/*
 * Runs FakerActivity under Robolectric and feeds it game codes one at a time. After each code it
 * prints the latest toast, any started activity, and the banner and hybrid-ad flags, so the paths
 * can be followed by eye. It asserts nothing.
 */
package com.fakerandroid.boot;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.android.common.SDK;
import com.android.common.a.BannerUtil;
import com.rentato.util.GameManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: Android launches FakerActivity, then each code of -Dcodes goes to
 * GameManager.cpp_java as the game sends it. Run with: mvn -q test -Dtest=Launch -Dcodes=2,0,1
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() throws InterruptedException {
        // Sends android.util.Log output, including Logger.error lines, to the console between the
        // printed results.
        ShadowLog.stream = System.out;
        FakerActivity activity = Robolectric.setupActivity(FakerActivity.class);
        // With no codes property the default sequence 2,0,1,10,-2 is used. trim() accepts spaces
        // such as "2, 0", but a non-numeric entry makes parseInt throw and stops the run.
        for (String code : System.getProperty("codes", "2,0,1,10,-2").split(",")) {
            System.out.println("> cpp_java(" + code + ")");
            GameManager.cpp_java(Integer.parseInt(code.trim()));
            Thread.sleep(700); // the reward poller checks every 500 ms
            // Runs the main-looper work the code queued, such as the handler message behind the
            // hybrid ad, before anything is printed.
            shadowOf(Looper.getMainLooper()).idle();
            // Pops one queued intent, so an activity started by an earlier code that was not yet
            // read can show up here.
            Intent started = shadowOf(activity).getNextStartedActivity();
            // The latest toast is never cleared during the run, so a code that shows no toast
            // reprints the previous text.
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            System.out.println("  started: " + (started == null ? null
                    : started.getComponent().getClassName() + " " + started.getExtras()));
            System.out.println("  banner shown: " + BannerUtil.getInstance().isShown()
                    + ", hybrid ad shown: " + SDK.hybridAdShown);
        }
    }
}
