package com.norvivik.openadsdk.Tool;

import android.content.Context;

import com.umeng.commonsdk.utils.UMUtils;

/** The app's channel, as Umeng reads it from the manifest meta-data UMENG_CHANNEL. */
public class Umeng {

    public static String getChannel(Context context) {
        return UMUtils.getChannelByXML(context);
    }
}
