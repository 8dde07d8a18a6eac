package com.norvivik.openadsdk.Tool;

import android.app.Activity;

/** Screen measures. */
public class UIUtils {

    /** The notch (刘海) height in px: the system's status bar height, 0 when it has none. */
    public static int getLiuHaiHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
