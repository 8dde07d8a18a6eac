/*
 * Drives rewarded video end to end. The game sets a rotation of networks and slots, and the app
 * loads the current network and reports each load as ReqGangGaoStatus. A play shows the loaded ad
 * and preloads the next. Closing, skipping, clicking and installs then decide what
 * TTRewardVideoAd_js and onVideoActionCallback carry. The helpers build the game's JSON calls and
 * turn sent statuses into "network:slot:status" strings for compact asserts.
 */
package com.melvimex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.bytedance.applog.AppLog;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.norvivik.openadsdk.Constants;
import com.norvivik.openadsdk.Tool.Permission;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.Ads;

public class RewardedAdTest extends GameTest {

    @Before
    public void launchAgreed() {
        // The rotation position lives in static fields that outlive a test, so it is reset before
        // each launch.
        NewVideoManage.CurrentIndex = 0;
        NewVideoManage.CurrentVideoName = "";
        Permission.saveSettingFile("yes", RuntimeEnvironment.getApplication());
        launch();
    }

    private void rotate(String networks, String slots) {
        // networks and slots are "|"-separated lists paired by position, e.g. "KS|CSJ" with
        // "101|c2" gives KS slot 101. game_id ends up in Constants.USER_GAME_ID.
        call("TTinitServerPercentage",
                "{\"adv_id\":\"" + networks + "\",\"pid\":\"" + slots + "\",\"game_id\":\"42\"}");
    }

    private void play(int rewardType) {
        call("TTRewardVideoAd", "{\"rewardType\":" + rewardType + ",\"video_pagefrom_module\":\"shop\"}");
    }

    /** Each ReqGangGaoStatus as "network:slot:status". */
    private List<String> loads() throws Exception {
        List<String> loads = new ArrayList<>();
        for (String message : game.sent("ReqGangGaoStatus")) {
            JSONObject status = new JSONObject(message);
            loads.add(status.getString("adv_name") + ":" + status.getString("pid") + ":" + status.getInt("status"));
        }
        return loads;
    }

    private void install(String packageName) {
        // From a "package:" URI, BootReceiver reads the package name as the scheme-specific part.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName)));
        idle();
    }

    @Test
    public void rotationLoadsTheFirstNetwork() throws Exception {
        // Setting the rotation loads only the first network. Status 1 marks a successful load.
        rotate("KS|CSJ|YLH|SB", "101|c2|g3|s4");
        assertEquals("42", Constants.USER_GAME_ID);
        assertEquals(List.of("KS:101:1"), loads());
        assertEquals(Constants.KS_ID_APP, last("ReqGangGaoStatus").getString("appid"));
    }

    @Test
    public void aFailedLoadMovesOnAndTheRotationWrapsAround() throws Exception {
        // Slot "0" for KS and the empty slots for YLH and SB fail with status 2, so loading moves
        // on until CSJ with c4 succeeds. Repeating the same rotation gives the same four reports,
        // at positions 4 to 7.
        List<String> round = List.of("KS:0:2", "YLH::2", "SB::2", "CSJ:c4:1");
        rotate("KS|YLH|SB|CSJ", "0|||c4");
        assertEquals(round, loads());
        rotate("KS|YLH|SB|CSJ", "0|||c4");
        assertEquals(round, loads().subList(4, 8));
    }

    @Test
    public void anUnknownNetworkLoadsNothingAndThePlayFails() throws Exception {
        // An unknown network name loads nothing, so a play answers onVideoFailure with value 0.
        rotate("XX", "1");
        assertTrue(loads().isEmpty());
        play(0);
        JSONObject answer = last("TTRewardVideoAd_js");
        assertEquals("onVideoFailure", answer.getString("event"));
        assertEquals(0, answer.getInt("value"));
    }

    @Test
    public void aPlayShowsTheAdPreloadsTheNextAndCompletesOnClose() throws Exception {
        // action_id 1 marks the show, and YLH is preloaded as the second report while CSJ plays.
        // Closing after the video ends yields onVideoComplete with the requested rewardType and a
        // purchase event in AppLog.
        rotate("CSJ|YLH", "c1|g2");
        play(0);
        JSONObject action = last("onVideoActionCallback");
        assertEquals(1, action.getInt("action_id"));
        assertEquals("CSJ", action.getString("video_name"));
        assertEquals("shop", action.getString("video_pagefrom_module"));
        assertEquals("YLH:g2:1", loads().get(1));

        Ads.closeShown();
        JSONObject done = last("TTRewardVideoAd_js");
        assertEquals("onVideoComplete", done.getString("event"));
        assertEquals(0, done.getInt("rewardType"));
        assertTrue(AppLog.getEvents().get(AppLog.getEvents().size() - 1).startsWith("purchase RewardVideo"));
    }

