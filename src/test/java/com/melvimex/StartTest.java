/*
 * Checks startup and the first game calls. It covers MainActivity's window flag, game URL and
 * runtime attachment, and pause and resume forwarding. It also covers a second launch into a
 * running task, the Application's cache clearing, and the device facts answered to TTInit. Finally
 * it checks how consent creates the ad loaders, whether it comes from the agreement call, a stored
 * file or a permission result. Tests launch through GameTest or drive the Application or a second
 * ActivityController directly, then read runtime state, sent messages and recorded AppLog events.
 */
package com.melvimex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.WindowManager;

import com.bytedance.applog.AppLog;
import com.norvivik.openadsdk.Tool.Permission;
import com.norvivik.openadsdk.JiLiVideo.KSJiLiActivty;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

public class StartTest extends GameTest {

    @Test
    public void startRunsTheGameAndReachesTheRuntime() throws Exception {
        launch();
        // The keep-screen-on flag must be set on the window by launch.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals("http://tool.egret-labs.org/Weiduan/game/index.html", game.getGameUrl());
        // The runtime's root layout must sit directly in the content view.
        assertSame(activity.findViewById(android.R.id.content), game.getRootFrameLayout().getParent());
        // @onState is only logged under the MainActivity tag, checked here by exact text.
        game.callFromGame("@onState", "{\"state\":\"starting\"}");
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream()
                .anyMatch(log -> log.msg.equals("Get @onState: {\"state\":\"starting\"}")));

        // Pause and resume reach both the runtime state and AppLog, each as the latest event.
        controller.pause();
        assertEquals("paused", game.getState());
        assertEquals("onPause", AppLog.getEvents().get(AppLog.getEvents().size() - 1));
        controller.resume();
        assertEquals("running", game.getState());
        assertEquals("onResume", AppLog.getEvents().get(AppLog.getEvents().size() - 1));
    }

    @Test
    public void aLaunchIntoTheRunningTaskClosesAndLeavesTheGameRunning() {
        launch();
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class);
        // A second instance that is not the task root finishes in onCreate. MainActivity.instance
        // keeps the first activity and the game keeps running.
        shadowOf(second.get()).setIsTaskRoot(false);
        // A finish in onCreate takes the activity straight to onDestroy.
        second.create();
        assertTrue(second.get().isFinishing());
        second.destroy();
        assertSame(activity, MainActivity.instance);
        assertEquals("running", game.getState());
    }

    @Test
    public void cacheIsClearedUnlessTheFlagFileHoldsSomething() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File cached = new File(app.getCacheDir(), "old");
        Files.write(cached.toPath(), new byte[]{1});
        // Calling onCreate again re-runs the startup cleanup. With no hchdcleanApp file the cached
        // file is deleted; once the file holds "1" it survives.
        app.onCreate();
        assertFalse(cached.exists());

        Files.write(new File(app.getFilesDir(), "hchdcleanApp").toPath(), "1".getBytes());
        Files.write(cached.toPath(), new byte[]{1});
        app.onCreate();
        assertTrue(cached.exists());
    }

    @Test
    public void initAnswersWithTheDeviceFacts() throws Exception {
        launch();
        call("TTInit", "{}");
        JSONObject init = last("TTInit_js");
        assertEquals("Init", init.getString("code"));
        // VersionCode comes from AppUtils, and Oaid is only set once the device-id answer has run
        // on the main looper.
        assertEquals(1000, init.getInt("VersionCode"));
        assertFalse(init.getString("Oaid").isEmpty());
        assertTrue(init.getInt("liuhaiHeght") > 0);
        assertTrue(init.getInt("ScreenW") > 0 && init.getInt("ScreenH") > 0);
    }

    @Test
    public void agreementSavesConsentAndStartsTheAds() throws Exception {
        launch();
        // Before consent no ad loader holds this activity. The agreement then saves "yes", answers
        // value 1, creates loaders with this activity and initializes AppLog with channel
        // telsalia_csj.
        assertNotSame(activity, KSJiLiActivty.mActivity);
        int events = AppLog.getEvents().size();

        call("TTAgreeUserAgreement", "{}");
        assertTrue(Permission.getPermission());
        assertEquals(1, last("TTAgreeUserAgreement_js").getInt("value"));
        assertSame(activity, KSJiLiActivty.mActivity);
        assertTrue(AppLog.getEvents().subList(events, AppLog.getEvents().size()).stream()
                .anyMatch(event -> event.startsWith("init ") && event.contains("channel=telsalia_csj")));
    }

    @Test
    public void storedConsentCreatesTheAdLoadersAtLaunch() {
        // A stored "yes" makes launch create the loaders with no game call.
        Permission.saveSettingFile("yes", RuntimeEnvironment.getApplication());
        launch();
        assertSame(activity, KSJiLiActivty.mActivity);
    }

    @Test
    public void permissionResultSavesConsent() {
        launch();
        assertFalse(Permission.getPermission());
        // A result for request code 1 with no permissions at all still saves consent.
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertTrue(Permission.getPermission());
    }
}
