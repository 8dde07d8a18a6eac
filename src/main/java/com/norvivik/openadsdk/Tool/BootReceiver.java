/*
 * Listens for package broadcasts and passes the name of each added package to
 * MainActivity.setDownloadFinish. Also starts another installed app and tells the game the outcome
 * through MainActivity.ReqOpenAppCallBack: "1" when the app starts, "0" when it has no launch
 * intent.
 */
package com.norvivik.openadsdk.Tool;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melvimex.MainActivity;
import com.norvivik.openadsdk.Constants;

/**
 * Hears apps being installed and removed; an install may finish a rewarded ad's download. Also
 * opens another installed app for the game.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // For a "package:com.x" data URI the scheme-specific part is "com.x". A broadcast without
        // data gives an empty name.
        String packageName = intent.getData() == null ? "" : intent.getData().getSchemeSpecificPart();
        Constants.GameLog("BootReceiver " + intent.getAction() + " " + packageName);
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            MainActivity.setDownloadFinish(packageName);
        }
    }

    public static void OpenApp(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        // Null means the package is not installed or has no launcher activity.
        if (intent == null) {
            MainActivity.ReqOpenAppCallBack("0");
            return;
        }
        activity.startActivity(intent);
        MainActivity.ReqOpenAppCallBack("1");
    }
}
