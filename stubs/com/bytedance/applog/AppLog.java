package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AppLog (Ocean Engine) analytics SDK. It keeps and logs the settings and the
 * events that it is given, and sends nothing.
 */
public class AppLog {
    private static final List<String> events = new ArrayList<>();

    public static void init(Context context, InitConfig initConfig) {
        record("init " + initConfig);
    }

    public static void onPause(Context context) {
        record("onPause");
    }

    public static void onResume(Context context) {
        record("onResume");
    }

    static void record(String event) {
        Log.i("AppLog", event);
        events.add(event);
    }

    /** Every event given so far, oldest first. */
    public static List<String> getEvents() {
        return events;
    }
}
