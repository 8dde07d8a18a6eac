/*
 * Exercises the game-facing calls other than rewarded video: interstitial show, click, close and
 * ad-type reports, opening another app, queuing an upgrade download, closing the app, and exiting
 * with a double back press. Each test launches MainActivity through GameTest and sends a named
 * JSON message as the game would. It then checks the messages sent back to the game or the
 * resulting Android state.
 */
package com.melvimex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.norvivik.openadsdk.Constants;
import com.norvivik.openadsdk.Tool.Permission;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import standin.Ads;

public class AppCallsTest extends GameTest {

    @Test
    public void interstitialShowsAndReportsClickAndClose() throws Exception {
        // Consent is stored before launch so the ad loaders exist from startup.
        Permission.saveSettingFile("yes", RuntimeEnvironment.getApplication());
        launch();
        // The cp field becomes the interstitial slot, which is why the later status report carries
        // video_key "c9".
        call("TTinitOtherVideoPercentage", "{\"kp\":\"k1\",\"cp\":\"c9\"}");
        assertEquals("k1", Constants.CSJ_ID_KP);

        call("TTInteractionAd", "{\"video_pagefrom_module\":\"home\"}");
        // The ad shows as soon as it loads, so the last status after the call is the show report.
        JSONObject shown = last("ReqChaPingStatus");
        assertEquals(Constants.MONITOR_WATCK, shown.getInt("action_id"));
        assertEquals("c9", shown.getString("video_key"));
        assertEquals(Constants.VIDEO_TYPE_GENERAL, shown.getInt("adv_type"));
        Ads.shown().click();
        assertEquals(Constants.MONITOR_CLICK, last("ReqChaPingStatus").getInt("action_id"));
        Ads.closeShown();
        assertEquals(1, game.sent("ChaPingClose").size());

        // A static field, so the finally block restores the browser type and later tests see
        // ordinary ads again.
        TTAdManager.adInteractionType = TTAdConstant.INTERACTION_TYPE_DOWNLOAD;
        try {
            call("TTInteractionAd", "{\"video_pagefrom_module\":\"home\"}");
        } finally {
            TTAdManager.adInteractionType = TTAdConstant.INTERACTION_TYPE_BROWSER;
        }
        assertEquals(Constants.VIDEO_TYPE_DOWNLOAD_APP, last("ReqChaPingStatus").getInt("adv_type"));
    }

    @Test
    public void openAppLaunchesOnlyAnInstalledApp() throws Exception {
        launch();
        // The package is not registered yet, so it has no launch intent. The game gets event "0"
        // and no activity starts.
        call("TTReqOpenApp", "{\"packageName\":\"com.example.other\"}");
        assertEquals("0", last("TTReqOpenApp_js").getString("event"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        ComponentName other = new ComponentName("com.example.other", "com.example.other.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // An activity with a MAIN/LAUNCHER filter gives the package a launch intent, so the second
        // call starts that activity and answers "1".
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(other);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(other, launcher);
        call("TTReqOpenApp", "{\"packageName\":\"com.example.other\"}");
        assertEquals("1", last("TTReqOpenApp_js").getString("event"));
        assertEquals(other, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void upgradeDownloadsTheApkThroughTheDownloadManager() {
        launch();
        call("TTUpgrade", "{\"download_path\":\"https://example.com/new.apk\",\"app_name\":\"Game\","
                + "\"package_name\":\"com.telsalia.csty\"}");
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals("https://example.com/new.apk", shadowOf(request).getUri().toString());
        assertEquals("Game", shadowOf(request).getTitle().toString());
        // The destination name is the package name plus .apk, as UpdateService builds it.
        assertTrue(shadowOf(request).getDestination().toString().endsWith("/com.telsalia.csty.apk"));
    }

    @Test
    public void closeAppFinishes() {
        launch();
        call("TTcloseApp", "{}");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        launch();
        // The first press only shows the toast. The second, with no clock advance in between,
        // falls inside the two-second window and exits.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("exited", game.getState());
        assertTrue(activity.isFinishing());
    }
}
