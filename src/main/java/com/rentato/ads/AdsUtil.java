/*
 * Static helpers that draw and remove overlays on an activity and pass banner and reward calls on
 * to BannerUtil, RewardActivity and SDK. The overlays are a top-left settings icon, a bottom
 * privacy-policy link with contact-us text, and a right-edge more-games icon. Each overlay is a
 * LinearLayout kept in a static field and added with addContentView, mostly inside runOnUiThread
 * so callers may be on any thread. Tapping the settings icon flips isPrivacyAndConnectUsShow and
 * alternates between showPrivacyAndConnectUs and closePrivacyAndConnectUs, which also switch the
 * hybrid ad through SDK. The privacy view is built once and afterwards only hidden, while the
 * contact-us, settings and more-games containers are rebuilt on every show.
 */
package com.rentato.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.CommonUtil;
import com.android.common.Logger;
import com.android.common.SDK;
import com.android.common.WebViewActivity;
import com.android.common.a.BannerUtil;
import com.fakerandroid.boot.FakerActivity;
import com.nearme.game.sdk.GameCenterSDK;
import com.rentato.util.Ids;

public class AdsUtil {
    /**
     * Flag values for getScreenWidthAndHeight; any value other than SCREEN_WIDTH, not just
     * SCREEN_HEIGHT, yields the height.
     */
    public static final int SCREEN_WIDTH = 0;
    public static final int SCREEN_HEIGHT = 1;
    public static boolean debug = false;
    /**
     * Reward-ad outcome shared with GameManager's poller thread: 0 while pending, -50 once the
     * reward is granted, -49 when the ad fails or is closed without a reward.
     */
    public static int adEnd = 0;

    private static Activity act;

    /**
     * Bottom padding in pixels for the contact-us text; it starts at 0 and is also what the
     * one-argument showPrivacyAndConnectUs passes on.
     */
    private static int connect_us_bottom;
    /**
     * Default privacy padding for the one-argument showPrivacyAndConnectUs; 0 puts the link flush
     * with the bottom edge.
     */
    private static int privacy_bottom = 0;

    /**
     * Only touched by closeSplash, which hides it when set and skips it while it is null.
     */
    public static LinearLayout mContainerView;
    public static LinearLayout contactUsView;
    public static LinearLayout moreGameView;
    public static LinearLayout settingsView;
    public static LinearLayout privacyView;
    /**
     * Toggle state for the settings icon, package-private so SettingsRunnable can read and flip it
     * too; true means the last tap showed the privacy and contact-us overlays.
     */
    static boolean isPrivacyAndConnectUsShow = false;

    /**
     * The activity argument is not used here or in the banner methods below; the BannerUtil
     * singleton does the work.
     */
    public static void showBanner(Activity activity) {
        BannerUtil.getInstance().showBanner();
    }

    /**
     * Same call as closeBanner: both destroy the banner through BannerUtil.
     */
    public static void hideBanner(Activity activity) {
        BannerUtil.getInstance().destroyBanner();
    }

    public static void loadReward() {
        RewardActivity.loadVideo();
    }

    public static void closeBanner(Activity activity) {
        BannerUtil.getInstance().destroyBanner();
    }

    /**
     * Reads metrics from FakerActivity.activity, not from a passed activity, so that static must
     * be set first; results are raw pixels.
     */
    public static int getScreenWidthAndHeight(int flag) {
        WindowManager wm = FakerActivity.activity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        if (flag == SCREEN_WIDTH) {
            return dm.widthPixels;
        } else {
            return dm.heightPixels;
        }
    }

