package com.sigmob.windad;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Sigmob ad SDK's entry point. It logs the app id that it is given. */
public class WindAds {
    private static final WindAds sharedAds = new WindAds();

    public static WindAds sharedAds() {
        return sharedAds;
    }

    public boolean startWithOptions(Context context, WindAdOptions adOptions) {
        Log.i("WindAds", "start appId=" + adOptions.getAppId());
        return true;
    }
}
