/*
 * Application subclass that records the application and its context in static fields, may clear
 * the app's stored data at start, and initializes the bytedance ad SDK through TTAdManagerHolder.
 * The other SDKs (com.kwad ads, the com.qq.e ad SDK, Sigmob, Umeng and AppLog) start only when
 * initSDK is called. That call must come after onCreate, because initSDK uses the stored
 * application.
 */
package com.norvivik.openadsdk;

import android.app.Application;
import android.content.Context;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.norvivik.openadsdk.Tool.DataCleanManager;
import com.norvivik.openadsdk.Tool.Permission;
import com.norvivik.openadsdk.Tool.Umeng;
import com.norvivik.openadsdk.csj.TTAdManagerHolder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.comm.managers.GDTAdSdk;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.IOException;

public class MainApplication extends Application {
    private static final String TAG = "MyApplication";
    /**
     * Set in onCreate; initSDK passes it to every SDK, so it is null before onCreate runs.
     */
    private static Application application;
    public static boolean bPermission = false;
    private static Context context;


    @Override
    public void onCreate() {
        super.onCreate();
        application=  this;
        context= this.getApplicationContext();
       try{
           String cleanData=Permission._getFileInfo("hchdcleanApp");
           Constants.GameLog("清楚应用缓存"+ cleanData);
          // Whether the application data is cleared depends on the value read through
          // Permission._getFileInfo.
          if(cleanData.equals("")){
         //清除应用的数据
              DataCleanManager.cleanApplicationData(application);
             Constants.GameLog("清楚应用缓存完成");
          }
       }catch (IOException e) {
            // An IOException from the read skips the cleaning; startup continues after the stack
            // trace is printed.
            e.printStackTrace();
        }
        //初始化穿山甲
        TTAdManagerHolder.init(application);
    }


    //初始化广告与统计SDK
    public static void initSDK() {
        KsAdSDK.init(application,new SdkConfig.Builder()
                        .appId(Constants.KS_ID_APP)
                        .appName("test-android-sdk")
                        .showNotification(true) // 是否显示下载进度通知
                        .debug(false)
                        .build());
        GDTAdSdk.init(application, Constants.GDT_ID_APP);
        WindAds windAds=  WindAds.sharedAds();
        // Sigmob starts with the app id and key from Constants.
        windAds.startWithOptions(application,new WindAdOptions(Constants.SIGMOB_ID_APP,Constants.SIGMOB_ID_KEY,false));

        // 友盟
               UMConfigure.init(application, UMConfigure.DEVICE_TYPE_PHONE,"");
               Constants.GameLog( TAG + "UMConfigure - 页面采集模式");
               // Umeng is set to collect page views automatically.
               MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
               Constants.GameLog( TAG + "UMConfigure - 友盟日志");
               // Debug运行模式开启, 将会在Logcat中输出日志
               UMConfigure.setLogEnabled(true);
               // 设置日志加密
               UMConfigure.setEncryptEnabled(true);
        //友盟
         // 今日头条字节sdk
        // The channel read through Umeng is passed as the AppLog channel.
        String applicationId= Umeng.getChannel(application);
        InitConfig config = new InitConfig(Constants.JLJC_ID_APP,applicationId);
        config.setEnablePlay(true);
        config.setAbEnable(true);
        config.setAutoStart(true);
        AppLog.init(application, config);

    }




    /**
     * Null until onCreate has run.
     */
    public static Context getAppContext() {
        return context;
    }

}
