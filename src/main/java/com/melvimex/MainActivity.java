/*
 * Hosts an Egret game page and bridges it to native ad, WeChat login, download and device-ID
 * services, passing JSON strings each way. The game calls named interfaces registered in
 * initJSEvent, and native code answers through send2JS under names ending in "_js". Reward-video
 * state lives in static fields (nCallBackValue, maybeClick, packageName and the video_* fields),
 * which each new video request resets and which later click, install and close callbacks read.
 * Because the static methods all dereference instance, they depend on onCreate having assigned it
 * first; ad helpers are set up only once the user-agreement permission has been granted.
 */
package com.melvimex;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.norvivik.openadsdk.Constants;
import com.norvivik.openadsdk.JiLiVideo.CSJJiliActivty;
import com.norvivik.openadsdk.JiLiVideo.GDTJiLiActivty;
import com.norvivik.openadsdk.JiLiVideo.KSJiLiActivty;
import com.norvivik.openadsdk.JiLiVideo.SigmobJiLiActivity;
import com.norvivik.openadsdk.MainApplication;
import com.norvivik.openadsdk.Tool.AppUtils;
import com.norvivik.openadsdk.Tool.BootReceiver;
import com.norvivik.openadsdk.Tool.MiitHelper;
import com.norvivik.openadsdk.Tool.Permission;
import com.norvivik.openadsdk.Tool.ToastUtil;
import com.norvivik.openadsdk.Tool.UIUtils;
import com.norvivik.openadsdk.Tool.UpdateService;
import com.norvivik.openadsdk.csj.CSJPTInserActivty;
import com.norvivik.openadsdk.sdk.AdCode;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.egret.runtime.launcherInterface.INativePlayer;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {

    private final String TAG = "MainActivity";

    private EgretNativeAndroid nativeAndroid;
    /**
     * Reward type of the current video request, -1 until the first request. setUserClickDownload,
     * setDownloadFinish and jsEventByRewardVideoAd treat it specially only when it equals
     * Constants.VIDEO_TYPE_DOWNLOAD_APP.
     */
    private static int nCallBackValue = -1;
    /**
     * Set in onCreate before any bridge handler is registered; every static method below goes
     * through it, so none may run before that assignment.
     */
    public static MainActivity instance;
    private TTAdNative mTTAdNative;
    public static String code;
    public static IWXAPI api;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;
    BootReceiver bootReceiver = null;
    /**
     * packageName and maybeClick are cleared on each video request; a click sets maybeClick and a
     * later install sets packageName, and both together turn the close event into a completed
     * reward.
     */
    private static String packageName = "";
    private static boolean maybeClick = false;
    /**
     * Details of the last reported video action, kept so that setDownloadFinish can report the
     * install against the same video.
     */
    private static String video_id = "";
    private static String video_key = "";
    private static String video_name = "";
    /**
     * Filled in asynchronously by the MiitHelper listener, so a TTInit request that arrives first
     * reports it as empty.
     */
    private static String phoneOaid = "";
    /**
     * Measured once at the end of onCreate and sent to the game in the TTInit reply.
     */
    private static int liuhaiHeght = 0;

    //关于csj的activty
    private static CSJJiliActivty csjJiliActivty;
    private static CSJPTInserActivty csjChaPingActivty;

    //关于sigmob的
    private static SigmobJiLiActivity sigmobJiLiActivty;

    //关于kuaishou的
    private static KSJiLiActivty ksJiliActivty;

    //关于广点通的
    private static GDTJiLiActivty gdtJiliActivty;

    /**
     * Created lazily by CreatExpressContainerDown and kept for the life of the process, because it
     * is static.
     */
    private static FrameLayout mExpressContainerDown;

    /**
     * Set from each TTRewardVideoAd request and echoed back in every onVideoActionCallback
     * payload.
     */
    private static String video_pagefrom_module = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A second launch into an existing task finishes at once, before instance is reassigned,
        // so the running activity stays the static target.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        // The engine is created before instance is published, so send2JS can reach nativeAndroid
        // as soon as handlers run.
        nativeAndroid = new EgretNativeAndroid(this);
        instance = this;

        //屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // 检查平台是否支持OpenGL ES2.0，建议游戏在初始化时调用。
        if (!nativeAndroid.checkGlEsVersion()) {
            // Returning here skips content, SDK and bridge setup, so this activity shows nothing
            // further.
            Toast.makeText(this, "This device does not support OpenGL ES 2.0.", Toast.LENGTH_LONG).show();
            return;
        }

        /**
         * 设置调试模式，发布时应该关闭。
         * Set debug mode, should set to false when release.
         */
        nativeAndroid.config.showFPS = false;
        // Engine settings are applied before initialize reads them.
        nativeAndroid.config.fpsLogTime = 30;
        nativeAndroid.config.disableNativeRender = false;
        nativeAndroid.config.clearCache = false;
        nativeAndroid.config.loadingTimeout = 0;

        // Immersive mode and cutout use let the game draw under a notch; its height is reported
        // separately as liuhaiHeght.
        nativeAndroid.config.immersiveMode = true;
        nativeAndroid.config.useCutout = true;

        /**
         * 注册Egret引擎的状态与错误回调
         * Register the state and error callbacks of the Egret runtime
         */
        registerEgretLisenters();

        /**
         * 配置游戏的入口URL。
         * Configure the entry URL of the game.
         */
        if (!nativeAndroid.initialize("http://tool.egret-labs.org/Weiduan/game/index.html")) {
            Toast.makeText(this, "Initialize native failed.", Toast.LENGTH_LONG).show();
            return;
        }

        // The engine's root layout becomes the whole content view; extra layers are added later on
        // top of it with addContentView.
        setContentView(nativeAndroid.getRootFrameLayout());

        //首先先取权限
        if (Permission.getPermission()) {
            // Without the permission the ad helpers are not created here; they are created later
            // by restartApp once the game reports that the user agreed.
            initActivty();
        }


        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID);
        // 将应用的appId注册到微信
        api.registerApp(Constants.WX_APP_ID);

        // Bridge handlers are registered after initialize has succeeded and the content is set.
        initJSEvent();

        // Watches installs and removals; the "package" data scheme is needed because these
        // broadcasts carry a package: URI and would not match without it.
        bootReceiver = new BootReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        this.registerReceiver(bootReceiver, filter);

        // The device IDs arrive through this callback, possibly after onCreate returns; only the
        // OAID is kept.
        MiitHelper.AppIdsUpdater _listener = new MiitHelper.AppIdsUpdater() {
            @Override
            public void OnIdsAvalid(String oaid, String vaid, String aaid) {
                Log.d("MainActivity", "OAID: " + oaid + "-->VAID: " + vaid + "-->AAID: " + aaid);
                phoneOaid = oaid;
            }
        };
        MiitHelper miitHelper = new MiitHelper(_listener);
        miitHelper.getDeviceIds(this);

        liuhaiHeght = UIUtils.getLiuHaiHeight(this);
    }


    /*******************************************************
     * 初始化各广告平台的Activty
     */
    public static void initActivty() {
        // Each holder is created at most once, but its creator or onCreate runs on every call, so
        // a second call through restartApp initialises the ad SDKs again against the current
        // instance.
        if (csjJiliActivty == null) {
            csjJiliActivty = new CSJJiliActivty();
        }
        if (csjChaPingActivty == null) {
            csjChaPingActivty = new CSJPTInserActivty();
        }
        CSJJiliActivty.creator(instance);
        CSJPTInserActivty.creator(instance);
        if (sigmobJiLiActivty == null) {
            sigmobJiLiActivty = new SigmobJiLiActivity();
        }
        SigmobJiLiActivity.creator(instance);

        if (ksJiliActivty == null) {
            ksJiliActivty = new KSJiLiActivty();
        }
        ksJiliActivty.onCreate(instance);
        if (gdtJiliActivty == null) {
            gdtJiliActivty = new GDTJiLiActivty();
        }
        gdtJiliActivty.onCreate(instance);

    }

    /**
     * Adds a full-screen transparent RelativeLayout over the game and, inside it, a FrameLayout
     * pinned to the bottom edge with wrap-content height. The null check means later calls add
     * nothing.
     */
    public static void CreatExpressContainerDown() {
        if (mExpressContainerDown == null) {
            RelativeLayout bottomContainer = new RelativeLayout(instance.getApplicationContext());
            RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            instance.addContentView(bottomContainer, rParams);
            mExpressContainerDown = new FrameLayout(instance.getApplicationContext());
            RelativeLayout.LayoutParams bParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            bParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bottomContainer.addView(mExpressContainerDown, bParams);
        }
    }

    /**
     * The SDK is initialised before the ad helpers that rely on it, and only then is the
     * permission state reported back to the game.
     */
    public static void restartApp() {
        MainApplication.initSDK();
        initActivty();
        ReqPermission();
    }

    /**
     * Sends {"value":1} or {"value":0} to TTAgreeUserAgreement_js, depending on whether the
     * permission now reads as granted.
     */
    public static void ReqPermission() {
        boolean getPermission = Permission.getPermission();

        JsonObject newJsonObject = new JsonObject();
        newJsonObject.addProperty("value", getPermission ? 1 : 0);
        instance.send2JS("TTAgreeUserAgreement_js", newJsonObject.toString());
    }

    /**
     * Saving "yes" here comes before restartApp in the TTAgreeUserAgreement handler, so the
     * permission check that follows sees the agreement.
     */
    public static void WriteinPermission() {
        Constants.GameLog("收到用户同意条款");
        Permission.saveSettingFile("yes", instance);
    }

    /**
     * Writes the agreement flag whatever requestCode or grantResults contain.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        Permission.saveSettingFile("yes", instance);
    }


    //拉去微信登陆
    public static void WXrequestCode() {
        // Asks WeChat for an authorization code with user-info scope through the api created in
        // onCreate; sendReq only dispatches the request, and no result comes back to this method.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        Constants.GameLog("req is " + req);
        api.sendReq(req);
        Constants.GameLog("发送请求完毕");
        Constants.GameLog("In AppActivity api is " + api);
    }

    public static void wxLogin() {
        Constants.GameLog("Enter the wxLogin");
        WXrequestCode();
    }

    /**
     * Resets the click and install tracking and posts playback to the UI thread, so it can be
     * called from any thread. Unlike the TTRewardVideoAd handler, it leaves video_key, video_id
     * and video_name unchanged.
     */
    public static void playJiLi(int CallBackValue) {
        Constants.GameLog("android收到播放激励视频请求" );
        packageName = "";
        maybeClick = false;
        nCallBackValue = CallBackValue;
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //播放激励视频
                NewVideoManage.PlayJiLiVideo();
            }
        });

    }


    /**
     * Routed through jsEvent with AdCode.RewardVideoAd, so the game receives
     * {"event":"onVideoFailure","value":isFailure} on TTRewardVideoAd_js.
     */
    public static void VideoFailure(int isFailure) {
        JsonObject newJsonObject = new JsonObject();
        newJsonObject.addProperty("event", "onVideoFailure");
        newJsonObject.addProperty("value", isFailure);
        jsEvent(AdCode.RewardVideoAd, newJsonObject.toString());
    }

    /**
     * Analytics session tracking and the engine pause together here and resume together in
     * onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        AppLog.onPause(this);
        nativeAndroid.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLog.onResume(this);
        nativeAndroid.resume();
    }

    /**
     * Back presses more than 2000 ms apart only show a toast. For example, a press at t=10000
     * shows the toast and stores 10000; a press at 11500 (1500 ms later) exits; a press at 12500
     * instead (2500 ms later) shows the toast again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {

                ToastUtil.makeText(instance, "再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                nativeAndroid.exitGame();
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Engine state messages go on to onState; engine and JS errors are only logged.
     */
    private void registerEgretLisenters() {
        nativeAndroid.setExternalInterface("@onState", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.e(TAG, "Get @onState: " + message);
                MainActivity.this.onState(message);
            }
        });

        nativeAndroid.setExternalInterface("@onError", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.e(TAG, "Get @onError: " + message);
            }
        });

        nativeAndroid.setExternalInterface("@onJSError", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.e(TAG, "Get @onJSError: " + message);
            }
        });
    }

    /**
     * The state arrives as a JSON string; a malformed message is printed and otherwise ignored.
     */
    private void onState(String stateValue) {
        try {
            JSONObject jsonObj = new JSONObject(stateValue);
            String state = jsonObj.optString("state");
            if (state.equals("starting")) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Counts only while a download-type video is running; it clears packageName so that only an
     * install reported after this click can complete the reward.
     */
    public static void setUserClickDownload() {
        Constants.GameLog("用户点击了下载----");
        if (nCallBackValue == Constants.VIDEO_TYPE_DOWNLOAD_APP) {
            packageName = "";
            maybeClick = true;
        }
    }

    /**
     * Remembers the video details, sends them to the game and increments the global click counter
     * on every call, whatever action_id is. When the counter reaches Constants.MAX_CLICK_JI_LI
     * (for example, going from MAX-1 to MAX), the activity finishes and the process exits.
     */
    public static void onVideoActionCallback(int action_id, String id, String key, String video_name_in) {
        JsonObject newJsonObject = new JsonObject();
        video_key = key;
        video_id = id;
        video_name = video_name_in;
        newJsonObject.addProperty("action_id", action_id);//1 上传用户观看，2.上传用户安装，3 上传用户点击
        newJsonObject.addProperty("video_key", video_key);
        newJsonObject.addProperty("video_name", video_name);
        newJsonObject.addProperty("video_id", video_id);
        newJsonObject.addProperty("video_pagefrom_module", video_pagefrom_module);

        instance.send2JS("onVideoActionCallback", newJsonObject.toString());
        Constants.GameLog(newJsonObject.toString());
        Constants.CUR_CLICK_JI_LI++;
        Constants.GameLog("用户点击次数" + Constants.CUR_CLICK_JI_LI);
        if (Constants.CUR_CLICK_JI_LI >= Constants.MAX_CLICK_JI_LI) {
            instance.finish();
            System.exit(0);
        }
    }

    /**
     * The install counts only if a click was seen, the package name is non-empty and the current
     * video is download-type. For example, with maybeClick true and nCallBackValue equal to
     * VIDEO_TYPE_DOWNLOAD_APP, an install of "x" stores "x" and reports a MONITOR_DOWN action, but
     * only if a video_id was recorded earlier.
     */
    public static void setDownloadFinish(String packageNameIn) {
        Constants.GameLog("下载安装了----" + packageNameIn + "maybeClick = " + maybeClick + " nCallBackValue = " + nCallBackValue);
        if (maybeClick && !packageNameIn.equals("") && nCallBackValue == Constants.VIDEO_TYPE_DOWNLOAD_APP) {
            MainActivity.packageName = packageNameIn;
            if (video_id != null && !"".equals(video_id)) {
                onVideoActionCallback(Constants.MONITOR_DOWN, video_id, video_key, video_name);
            }
        }
    }

    /**
     * The outcome comes back separately through ReqOpenAppCallBack.
     */
    public static void ReqOpenApp(String name) {
        Constants.GameLog("reqOpenApp---name = " + name);
        BootReceiver.OpenApp(instance, name);
    }

    /**
     * isHave is passed as the "event" value on TTReqOpenApp_js.
     */
    public static void ReqOpenAppCallBack(String isHave) {
        JsonObject newJsonObject = new JsonObject();
        newJsonObject.addProperty("event", isHave);
        instance.send2JS("TTReqOpenApp_js", newJsonObject.toString());
    }


    //把广告填充状态通知给JS
    public static void ReqGangGaoStatus(String advName, String appId, String pid, int rewardVideoType) {
        Constants.GameLog("android收到广告填充----");
        JsonObject newJsonObject = new JsonObject();
        newJsonObject.addProperty("adv_name", advName);
        newJsonObject.addProperty("appid", appId);
        newJsonObject.addProperty("pid", pid);
        newJsonObject.addProperty("status", rewardVideoType);
        instance.send2JS("ReqGangGaoStatus", newJsonObject.toString());
    }

    //把插屏广告状态通知给JS
    public static void ReqChaPingStatus(int action_id, String video_key, int type) {
        Constants.GameLog("android收到广告填充----");
        JsonObject newJsonObject = new JsonObject();
        newJsonObject.addProperty("action_id", action_id);
        newJsonObject.addProperty("video_key", video_key);
        newJsonObject.addProperty("adv_type", type);
        instance.send2JS("ReqChaPingStatus", newJsonObject.toString());
    }

    public static void ChaPingClose() {
        JsonObject newJsonObject = new JsonObject();
        // Sends an empty JSON object, so only the event name tells the game that the interstitial
        // closed.
        instance.send2JS("ChaPingClose", newJsonObject.toString());
    }


    /**
     * Registers every name the game can call. The screen size is read once here and captured by
     * the TTInit handler, so later requests report the size at registration time.
     */
    public void initJSEvent() {
        int screenW = getWindowManager().getDefaultDisplay().getWidth();
        int screenH = getWindowManager().getDefaultDisplay().getHeight();
        Constants.GameLog("screenW = " + screenW + "   screenH = " + screenH);
        INativePlayer.INativeInterface TTInitCallBack = new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Constants.GameLog("android Init 请求");
                JsonObject newJsonObject = new JsonObject();
                newJsonObject.addProperty("code", "Init");
                int versionCode = AppUtils.getVersionCode(instance);
                newJsonObject.addProperty("VersionCode", versionCode);
                newJsonObject.addProperty("Oaid", phoneOaid);
                newJsonObject.addProperty("liuhaiHeght", liuhaiHeght);
                newJsonObject.addProperty("ScreenW", screenW);
                newJsonObject.addProperty("ScreenH", screenH);
                instance.send2JS("TTInit_js", newJsonObject.toString());
            }
        };
        nativeAndroid.setExternalInterface("TTInit", TTInitCallBack);

        INativePlayer.INativeInterface wxLoginCallBack = new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                wxLogin();
            }
        };
        nativeAndroid.setExternalInterface("TTLogin", wxLoginCallBack);

        INativePlayer.INativeInterface TTAgreeUserAgreementCallBack = new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                WriteinPermission();
                restartApp();
            }
        };
        nativeAndroid.setExternalInterface("TTAgreeUserAgreement", TTAgreeUserAgreementCallBack);

        INativePlayer.INativeInterface TTReqOpenAppCallBack = new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                // This local shadows the static packageName; if parsing fails, the empty string
                // goes on to ReqOpenApp.
                String packageName = "";
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    packageName = jsonObject.getString("packageName");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ReqOpenApp(packageName);
            }
        };
        nativeAndroid.setExternalInterface("TTReqOpenApp", TTReqOpenAppCallBack);


        INativePlayer.INativeInterface TTVideoCallBack = new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                // If rewardType is missing or the message is malformed, the type stays 0 and
                // video_pagefrom_module keeps its previous value; because rewardType is read
                // first, a missing rewardType also skips reading the module.
                int rewardVideoType = 0;
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    rewardVideoType = jsonObject.getInt("rewardType");
                    video_pagefrom_module = jsonObject.getString("video_pagefrom_module");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Constants.GameLog("android收到播放激励视频请求");
                // Clears all tracking from the previous video before playback, so stale clicks or
                // installs cannot complete this one.
                video_key = "";
                video_id = "";
                video_name = "";
                packageName = "";
                maybeClick = false;
                nCallBackValue = rewardVideoType;
                instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //播放激励视频
                        NewVideoManage.PlayJiLiVideo();
                    }
                });

            }
        };
        nativeAndroid.setExternalInterface("TTRewardVideoAd", TTVideoCallBack);

        INativePlayer.INativeInterface TTInteractionAdVideoCallBack = new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    // The module name goes directly to the interstitial loader rather than into
                    // the static video_pagefrom_module.
                    CSJPTInserActivty.loadInter(jsonObject.getString("video_pagefrom_module"));
                    Constants.GameLog("android收到播放插屏请求 + " + video_pagefrom_module);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
        nativeAndroid.setExternalInterface("TTInteractionAd", TTInteractionAdVideoCallBack);


        INativePlayer.INativeInterface TTUpgradeCallBack = new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Constants.GameLog("android收到升级请求 收到下载---");
                // A new UpdateService is created for each request; any missing key skips the
                // download entirely.
                UpdateService updateService = new UpdateService();
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    String download_path = jsonObject.getString("download_path");
                    String app_name = jsonObject.getString("app_name");
                    String package_name = jsonObject.getString("package_name");
                    updateService.download(download_path, instance, app_name, package_name);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
        nativeAndroid.setExternalInterface("TTUpgrade", TTUpgradeCallBack);


        INativePlayer.INativeInterface initServerPercentageCallBack = new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Constants.GameLog("android收到广告填充数据");
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    String adv_id = jsonObject.getString("adv_id");
                    String pid = jsonObject.getString("pid");
                    // The keys are read in order, so a missing adv_id or pid leaves USER_GAME_ID
                    // unchanged, and any failure skips initServerPercentage.
                    Constants.USER_GAME_ID = jsonObject.getString("game_id");
                    NewVideoManage.initServerPercentage(adv_id, pid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
        nativeAndroid.setExternalInterface("TTinitServerPercentage", initServerPercentageCallBack);


        INativePlayer.INativeInterface otherVideoPercentageCallBack = new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Constants.GameLog(" 插屏id --------------------------------- ");
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    // Sets both ad IDs only if both keys exist; if "cp" is missing, "kp" has
                    // already been updated.
                    Constants.CSJ_ID_KP = jsonObject.getString("kp");
                    Constants.CSJ_ID_CP = jsonObject.getString("cp");
                    Constants.GameLog("插屏id = " + Constants.CSJ_ID_CP);
                } catch (JSONException e) {
                    Constants.GameLog(" 插屏id ---------------------------------错误 ");
                    e.printStackTrace();
                }

            }
        };
        nativeAndroid.setExternalInterface("TTinitOtherVideoPercentage", otherVideoPercentageCallBack);


        INativePlayer.INativeInterface TTcloseAppCallBack = new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Constants.GameLog("收到请求关闭APP ");
                // Only finishes the activity; unlike the back-key exit, it does not call exitGame
                // first.
                MainActivity.this.finish();
            }
        };
        nativeAndroid.setExternalInterface("TTcloseApp", TTcloseAppCallBack);
    }

    /**
     * Maps an AdCode to the game's "_js" interface name; a code that matches none is sent with an
     * empty name.
     */
    public static void jsEvent(int _adCode, String _data) {
        String api = "";
        if (_adCode == AdCode.RewardVideoAd) {
            api = "TTRewardVideoAd_js";
        } else if (_adCode == AdCode.SplashAd) {
            api = "TTSplashAd_js";
        } else if (_adCode == AdCode.FullScreenVideoAd) {
            api = "TTFullScreenVideoAd_js";
        } else if (_adCode == AdCode.BannerExpressAd) {
            api = "TTBannerExpressAd_js";
        } else if (_adCode == AdCode.InteractionAd) {
            api = "TTInteractionAd_js";
        }
        instance.send2JS(api, _data);
    }

    /**
     * For a download-type video, the close event becomes "onVideoComplete" once a click and an
     * install were both seen; for example, onVideoClose with maybeClick true and packageName "x"
     * is sent as onVideoComplete with packageName "x". A completed reward is also reported to
     * analytics as a purchase.
     */
    public static void jsEventByRewardVideoAd(String event) {
        NewVideoManage.CurrentVideoName = "";
        JsonObject newJsonObject = new JsonObject();
        newJsonObject.addProperty("event", event);
        if (nCallBackValue == Constants.VIDEO_TYPE_DOWNLOAD_APP) {
            if (maybeClick && !packageName.equals("")) {
                newJsonObject.addProperty("event", "onVideoComplete");
                event = "onVideoComplete";
            }
            newJsonObject.addProperty("packageName", packageName);
            newJsonObject.addProperty("rewardType", Constants.VIDEO_TYPE_DOWNLOAD_APP);
        } else {
            newJsonObject.addProperty("rewardType", Constants.VIDEO_TYPE_GENERAL);
        }

        if(event.equals("onVideoComplete")){
            GameReportHelper.onEventPurchase("RewardVideo", "", "", 1, "", "奖励", true, 1);
        }

        Constants.GameLog("关闭视频 packageName =" + packageName);
        instance.send2JS("TTRewardVideoAd_js", newJsonObject.toString());
    }

    /**
     * Every native-to-game message passes through here as an interface name plus a JSON string.
     */
    public void send2JS(String api, String data) {
        nativeAndroid.callExternalInterface(api, data);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bootReceiver stays null when onCreate returned early, so the receiver is unregistered
        // only if it was registered.
        if (bootReceiver != null) {
            unregisterReceiver(bootReceiver);
        }
    }

    public static void LoadJiLi() {
    }

}
