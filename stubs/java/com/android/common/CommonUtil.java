// Stand-in for the ad SDK's helpers: only the dp conversion.
package com.android.common;

import android.content.Context;

public class CommonUtil {

    public static int dp2Pixel(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