    @Test
    public void eachNetworkPlaysInTurn() throws Exception {
        // Each play advances the rotation by one, so five plays walk all four networks and come
        // back to KS. action_id 3 marks a click.
        rotate("KS|CSJ|YLH|SB", "101|c2|g3|s4");
        for (String network : new String[]{"KS", "CSJ", "YLH", "SB", "KS"}) {
            play(0);
            assertEquals(network, last("onVideoActionCallback").getString("video_name"));
            Ads.shown().click();
            assertEquals(3, last("onVideoActionCallback").getInt("action_id"));
            Ads.closeShown();
            assertEquals("onVideoComplete", last("TTRewardVideoAd_js").getString("event"));
        }
    }

    @Test
    public void aClickThenTheInstallEarnsTheDownloadReward() throws Exception {
        // rewardType 1 asks for the download reward. After a click (action 3), the install reports
        // action 2, and even a skip then completes with the installed package name.
        rotate("SB|CSJ", "s1|c2");
        play(1);
        Ads.shown().click();
        assertEquals(3, last("onVideoActionCallback").getInt("action_id"));
        install("com.example.game");
        assertEquals(2, last("onVideoActionCallback").getInt("action_id"));
        Ads.skipShown();
        JSONObject done = last("TTRewardVideoAd_js");
        assertEquals("onVideoComplete", done.getString("event"));
        assertEquals("com.example.game", done.getString("packageName"));
        assertEquals(1, done.getInt("rewardType"));
    }

    @Test
    public void anInstallEarnsNothingWithoutAClickOrForAPlainReward() throws Exception {
        // Without a click, the install leaves the action at 1 and the completion carries an empty
        // packageName. With rewardType 0, the click and install leave the action at 3 and
        // packageName is absent.
        rotate("CSJ|YLH", "c1|g2");
        play(1);
        install("com.example.game");
        assertEquals(1, last("onVideoActionCallback").getInt("action_id"));
        Ads.closeShown();
        assertEquals("", last("TTRewardVideoAd_js").getString("packageName"));

        play(0);
        Ads.shown().click();
        install("com.example.game");
        assertEquals(3, last("onVideoActionCallback").getInt("action_id"));
        Ads.closeShown();
        JSONObject done = last("TTRewardVideoAd_js");
        assertFalse(done.has("packageName"));
        assertEquals(0, done.getInt("rewardType"));
    }

    @Test
    public void closingBeforeTheVideoEndsEarnsNoReward() throws Exception {
        rotate("KS|CSJ|YLH|SB", "101|c2|g3|s4");
        // For every network, a skip before the video ends answers onVideoClose. The unchanged
        // AppLog event count shows no reward was recorded.
        int events = AppLog.getEvents().size();
        for (String network : new String[]{"KS", "CSJ", "YLH", "SB"}) {
            play(0);
            assertEquals(network, last("onVideoActionCallback").getString("video_name"));
            Ads.skipShown();
            assertEquals("onVideoClose", last("TTRewardVideoAd_js").getString("event"));
        }
        assertEquals(events, AppLog.getEvents().size());
    }

    @Test
    public void aPlayWhileANewLoadOfTheSameNetworkRunsFails() throws Exception {
        rotate("CSJ", "c1");
        // Called without idling, so the new CSJ load is still running when the play arrives and
        // the play fails. The idle inside play then lets the c2 load finish.
        game.callFromGame("TTinitServerPercentage", "{\"adv_id\":\"CSJ\",\"pid\":\"c2\",\"game_id\":\"42\"}");
        play(0);
        assertEquals("onVideoFailure", last("TTRewardVideoAd_js").getString("event"));
        assertEquals(List.of("CSJ:c1:1", "CSJ:c2:1"), loads());
    }

    @Test
    public void anExpiredKSAdFailsThePlay() throws Exception {
        rotate("KS|CSJ", "101|c2");
        // Advancing the main looper by the KS ad's lifetime lets the loaded ad expire before the
        // play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(KsRewardVideoAd.LIFETIME_MS));
        play(0);
        assertEquals("onVideoFailure", last("TTRewardVideoAd_js").getString("event"));
    }

    @Test
    public void aGDTAdWithShortDownloadInfoStillReportsTheView() throws Exception {
        // The short download-info URL is set only while the rotation loads YLH. The finally block
        // clears the static field for later tests.
        RewardVideoAD.adApkInfoUrl = "a&b";
        try {
            rotate("YLH|CSJ", "g1|c2");
        } finally {
            RewardVideoAD.adApkInfoUrl = null;
        }
        play(0);
        assertEquals("YLH", last("onVideoActionCallback").getString("video_name"));
    }
}
