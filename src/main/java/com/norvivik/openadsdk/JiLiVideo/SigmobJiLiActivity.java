/*
 * Wraps one Sigmob rewarded-video ad so the rotation can load it, ask whether it is ready, and
 * show it. All state is static and shared: the activity, the current placement codeId, the ad
 * object and the bLoadFinish flag. creator must have stored an activity before loadJiLiAd runs.
 * loadJiLiAd rebuilds the ad with its listener and requests it. The listener sets bLoadFinish on
 * success, and playJili shows the ad once and clears the flag. Load results, clicks and the close
 * outcome are reported to MainActivity, and a load error hands off to
 * NewVideoManage.loadJiliShiping.
 */
package com.norvivik.openadsdk.JiLiVideo;

import android.app.Activity;

import com.norvivik.openadsdk.Constants;
import com.melvimex.MainActivity;
import com.melvimex.NewVideoManage;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;

import java.util.HashMap;

public class SigmobJiLiActivity {
    public static Activity mActivity;
    private static boolean bLoadFinish;
    private static WindRewardedVideoAd windRewardedVideoAd;

    /**
     * Only the first activity passed in is kept, and later calls are ignored while mActivity is
     * non-null.
     */
    public static void creator(Activity act){
        if (mActivity  == null){
            mActivity = act;
        }
    }

    //代码位ID
    public static String codeId = "";

    /**
     * Each call discards the previous ad object and clears bLoadFinish before building a new one,
     * so Verification returns false until the new load succeeds. The ext string, made of the user
     * ID, app ID and placement joined by pipes, travels with the request for server callbacks.
     */
    public static void creatorJiLi() {

        Constants.GameLog("Sigmob 视频加载 = " + codeId);
        //自定义参数,用于服务器回调携带，可自定义值
        HashMap<String, Object> options = new HashMap<>();
        String ext = Constants.USER_GAME_ID + "|" + Constants.SIGMOB_ID_APP + "|" + codeId;
        windRewardedVideoAd= null;
        bLoadFinish = false;
        WindRewardAdRequest windRewardAdRequest = new WindRewardAdRequest(codeId, ext, options);
        windRewardedVideoAd = new WindRewardedVideoAd(mActivity, windRewardAdRequest);
        windRewardedVideoAd.setWindRewardedVideoAdListener(new WindRewardedVideoAdListener() {
            @Override
            public void onVideoAdLoadSuccess(String placementId) {
                //视频广告的加载，建议提前加载，使得用户点击时视频能够迅速的展示
                bLoadFinish = true;
                Constants.GameLog("Sigmob 视频加载成功");
                // Status 1 is reported on load success and status 2 on load error, each with the
                // placement held in codeId.
                MainActivity.ReqGangGaoStatus("SB", Constants.SIGMOB_ID_APP, codeId,1);

            }
            @Override
            //当视频源返回且开发者下载完成后执行
            public void onVideoAdPreLoadSuccess(String placementId) {
                Constants.GameLog("激励视频广告数据返回成功");

            }
            @Override
            //当视频源未返回或开发者未下载完成时执行
            public void onVideoAdPreLoadFail(String placementId) {
                Constants.GameLog("Sigmob 视频加载失败" + placementId);
            }

            @Override
            public void onVideoAdPlayStart(String placementId) {
                Constants.GameLog("激励视频广告播放开始");
            }

            @Override
            public void onVideoAdPlayEnd(String placementId) {
                Constants.GameLog("激励视频广告播放结束");
            }

            @Override
            //当点击激励视频广告的CTA区域时由SDK发出回调信息，供开发者进行统计
            public void onVideoAdClicked(String placementId) {
                Constants.GameLog("激励视频广告CTA点击事件监听");
                MainActivity.setUserClickDownload();
                MainActivity.onVideoActionCallback(Constants.MONITOR_CLICK,Constants.SIGMOB_ID_APP,codeId,"SB");
            }

            @Override
            public void onVideoAdClosed(WindRewardInfo windRewardInfo, String placementId) {
                // A full play sends "onVideoComplete", an early close "onVideoClose".
                if (windRewardInfo.isComplete()){
                    Constants.GameLog("激励视频广告完整播放，给予奖励");
                    MainActivity.jsEventByRewardVideoAd("onVideoComplete");
                } else {
                    Constants.GameLog( "激励视频广告关闭");
                    MainActivity.jsEventByRewardVideoAd("onVideoClose");
                }
            }
            @Override
            //当视频广告加载有错时执行
            public void onVideoAdLoadError(WindAdError error, String placementId) {
                Constants.GameLog("激励视频广告加载错误");
                MainActivity.ReqGangGaoStatus("SB", Constants.SIGMOB_ID_APP, codeId,2);
                // After reporting the error, the next load is left to NewVideoManage, which is
                // called with no arguments.
                NewVideoManage.loadJiliShiping();
            }

            @Override
            public void onVideoAdPlayError(WindAdError error, String placementId) {
                Constants.GameLog("激励视频广告播放错误");
            }
        });
    }

    public static boolean Verification() {
        return bLoadFinish;
    }

    /**
     * codeId must be set before creatorJiLi, which reads it into the request. loadAd runs only
     * after the listener has been attached.
     */
    public static void loadJiLiAd(String cid) {
        codeId = cid;
        creatorJiLi();
        windRewardedVideoAd.loadAd();
    }

    /**
     * Clearing bLoadFinish after show means a second call does nothing until another load
     * succeeds. The watch report is sent only when a show was started.
     */
    public static void playJili() {
        if (bLoadFinish) {
            HashMap<String, String> options = new HashMap<>();
            options.put("ad_scene", "menu_1");
            windRewardedVideoAd.show(mActivity, options);
            bLoadFinish = false;
            MainActivity.onVideoActionCallback(Constants.MONITOR_WATCK, Constants.SIGMOB_ID_APP, codeId,"SB");
        }

    }



}
