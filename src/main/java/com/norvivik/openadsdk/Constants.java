/*
 * Shared static settings for the reward-video loaders: each ad network's app and slot ids, daily
 * ad limits and the action codes sent to MainActivity.onVideoActionCallback. It also has helpers
 * for debug-only logging, random integers, a one-shot timer and joining ad keys.
 */
package com.norvivik.openadsdk;

import android.util.Log;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Constants {
    private static final String TAG = "安卓日志";
    public static final String WX_APP_ID = "YOUR_WX_APP_ID"; // 释放


    /**
     * Gates GameLog; while false, every GameLog call logs nothing.
     */
    public static boolean bGameDebug=false;//正式包为falsle/调试包为true

    public static final int VIDEO_TYPE_GENERAL = 0;     //普通下载类型视频
    public static final int VIDEO_TYPE_DOWNLOAD_APP = 1;//APP下载类型类型视频

    public static String USER_GAME_ID = "";

    // 穿山甲广告
    public static String CSJ_ID_APP = "YOUR_CSJ_APP_ID"; //APP_ID
    public static String CSJ_ID_JL = "946445623"; //激励视频广告ID
    public static String CSJ_ID_KP = "887524785"; //开屏广告ID
    public static String CSJ_ID_CP = "946996388"; //插屏广告ID

    public   static  String  CSJ_ID_XXL="";
    // 穿山甲广告

    // 广点通广告
    public static String GDT_ID_APP = "YOUR_GDT_APP_ID"; //应用ID
    public static String GDT_ID_JL = "8082318414010004"; //激励广告ID
    // 广点通广告

    // 快手广告
    public static String KS_ID_APP = "YOUR_KS_APP_ID"; //应用ID
    public static long KS_ID_JL = 6304000007L ; //激励广告ID
    // 快手广告


    // Sigmob 广告
    public   static String SIGMOB_ID_APP = "YOUR_SIGMOB_APP_ID"; //应用ID
    public   static String SIGMOB_ID_KEY= "YOUR_SIGMOB_APP_KEY"; //应用KEY
    public   static String SIGMOB_ID_JL= "ed1083386f7"; //激励广告ID
    // Sigmob 广告


    // AppLog 统计
    public static   String  JLJC_ID_APP="YOUR_APPLOG_APP_ID"; //应用ID
    // AppLog 统计


    //穿山甲子渠道号
    public static String CHANNEL_SOURCE="";


  public static   String  GAME_SOURCE=""; //原始版本有cpsource的游戏
  public static   String  GAMEID_SOURCE=""; //原始版本有gamesource


    //最大日广告次数 插屏次数
    public static  int  MAX_CLICK_CHA_PING=11 ;
    //最大日广告次数
    public static  int  MAX_CLICK_JI_LI=11 ;
    //当前激励视频点击的次数
    public static  int  CUR_CLICK_JI_LI=0 ;

    public static String   Current_Video_Key=""; //当前视频的key

    //视频上报的类型
    public static final int MONITOR_WATCK=1; //视频观看
    public static final int MONITOR_DOWN=2;//视频下载完成
    /**
     * Sent as the first argument of MainActivity.onVideoActionCallback when a user clicks an ad;
     * the loaders send MONITOR_WATCK there after starting playback.
     */
    public static final int MONITOR_CLICK=3;//视频点击


    //产生[0, max)区间的随机整数
    public static  int RandomInt(int max)
    {
        // Returns a value from 0 to max minus 1, e.g. max 3 gives 0, 1 or 2; Random.nextInt throws
        // IllegalArgumentException when max is zero or negative.
        return new Random().nextInt(max);
    }

    public static  void timer()
    {
        Timer timer=new Timer();
        TimerTask timerTask=new TimerTask() {
            @Override
            public void run() {
                System.out.println("----定时器加载激励视频-----");
            }
        };
        // Runs the task once, about 1000 ms later, on the Timer's own background thread; the task
        // only prints a line.
        timer.schedule(timerTask,1000);
    }


    public  static  void  GameLog(String msg){

        if (bGameDebug){
            Log.i(TAG, msg);
        }

    }

    //聚联游参数拼接
    public  static String  VideoKeyPingJie(String plant_name,String appid,String codeid,String adId)
    {
        // Joins the four parts with '|', e.g. ("CSJ", "a", "b", "c") gives "CSJ|a|b|c".
        return plant_name+"|"+appid+"|"+codeid+"|"+adId;
    }

    //参数拼接
    public  static String  VideoKeyPingJieNew(String plant_name,String appid,String codeid,int adId)
    {
        // Same join with '-' and an int last part, e.g. ("KS", "a", "b", 1) gives "KS-a-b-1".
        return plant_name+"-"+appid+"-"+codeid+"-"+adId;
    }






}
