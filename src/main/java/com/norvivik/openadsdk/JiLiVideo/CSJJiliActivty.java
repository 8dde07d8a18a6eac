/*
 * Loads and shows one reward video through the bytedance ad SDK, keeping all state in static
 * fields. creator must run first, since it stores the activity and builds the TTAdNative that
 * loadJiLiAd uses. On a load error the loader reports status 2 to MainActivity.ReqGangGaoStatus
 * and calls NewVideoManage.loadJiliShiping. Once the video is cached it reports status 1 and
 * bLoadFinish turns true. playJili shows the ad only while that flag is set and clears it
 * afterwards; when the ad closes, the game receives onVideoComplete if onRewardVerify granted the
 * reward, else onVideoClose.
 */
package com.norvivik.openadsdk.JiLiVideo;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.norvivik.openadsdk.Constants;
import com.norvivik.openadsdk.csj.TTAdManagerHolder;
import com.melvimex.MainActivity;
import com.melvimex.NewVideoManage;

public class CSJJiliActivty {
    private static final String TAG = "CSJJiliActivty";
    /**
     * Kept from the first creator call only; playJili shows the ad on this activity.
     */
    public static Activity mActivity;
    public static String codeId = "";
    public static boolean bLoadFinish = false;


    private static TTAdNative mTTAdNativePublic;
    /**
     * Ad from the latest request; set on load and again on cache, and cleared when a new load
     * starts or a load fails.
     */
    private static TTRewardVideoAd mTTad_JiLiAd;

    public static void creator(Activity a) {
        // The null check makes every later call a no-op, so both fields keep the values from the
        // first activity passed in.
        if (CSJJiliActivty.mActivity == null) {
            CSJJiliActivty.mActivity = a;
            mTTAdNativePublic = TTAdManagerHolder.get().createAdNative(CSJJiliActivty.mActivity);
        }
    }


    //加载穿山甲激励广告
    public static void loadJiLiAd(String codeIds) {
        // Stored statically because the callbacks run later and report with it; a second load
        // before they fire makes them report the newer id.
        codeId = codeIds;
        bLoadFinish = false;
        // Clearing the flag and the ad first means Verification and playJili see nothing ready
        // while this request is pending.
        mTTad_JiLiAd=null;
        // Game user id, app id and code id joined with '|', e.g. "42", "A" and "C" give "42|A|C".
        String userId = Constants.USER_GAME_ID + "|" + Constants.CSJ_ID_APP + "|" +codeId;
        Constants.GameLog("请求媒体 信息" + userId);
        AdSlot adSlot = new AdSlot.Builder()
                .setUserID(userId)//设置3rd_uid,激励视频二阶段效果，开发者需要透传用户的唯一标示设置给sdk
                .setCodeId(codeId)
                .build();
        // Returns at once; the outcome arrives through this listener's callbacks.
        mTTAdNativePublic.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // 穿山甲媒体加载错误

            @Override
            public void onError(int code, String message) {
                Constants.GameLog("Callback --> onError: " + code + ", " + message);
                bLoadFinish=false;
                mTTad_JiLiAd=null;
                // Status 2 marks the failure, then NewVideoManage.loadJiliShiping is called.
                MainActivity.ReqGangGaoStatus("CSJ", Constants.CSJ_ID_APP, codeId, 2);
                NewVideoManage.loadJiliShiping();

            }

            //请求广告的回调
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // The ad is kept, but bLoadFinish stays false until onRewardVideoCached reports
                // the video ready.
                mTTad_JiLiAd = ttRewardVideoAd;
                mTTad_JiLiAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    // A new listener is made for each loaded ad, so each ad starts unrewarded.
                    private boolean rewarded = false;

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        // A click on the ad's bar is recorded with MainActivity and reported as
                        // MONITOR_CLICK for this code id.
                        MainActivity.setUserClickDownload();
                        MainActivity.onVideoActionCallback(Constants.MONITOR_CLICK, Constants.CSJ_ID_APP, codeId, "CSJ");
                    }

                    @Override
                    public void onAdClose() {
                        //派发onVideoComplete通知, 未获得激励时派发onVideoClose
                        MainActivity.jsEventByRewardVideoAd(rewarded ? "onVideoComplete" : "onVideoClose");
                        Constants.GameLog("穿山甲关闭视频");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {

                        Log.e(TAG, "Callback --> rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        Log.e(TAG, "激励视频广告获取激励 --> " + logString);
                        // Remembered for onAdClose; the last verify result wins, so a false result
                        // after a true one sends onVideoClose.
                        rewarded = rewardVerify;
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "Callback --> rewardVideoAd has onSkippedVideo");
                    }

                });
                // This download listener only writes progress to the log under the DML tag.
                mTTad_JiLiAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                    }
                });

            }

            // This overload does nothing; readiness is set only in the overload that receives the
            // ad.
            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.e(TAG, "Callback --> onRewardVideoCached");
                // The only place bLoadFinish becomes true, after which status 1 is reported.
                bLoadFinish = true;
                mTTad_JiLiAd=ad;
                MainActivity.ReqGangGaoStatus("CSJ", Constants.CSJ_ID_APP, codeId, 1);
            }
        });
    }
    /**
     * Returns true only between the cache callback and the next load or playJili.
     */
    public  static  boolean  Verification(){
        return  bLoadFinish;
    }

    //播放激励视频
    public static void playJili() {
        // Without a cached ad nothing is shown or reported, but the flag is still cleared below,
        // so each cached ad is shown at most once.
        if (bLoadFinish) {
            mTTad_JiLiAd.showRewardVideoAd(mActivity);
            // The watch report follows the show request, not the end of playback.
            MainActivity.onVideoActionCallback(Constants.MONITOR_WATCK, Constants.CSJ_ID_APP, codeId, "CSJ");
        }
        bLoadFinish = false;
    }

}
