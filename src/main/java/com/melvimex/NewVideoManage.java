/*
 * Rotates rewarded-video loads across ad networks in an order set by server parameters.
 * initServerPercentage splits pipe-separated network codes and placement ids into parallel arrays
 * and starts the first load. loadJiliShiping loads the slot at CurrentIndex, records it as the
 * playable slot and advances the index. PlayJiLiVideo plays that recorded slot and, if playback
 * starts, loads the next one. All state is shared through static fields, so initServerPercentage
 * must run before either other method.
 */
package com.melvimex;

import com.norvivik.openadsdk.Constants;
import com.norvivik.openadsdk.JiLiVideo.CSJJiliActivty;
import com.norvivik.openadsdk.JiLiVideo.GDTJiLiActivty;
import com.norvivik.openadsdk.JiLiVideo.KSJiLiActivty;
import com.norvivik.openadsdk.JiLiVideo.SigmobJiLiActivity;

import java.util.Timer;
import java.util.TimerTask;

//积分激励广告轮播功能  轮播水位取服务器参数
public class NewVideoManage {
    private static final String TAG = "轮播-->";
    /**
     * Stays -1 until the first load, and PlayJiLiVideo indexes video_adv with it, so a load has to
     * happen before any play.
     */
    public static int CurrentCanPlayIndex = -1;  //当前索引值
    /**
     * Points at the next slot to load and wraps back to 0 when it runs past the end of video_adv.
     */
    public static int CurrentIndex = 0;

    /**
     * Holds the code of the network whose video last started, so the rotation can skip loading
     * that same network right away.
     */
    public static String CurrentVideoName = "";   //当前有资源播放的名称

    private static String[] video_adv;
    private static String[] video_pid;


    /**
     * Example: adv "CSJ|KS" and pid "111|222" give video_adv {"CSJ","KS"} and video_pid
     * {"111","222"}, and slot i loads id video_pid[i] on network video_adv[i].
     */
    public static void initServerPercentage(String adv,String pid){
        String[] advs = adv.split("\\|");
        video_adv = new String[advs.length];
        for (int i = 0; i < advs.length; i++) {
            video_adv[i] = advs[i];
        }

        String[] pids = pid.split("\\|");
        video_pid = new String[pids.length];
        for (int i = 0; i < pids.length; i++) {
            video_pid[i] = pids[i];
        }

        loadJiliShiping();
    }

    public static void loadJiliShiping() {

        // With two slots, loading slot 1 leaves CurrentIndex at 2, so the next call resets it and
        // loads slot 0.
        if (CurrentIndex >= video_adv.length) {
            CurrentIndex = 0;
        }

        Constants.GameLog(TAG + "请求加载 [" + video_adv[CurrentIndex] + "]  编号 = " + CurrentIndex + "  video_pid[CurrentIndex] + " + video_pid[CurrentIndex]);
        // Skips the network that is currently playing. It waits 2 s on a Timer thread, then tries
        // the next slot on the main thread, where the indexes are also read and changed.
        if (CurrentVideoName.equals(video_adv[CurrentIndex])) {
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    MainActivity.instance.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Constants.GameLog(TAG + "播放的广告【" + CurrentVideoName + "】 请求加载的广告 【" + video_adv[CurrentIndex] + "】");
                            Constants.GameLog(TAG + "广告相同 请求下一条");
                            CurrentIndex++;
                            loadJiliShiping();
                        }
                    });
                    // Cancels the Timer right after posting the runnable, so its thread ends after
                    // this one run and does not wait for the posted step to finish.
                    timer.cancel();
                }
            }, 2000);
            return;
        }
        // A code that matches no case loads nothing, but its slot is still recorded and passed
        // over below.
        switch (video_adv[CurrentIndex]) {
            case "SB":
                Constants.GameLog(TAG + "请求加载 Sigomb");
                SigmobJiLiActivity.loadJiLiAd(video_pid[CurrentIndex]); //加载
                break;
            case "KS":
                Constants.GameLog(TAG + "请求加载 快手");
                KSJiLiActivty.loadJiLiAd(video_pid[CurrentIndex]); //加载
                break;
            case "YLH":
                Constants.GameLog(TAG + "请求加载 广点通");
                GDTJiLiActivty.loadJiLiAd(video_pid[CurrentIndex]); //加载
                break;
            case "CSJ":
                Constants.GameLog(TAG + "请求加载 穿山甲");
                CSJJiliActivty.loadJiLiAd(video_pid[CurrentIndex]); //加载
                break;
        }

        // Remembers which slot was loaded so PlayJiLiVideo asks the same network to play.
        CurrentCanPlayIndex = CurrentIndex;
        CurrentIndex++;
    }


    public static void PlayJiLiVideo() {
        CurrentVideoName = ""; //播放后为空 为了允许重复加载
        Constants.CUR_CLICK_JI_LI = 0;  //播放时，先置0 播放完毕后根据实际情况，重新赋值

        Constants.GameLog(TAG + "请求播放 = " + video_adv[CurrentCanPlayIndex] + " 编号 【" + CurrentCanPlayIndex + "】");
        // Each network plays only if its Verification() passes, and only then is CurrentVideoName
        // set.
        switch (video_adv[CurrentCanPlayIndex]) {
            case "KS":
                if (KSJiLiActivty.Verification()) {
                    KSJiLiActivty.playJili();
                    CurrentVideoName = "KS";
                }

                break;
            case "SB":
                if ( SigmobJiLiActivity.Verification()) {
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

            case "CSJ":
                if (CSJJiliActivty.Verification()) {
                    CSJJiliActivty.playJili();
                    CurrentVideoName = "CSJ";
                }
                break;
        }


        // An empty name means no network played, so the failure is reported with 0 and no new load
        // is started.
        if (CurrentVideoName.equals("")) {
            MainActivity.VideoFailure(0);
        } else {
            loadJiliShiping(); //播放后，加载下一预备的素材
        }
    }


}
