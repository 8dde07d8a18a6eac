package com.kwad.sdk.api;

import android.content.Context;
import android.util.Log;

import java.util.Collections;

import standin.Ads;

/**
 * Stand-in for the Kuaishou ad SDK's entry point and its load manager. It logs the app id
 * that it is given. A rewarded video request with a slot id is filled, one with slot id 0 gets
 * onError. No network.
 */
public class KsAdSDK {
    public static final int ERROR_EMPTY_SLOT = 1;

    public static void init(Context context, SdkConfig sdkConfig) {
        Log.i("KsAdSDK", "init appId=" + sdkConfig.appId);
    }

    public static KsLoadManager getLoadManager() {
        return (scene, listener) -> Ads.later(() -> {
            if (scene.getPosId() == 0) {
                listener.onError(ERROR_EMPTY_SLOT, "empty slot id");
                return;
            }
            listener.onRequestResult(1);
            listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd()));
        });
    }
}
