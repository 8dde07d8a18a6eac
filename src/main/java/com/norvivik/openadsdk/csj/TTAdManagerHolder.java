/*
 * Initializes the CSJ SDK with Constants.CSJ_ID_APP at most once and hands out the SDK's shared ad
 * manager.
 */
package com.norvivik.openadsdk.csj;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.norvivik.openadsdk.Constants;

/**
 * Sets up the CSJ ad SDK once and hands out its ad manager.
 */
public class TTAdManagerHolder {
    /**
     * Set after the first init, so later calls, even with another context, do nothing.
     */
    private static boolean sInit;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        if (!sInit) {
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId(Constants.CSJ_ID_APP)
                    .build());
            sInit = true;
        }
    }
}
