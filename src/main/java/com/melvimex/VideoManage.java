/*
 * Keeps an ordered list of rewarded-video ad networks with their placement IDs, loads one network
 * at a time and plays whichever one is ready. initServerPercentage must run first: it fills
 * video_adv and video_pid from pipe-separated strings and starts loading at index 0.
 * loadJiliShiping moves through the list using the shared CurrentIndex, and the Kuaishou loader
 * calls it with type 0 when a load fails, so control falls through to the next entry.
 * PlayJiLiVideo plays the entry at CurrentIndex, reports to MainActivity when nothing was shown,
 * and after a play restarts loading from the first entry.
 */
package com.melvimex;

import com.norvivik.openadsdk.Constants;
import com.norvivik.openadsdk.JiLiVideo.CSJJiliActivty;
import com.norvivik.openadsdk.JiLiVideo.GDTJiLiActivty;
import com.norvivik.openadsdk.ks.KSJiLiActivty;
import com.norvivik.openadsdk.JiLiVideo.SigmobJiLiActivity;

//激励视频视频加载管理
public class VideoManage {
    private static final String TAG = "VideoManage";

    private static String[] VideoName = {"【0穿山甲】", "【1广点通】", "【2快手】", "【3有可赢】", "【4sigmob】"};
    private static String[] video_adv;
    private static String[] video_pid;

    /**
     * The two arrays are matched by position: adv "CSJ|KS" with pid "111|222" gives video_adv
     * {"CSJ","KS"} and video_pid {"111","222"}. The pipe is escaped because split takes a regular
     * expression. pid needs at least as many entries as adv, because the log loop and the loaders
     * read both arrays at the same index.
     */
    public static void initServerPercentage(String adv , String pid) {
        String[] fls = adv.split("\\|");
        video_adv = new String[fls.length];
        for (int i = 0; i < fls.length; i++) {
            video_adv[i] = fls[i];
        }
        fls = pid.split("\\|");
        video_pid = new String[fls.length];
        for (int i = 0; i < fls.length; i++) {
            video_pid[i] = fls[i];
        }
        for(int i = 0 ; i < video_adv.length ; i ++){
            Constants.GameLog("video_adv = " + video_adv[i] + " i= " + i);
            Constants.GameLog("video_pid = " + video_pid[i] + " i = " + i);
        }
        loadJiliShiping(1);
    }


    public static int CurrentIndex = 0;

    /**
     * Type 1 restarts at the first entry, and any other type advances and wraps. For example, with
     * three entries, index 2 becomes 3 and then 0. An entry equal to CurrentVideoName is passed
     * over by a recursive call with type 0. A name with no matching case loads nothing.
     */
    public static void loadJiliShiping(int type) {
        if (type == 1) {
            CurrentIndex = 0;
        } else {
            CurrentIndex++;
            if (CurrentIndex >= video_adv.length) {
                CurrentIndex = 0;
            }
        }
        Constants.GameLog("请求加载 [" + video_adv[CurrentIndex] + "]  CurrentIndex = "  + CurrentIndex + "  video_pid[CurrentIndex] + " +  video_pid[CurrentIndex]);
        if (CurrentVideoName == video_adv[CurrentIndex]) {
            loadJiliShiping(0);
            return;
        }
        switch (video_adv[CurrentIndex]) {
            case "CSJ":
                Constants.GameLog("请求加载 穿山甲");
                CSJJiliActivty.loadJiLiAd(video_pid[CurrentIndex]);
                break;
            case "SB":
                Constants.GameLog("请求加载 Sigomb");
                SigmobJiLiActivity.loadJiLiAd(video_pid[CurrentIndex]);
                break;
            case "YLH":
                Constants.GameLog("请求加载 广点通");
                GDTJiLiActivty.loadJiLiAd(video_pid[CurrentIndex]);
                break;
            case "KS":
                Constants.GameLog("请求加载 快手");
                KSJiLiActivty.loadJiLiAd(video_pid[CurrentIndex]);
                break;
        }
    }

    public static String CurrentVideoName = "";

    /**
     * CurrentVideoName stays empty unless the current network reports a finished load and is
     * shown. In that case it names that network for the skip check in loadJiliShiping.
     */
    public static void PlayJiLiVideo() {
        CurrentVideoName = "";
        if(video_adv == null){
            return;
        }
        Constants.GameLog("请求播放 = " + video_adv[CurrentIndex]);
        switch (video_adv[CurrentIndex]) {
            case "CSJ":
                if (CSJJiliActivty.Verification()) {
                    CSJJiliActivty.playJili();
                    CurrentVideoName = "CSJ";
                }
                break;
            case "SB":
                if (SigmobJiLiActivity.Verification()) {
                    SigmobJiLiActivity.playJili();
                    CurrentVideoName = "SB";
                }
                break;
            case "YLH":
                if (GDTJiLiActivty.Verification()) {
                    GDTJiLiActivty.playJili();
                    CurrentVideoName = "YLH";
                }
                break;
            case "KS":
                if (KSJiLiActivty.Verification()) {
                    KSJiLiActivty.playJili();
                    CurrentVideoName = "KS";
                }
                break;
        }
        Constants.CUR_CLICK_JI_LI = 0;
        // If nothing was played, VideoFailure(0) is called. After a play, the rotation is reset
        // and preloads from index 0 for the next request.
        if(CurrentVideoName.equals("")){
            MainActivity.VideoFailure(0);
        }else {
            CurrentIndex = 0;
            loadJiliShiping(1);
        }
    }


}
