package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the CSJ (Pangle) ad SDK's entry point. It logs the app id that it is given and
 * hands out one ad manager. No network.
 */
public class TTAdSdk {
    private static TTAdManager adManager;

    public static void init(Context context, TTAdConfig adConfig) {
        Log.i("TTAdSdk", "init appId=" + adConfig.getAppId());
        adManager = new TTAdManager();
    }

    /** Null until init. */
    public static TTAdManager getAdManager() {
        return adManager;
    }
}
