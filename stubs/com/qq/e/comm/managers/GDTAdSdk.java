package com.qq.e.comm.managers;

import android.content.Context;
import android.util.Log;

/** Stand-in for the GDT (Youlianghui) ad SDK's entry point. It logs the app id. No network. */
public class GDTAdSdk {
    public static void init(Context context, String id) {
        Log.i("GDTAdSdk", "init appId=" + id);
    }
}
