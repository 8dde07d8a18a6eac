/*
 * Loads and shows a reward video through the com.qq.e ad SDK, using static state and the label
 * "YLH" in reports. The instance method onCreate stores the activity that loadJiLiAd and playJili
 * pass to the SDK. loadJiLiAd builds a fresh RewardVideoAD with a listener, attaches a server-side
 * verification user id and starts loading. onADLoad sets bLoadFinish and reports status 1, while
 * onError reports status 2 and calls NewVideoManage.loadJiliShiping. playJili shows the ad when
 * ready, reads a package name from the APK info URL, reports a watch and clears the flag; the
 * close callback then sends onVideoComplete or onVideoClose.
 */
package com.norvivik.openadsdk.JiLiVideo;

import android.app.Activity;

import com.norvivik.openadsdk.Constants;
import com.melvimex.MainActivity;
import com.melvimex.NewVideoManage;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;

import java.util.Locale;
import java.util.Map;

public class GDTJiLiActivty {
    private static final String TAG = "GDTJiLiActivty";
    private static boolean bLoadFinish = false;
    public static int PosIdCount = 0;
    public static String codeId = "";

    static Activity mActivity;
    static GDTJiLiActivty gDTJiLiActivty;
    public static RewardVideoAD mRewardVideoAD;
    private static String mPosId = "";

    //尝试获取包名
    private static String packName = "";

    public void onCreate(Activity a) {
        // Only the first call stores the activity and this instance; later calls change nothing.
        if (GDTJiLiActivty.mActivity == null) {
            GDTJiLiActivty.mActivity = a;
            gDTJiLiActivty = this;
        }
    }


    public static void loadJiLiAd(String _codeId) {
        codeId = _codeId;
        // Each call replaces mRewardVideoAD, and the new listener starts with rewarded false.
        mRewardVideoAD = new RewardVideoAD(mActivity, codeId, new RewardVideoADListener() {
            private boolean rewarded = false;
            @Override
            public void onADLoad() {
                // Marks the ad playable as soon as it loads, without waiting for onVideoCached.
                bLoadFinish = true;
                MainActivity.ReqGangGaoStatus("YLH", Constants.GDT_ID_APP, codeId, 1);
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADShow() {
            }

            @Override
            public void onReward(Map<String, Object> map) {
                Constants.GameLog("onReward " + map.get("transId"));
                // Read by onADClose to pick the event sent to the game.
                rewarded = true;
            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onADClick() {
                Constants.GameLog("广点通 onADClick");
                MainActivity.setUserClickDownload();
                MainActivity.onVideoActionCallback(Constants.MONITOR_CLICK, Constants.GDT_ID_APP, codeId, "YLH");
            }

            @Override
            public void onVideoComplete() {
                Constants.GameLog("广点通视频播放完毕");
            }

            @Override
            public void onADClose() {
                Constants.GameLog("广点通关闭视频");
                //派发onVideoComplete通知, 未获得激励时派发onVideoClose
                MainActivity.jsEventByRewardVideoAd(rewarded ? "onVideoComplete" : "onVideoClose");
            }

            @Override
            public void onError(AdError adError) {
                Constants.GameLog("onError, adError=" + String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                        adError.getErrorCode(), adError.getErrorMsg()));
                MainActivity.ReqGangGaoStatus("YLH", Constants.GDT_ID_APP, codeId, 2);
                NewVideoManage.loadJiliShiping();

            }
        }, false);


        // Same '|'-joined user id as the other loaders, e.g. "42|A|C".
        String userId = Constants.USER_GAME_ID + "|" + Constants.GDT_ID_APP + "|" + codeId;
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                .setUserId(userId)
                .build();
        //服务器到服务器 验证
        mRewardVideoAD.setServerSideVerificationOptions(options);
        // The verification options are attached before this call starts the request.
        mRewardVideoAD.loadAD();

    }

    public static void playJili() {
        if (bLoadFinish) {
            mRewardVideoAD.showAD(mActivity);
            Constants.GameLog(TAG + "激励视频ApkInfoUrl" + mRewardVideoAD.getApkInfoUrl());
            if (mRewardVideoAD.getApkInfoUrl() != null && !mRewardVideoAD.getApkInfoUrl().isEmpty()) {
                // Keeps the third '&'-separated field with its first 8 characters dropped, so
                // "a&b&12345678rest" gives "rest". Fewer than three fields or a shorter field
                // leaves packName as it was.
                String[] fields = mRewardVideoAD.getApkInfoUrl().split("&");
                if (fields.length > 2 && fields[2].length() >= 8) {
                    packName = fields[2].substring(8);
                }
            }
            MainActivity.onVideoActionCallback(Constants.MONITOR_WATCK, Constants.GDT_ID_APP, codeId, "YLH");
        }
        // Cleared even when nothing was shown, so a second playJili needs a new load.
        bLoadFinish = false;
    }

    public static boolean Verification() {
        // Also asks the SDK, so a loaded ad whose validity is anything other than VALID, such as
        // one already shown, gives false.
        return bLoadFinish && mRewardVideoAD.checkValidity() == VideoAdValidity.VALID;
    }


}
