/*
 * Loads and shows one Kuaishou rewarded-video ad for the rotation in VideoManage. loadJiLiAd
 * clears the previous ad, builds a scene from the numeric placement ID and requests an ad. The
 * load callback keeps the first returned ad and sets bLoadFinish, while an error advances
 * VideoManage to its next network. playJili attaches an interaction listener and shows the ad in
 * mActivity, which onCreate must have set. The ad, the flag, the activity and codeId are static
 * and shared by all callbacks, so each new load replaces them.
 */
package com.norvivik.openadsdk.ks;

import android.app.Activity;
import android.util.Log;

import com.norvivik.openadsdk.Constants;
import com.melvimex.MainActivity;
import com.melvimex.VideoManage;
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
    private boolean mIsShowPortrait = true;
    private static int screenOrientation;
    private static KsRewardVideoAd mRewardVideoAd;
    public static boolean bLoadFinish;
    public static Activity mActivity;
    public static KsNativeAd ad;
    /**
     * The callbacks read this when they fire, so their reports name the placement of the most
     * recent loadJiLiAd call.
     */
    static String codeId = "";

    public void onCreate(Activity act) {
        mActivity = act;
        Log.i(TAG, "mRewardVideoAd 初始化");
    }

    /**
     * cid must be a decimal number string because Long.valueOf parses it; otherwise the call
     * throws before any request is made. The flag is cleared and the old ad dropped first, so
     * Verification returns false during the request.
     */
    public static void loadJiLiAd(String cid) {
        codeId = cid;
        bLoadFinish = false;
        mRewardVideoAd = null;
        //构造广告请求参数
        KsScene.Builder builder = new KsScene.Builder(Long.valueOf(cid)).screenOrientation(screenOrientation);
        Map<String, String> extraData = new HashMap<String, String>();
        // The thirdUserId value joins the user ID, app ID and placement with pipes for the reward
        // server callback.
        extraData.put("thirdUserId", Constants.USER_GAME_ID + "|" + Constants.KS_ID_APP + "|"+ cid);
        builder.rewardCallbackExtraData(extraData);
        KsScene scene = builder.build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Constants.GameLog("激励视频广告请求结果返回 code = " + code + "  " + msg);
                MainActivity.ReqGangGaoStatus("KS", Constants.KS_ID_APP, codeId, 2);
                // Status 2 is reported, and then type 0 moves VideoManage to the next entry in its
                // list.
                VideoManage.loadJiliShiping(0);
            }

            @Override
            public void onRequestResult(int num) {
                Constants.GameLog("激励视频广告请求结果返回" + num);
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> ksRewardVideoAds) {
                // A null or empty list leaves bLoadFinish false and triggers neither a status
                // report nor a fallback load.
                if (ksRewardVideoAds != null && ksRewardVideoAds.size() > 0) {
                    mRewardVideoAd  = ksRewardVideoAds.get(0);
                    bLoadFinish = true;
                    Constants.VideoKeyPingJieNew("KS", Constants.KS_ID_APP, codeId,1);
                    MainActivity.ReqGangGaoStatus("KS", Constants.KS_ID_APP, codeId,1);
                }
            }
        });
    }

    /**
     * Returns without attaching a listener when the ad reports that it is no longer enabled.
     */
    private static void showRewardVideoAd() {
        if (mRewardVideoAd != null) {
            if (!mRewardVideoAd.isAdEnable()) {
                return;
            }
            mRewardVideoAd
                    .setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                        // Only onRewardVerify sets this, and it is read when the page is
                        // dismissed. Because a new listener is created for each show, the value
                        // never carries over from an earlier ad.
                        private boolean rewarded = false;
                        @Override
                        public void onAdClicked() {
                            Constants.GameLog("快手激励视频广告点击");
                            MainActivity.setUserClickDownload();
                            MainActivity.onVideoActionCallback(Constants.MONITOR_CLICK, Constants.KS_ID_APP, codeId,"KS");
                        }

                        @Override
                        public void onPageDismiss() {
                            Constants.GameLog( "快手视频广告关闭");
                            // Closing the page sends "onVideoComplete" only after
                            // onRewardVerify, else "onVideoClose".
                            MainActivity.jsEventByRewardVideoAd(rewarded ? "onVideoComplete" : "onVideoClose");
                        }

                        @Override
                        public void onVideoPlayError(int code,int extra) {
                            Constants.GameLog("激励视频广告播放出错");
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            Constants.GameLog( "激励视频广告播放完成");
                        }

                        @Override
                        public void onVideoSkipToEnd(long playDuration) {
                            Constants.GameLog("激励视频广告跳过播放完成");
                        }

                        @Override
                        public void onVideoPlayStart() {
                            Constants.GameLog( "激励视频广告播放开始");
                        }

                        @Override
                        public void onRewardVerify() {
                            Constants.GameLog("激励视频广告获取激励");
                            rewarded = true;
                        }

                        @Override
                        public void onRewardStepVerify(int rewardStep, int wholeRewardStep) {
                        }
                    });
        }
    }

    /**
     * bLoadFinish is cleared whether or not a show happened, so every call needs a fresh load
     * before the next play. The watch report goes out only when the ad was shown.
     */
    public static void playJili() {
        if (bLoadFinish) {
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            //设置激励视频广告回调
            showRewardVideoAd();
            mRewardVideoAd.showRewardVideoAd(mActivity,config);
            MainActivity.onVideoActionCallback(Constants.MONITOR_WATCK,Constants.KS_ID_APP,codeId,"KS");

        }
        bLoadFinish = false;
    }

    /**
     * The && short-circuits, so isAdEnable runs only when bLoadFinish is true. The load callback
     * sets that flag only after assigning mRewardVideoAd.
     */
    public static boolean Verification() {
        return bLoadFinish && mRewardVideoAd.isAdEnable();
    }
}