    public static void showDialogPrivacy(final Activity activity) {
        // Not cancelable, so back presses and outside taps do nothing and only the two buttons
        // close it; the positive button opens the privacy page before dismissing.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        AlertDialog dialog =
                builder.setCancelable(false)
                        .setMessage(Ids.getResourceString("CONTACT_US"))
                        .setPositiveButton(
                                "隐私政策",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        openPrivacy(activity);
                                        dialogInterface.dismiss();
                                    }
                                })
                        .setNegativeButton(
                                "取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                })
                        .create();
        dialog.show();
    }

    public static void openPrivacy(Activity activity) {
        // Launches the in-app web view on SDK.PRIVACY_URL with the privacy-policy title.
        WebViewActivity.startActivity(activity, "隐私政策", SDK.PRIVACY_URL);
    }

    public static void closeContactUs(Activity activity) {
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        // The null check covers calls made before showContactUs ever ran; the
                        // emptied, hidden container stays attached to the activity's layout.
                        if (contactUsView != null) {
                            contactUsView.removeAllViews();
                            contactUsView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    public static void showSettings(final Activity activity) {
        // A fixed 120 by 120 raw-pixel box at the top-left corner; it is built before posting
        // because creating layout params touches no view.
        final FrameLayout.LayoutParams frameLayoutParams =
                new FrameLayout.LayoutParams(120, 120);
        frameLayoutParams.gravity = Gravity.TOP | Gravity.START;
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        // Each call replaces the static reference with a new container, so
                        // closeSettings reaches only the newest one.
                        settingsView = new LinearLayout(activity);
                        settingsView.setGravity(Gravity.CENTER);
                        activity.addContentView(settingsView, frameLayoutParams);
                        ImageView settingsImage = new ImageView(activity);
                        int resourceId = Ids.getResourceId("ue_settings_button", "drawable");
                        settingsImage.setImageResource(resourceId);
                        settingsImage.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!isPrivacyAndConnectUsShow) {
                                            // Example: with a screen 1920 pixels high, the privacy
                                            // link gets 960 pixels of bottom padding, which lifts
                                            // it to mid-screen, and the second argument is 920.
                                            int screenHeight =
                                                    getScreenWidthAndHeight(SCREEN_HEIGHT);
                                            showPrivacyAndConnectUs(
                                                    activity,
                                                    screenHeight / 2,
                                                    screenHeight / 2 - 40);
                                            isPrivacyAndConnectUsShow = true;
                                        } else {
                                            closePrivacyAndConnectUs(activity);
                                            isPrivacyAndConnectUsShow = false;
                                        }
                                    }
                                });

                        // The padding moves the icon 20 pixels right and 60 pixels down inside its
                        // box.
                        settingsView.setPadding(20, 60, 0, 0);
                        settingsView.addView(settingsImage);
                    }
                });
    }

    /**
     * Shows both overlays using the stored default paddings.
     */
    public static void showPrivacyAndConnectUs(Activity activity) {
        showPrivacyAndConnectUs(activity, privacy_bottom, connect_us_bottom);
    }

    /**
     * Mirror of closePrivacyAndConnectUs. The connect_us_bottom argument is unused: showContactUs
     * reads the static field.
     */
    public static void showPrivacyAndConnectUs(
            final Activity activity, final int privacy_bottom, final int connect_us_bottom) {
        // showPrivacy posts its own UI work, so only showContactUs needs wrapping here;
        // SDK.showHybridAd(true) runs at once on the calling thread.
        showPrivacy(activity, privacy_bottom);
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        showContactUs(activity);
                    }
                });
        SDK.showHybridAd(true);
    }

    /** 关闭隐私和联系我们 */
    public static void closePrivacyAndConnectUs(Activity activity) {
        // Contact-us is emptied and hidden, while privacy is only hidden, so the next show
        // rebuilds the first and reuses the second.
        closeContactUs(activity);
        closePrivacy(activity);
        SDK.showHybridAd(false);
    }

    /** 仅显示联系我们 */
    public static void showContactUs(Activity activity) {
        // Touches views directly without runOnUiThread, so the caller must already be on the UI
        // thread, as showPrivacyAndConnectUs arranges.
        contactUsView = new LinearLayout(activity);
        contactUsView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams frameLayoutParams =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        frameLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        activity.addContentView(contactUsView, frameLayoutParams);
        TextView tvContactUs = new TextView(activity);
        tvContactUs.setText(
                activity.getResources().getString(Ids.getResourceId("CONTACT_US", "string")));
        // The padding comes from the static connect_us_bottom, in pixels.
        contactUsView.setPadding(0, 0, 0, connect_us_bottom);
        tvContactUs.setTextColor(Color.parseColor("#40E0D0"));
        contactUsView.addView(tvContactUs);
    }

    /** 仅显示隐私 */
    public static void showPrivacy(final Activity activity, final int bottom) {
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The view is built only on the first call; later calls just make it
                            // visible again, so bottom has no effect once the view exists.
                            if (privacyView == null) {
                                privacyView = new LinearLayout(activity);
                                privacyView.setGravity(Gravity.CENTER);
                                FrameLayout.LayoutParams frameLayoutParams =
                                        new FrameLayout.LayoutParams(
                                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                                FrameLayout.LayoutParams.WRAP_CONTENT);
                                frameLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
                                activity.addContentView(privacyView, frameLayoutParams);
                                TextView tvPrivacy = new TextView(activity);
                                tvPrivacy.setText("      隐私政策      ");
                                tvPrivacy.setTextColor(Color.parseColor("#40E0D0"));
                                privacyView.setPadding(0, 0, 0, bottom);
                                tvPrivacy.setOnClickListener(
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                openPrivacy(activity);
                                            }
                                        });
                                privacyView.addView(tvPrivacy);
                            }
                            privacyView.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            Logger.error("showPrivacy err:" + e.getMessage());
                        }
                    }
                });
    }

    /** 仅关闭隐私 */
    public static void closePrivacy(final Activity activity) {
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (privacyView != null) {
                                // Only hidden, never removed, so showPrivacy can reuse it.
                                privacyView.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            Logger.error("closePrivacy err:" + e.getMessage());
                        }
                    }
                });
    }

    public static void closeSettings(final Activity activity) {
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        if (settingsView != null) {
                            settingsView.removeAllViews();
                            settingsView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    public static void showMore(final Activity activity) {
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        moreGameView = new LinearLayout(activity);
                        moreGameView.setGravity(Gravity.CENTER);
                        // A 36 dp square, converted through CommonUtil.dp2Pixel and centred on the
                        // right edge; each call adds another one.
                        FrameLayout.LayoutParams frameLayoutParams =
                                new FrameLayout.LayoutParams(
                                        CommonUtil.dp2Pixel(activity, 36),
                                        CommonUtil.dp2Pixel(activity, 36));
                        frameLayoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
                        activity.addContentView(moreGameView, frameLayoutParams);
                        ImageView imageView = new ImageView(activity);
                        int resourceId = Ids.getResourceId("ue_more_icon", "drawable");
                        imageView.setImageResource(resourceId);

                        imageView.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        jump();
                                    }
                                });
                        moreGameView.addView(imageView);
                    }
                });
    }

    /** Opens the store's more-games area. */
    private static void jump() {
        GameCenterSDK.getInstance().jumpLeisureSubject();
    }

    /**
     * Hides mContainerView if it was set; nothing in this class creates it.
     */
    public static void closeSplash(final Activity activity) {
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        if (mContainerView != null) {
                            mContainerView.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
