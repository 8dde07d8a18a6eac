/*
 * Loads and shows a reward video through the com.kwad ad SDK, keeping its state in static fields;
 * onCreate stores the activity used for showing. loadJiLiAd clears the previous ad and requests
 * one for the numeric code id, with a thirdUserId in the reward callback data. It keeps the first
 * ad returned and reports status 1, or on error reports status 2 and calls
 * NewVideoManage.loadJiliShiping. playJili attaches the interaction listener, shows the ad in
 * portrait, reports a watch and clears bLoadFinish; dismissing the ad page sends the game
 * onVideoComplete or onVideoClose.
 */
package com.norvivik.openadsdk.JiLiVideo;

import android.app.Activity;

import com.norvivik.openadsdk.Constants;
import com.melvimex.MainActivity;
import com.melvimex.NewVideoManage;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KSJiLiActivty {

    private static final String TAG = "KSRewardVideo";

    public static Activity mActivity;
    private boolean mIsShowPortrait = true;
    public static boolean bLoadFinish = false;
    public static KsNativeAd ad;

    static String codeId = "";
    private static KsRewardVideoAd mRewardVideoAd;
    /**
     * Never assigned in this class, so every scene is built with the int default 0.
     */
    private static int screenOrientation;

    public void onCreate(Activity a) {
        // Unlike the other loaders, each call replaces the stored activity.
        KSJiLiActivty.mActivity = a;
        Constants.GameLog("KSRewardVideomRewardVideoAd 初始化");
    }

    public static void loadJiLiAd(String codeIds) {
        codeId = codeIds;
        bLoadFinish = false;
        // Cleared before requesting so the old ad can't be shown while this request is pending.
        mRewardVideoAd = null;
        // Long.valueOf throws NumberFormatException unless codeId is a decimal number.
        KsScene.Builder builder = new KsScene.Builder(Long.valueOf(codeId)).screenOrientation(screenOrientation);
        Map<String, String> extraData = new HashMap<>();
        // Same '|'-joined user id as the other loaders, handed to the SDK as reward callback data.
        extraData.put("thirdUserId", Constants.USER_GAME_ID + "|" + Constants.KS_ID_APP + "|" + codeId);
        builder.rewardCallbackExtraData(extraData);
        KsAdSDK.getLoadManager().loadRewardVideoAd(builder.build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Constants.GameLog("激励视频广告请求结果返回 code = " + code + "  " + msg);
                MainActivity.ReqGangGaoStatus("KS", Constants.KS_ID_APP, codeId, 2);
                NewVideoManage.loadJiliShiping();
            }

            @Override
            public void onRequestResult(int num) {
                Constants.GameLog("激励视频广告请求结果返回" + num);
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                // A null or empty list leaves bLoadFinish false and reports nothing, with no
                // retry.
                if (list != null && list.size() > 0) {
                    mRewardVideoAd = list.get(0);
                    bLoadFinish = true;
                    Constants.VideoKeyPingJieNew("KS", Constants.KS_ID_APP, codeId, 1);
                    MainActivity.ReqGangGaoStatus("KS", Constants.KS_ID_APP, codeId, 1);
                }
            }
        });
    }

    private static void showRewardVideoAd() {
        // Returns without attaching a listener when no ad is held or the SDK reports it disabled.
        if (mRewardVideoAd == null || !mRewardVideoAd.isAdEnable()) {
            return;
        }
        mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            // Each call builds a new listener, so each show starts unrewarded.
            private boolean rewarded = false;
            @Override
            public void onAdClicked() {
                Constants.GameLog("快手激励视频广告点击");
                MainActivity.setUserClickDownload();
                MainActivity.onVideoActionCallback(Constants.MONITOR_CLICK, Constants.KS_ID_APP, codeId, "KS");
            }

            @Override
            public void onPageDismiss() {
                // 落地页消失
                Constants.GameLog("快手视频广告关闭");
                // Dismissing the page sends onVideoComplete only after onRewardVerify, else onVideoClose.
                MainActivity.jsEventByRewardVideoAd(rewarded ? "onVideoComplete" : "onVideoClose");


            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                Constants.GameLog("激励视频广告播放出错");
            }

            @Override
            public void onVideoPlayEnd() {
                Constants.GameLog("激励视频广告播放完成");
            }

            @Override
            public void onVideoSkipToEnd(long playDuration) {
                Constants.GameLog("激励视频广告跳过播放完成");
            }

            @Override
            public void onVideoPlayStart() {
                Constants.GameLog("激励视频广告播放开始");
            }

            @Override
            // 在 SDK 认为视频播放有效时，查看激励回调
            // 对于不同类型的视频（标准或插页），会在满足不同条件时，认定为有效播放
            public void onRewardVerify() {
                Constants.GameLog( "激励视频广告获取激励");
                rewarded = true;
            }

            @Override
            public void onRewardStepVerify(int rewardStep, int wholeRewardStep) {

            }
        });
    }

    public static void playJili() {
        if (bLoadFinish) {
            // showLandscape(false) keeps playback in portrait.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            // The listener is attached first so the show's callbacks reach the handlers above.
            showRewardVideoAd();
            mRewardVideoAd.showRewardVideoAd(mActivity, config);
            MainActivity.onVideoActionCallback(Constants.MONITOR_WATCK, Constants.KS_ID_APP, codeId, "KS");
        }
        // Cleared either way, so each loaded ad is shown at most once.
        bLoadFinish = false;
    }

    public static boolean Verification() {
        // Also requires the SDK to report the held ad as enabled.
        return bLoadFinish && mRewardVideoAd.isAdEnable();
    }

}
