/*
 * Handles WeChat SDK callbacks for this app. onCreate and onNewIntent register the app id and pass
 * the incoming intent to the IWXAPI, which calls back onReq or onResp. On a successful response
 * the login code is packed into JSON with channel and game info and sent to the game's script
 * through MainActivity.instance.send2JS. Register and sign-in events are then reported. regToWx
 * has to run before handleIntent because it creates api.
 */
package com.telsalia.csty.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.applog.GameReportHelper;
import com.norvivik.openadsdk.Constants;
import com.norvivik.openadsdk.Tool.Permission;
import com.melvimex.MainActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String app_id = "YOUR_WECHAT_APP_ID";
    private static final String TAG = "WXEntryActivity";

    /**
     * Created in regToWx during onCreate. onNewIntent uses it as it stands and relies on onCreate
     * having run first.
     */
    private IWXAPI api;

    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, app_id, true);

        // 将应用的appid注册到微信
        api.registerApp(app_id);
        System.out.println("###############");
        System.out.println("In wxEntryActivity api is " + api);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        System.out.println("enter the wxEntryActivity");
        regToWx();
        try {
            // The try block prints any exception thrown while handling the intent instead of
            // letting it escape onCreate.
            api.handleIntent(getIntent(), this);
            System.out.println("Enter the handleIntent");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        System.out.println("intent is " + intent);
        // Replacing the stored intent makes later getIntent() calls return this new intent rather
        // than the one that first started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        System.out.println("信息回调 " + req.transaction + " openID =" + req.openId);
    }

    @Override
    public void onResp(BaseResp resp) {

        // Other error codes send nothing to the game; the activity finishes.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Treats every successful response as a SendAuth login response and reads its
                // authorization code from it.
                String code = ((SendAuth.Resp) resp).code;

                // Builds an object with code, source_channel, source_game and source_gameid, which
                // the game receives as a JSON string under the "TTLogin_js" name.
                JsonObject info = new JsonObject();
                info.addProperty("code", code);
                info.addProperty("source_channel", Permission.GetChannelInfo());
                info.addProperty("source_game", Constants.GAME_SOURCE);
                info.addProperty("source_gameid", Permission.GetGameidInfo());
                MainActivity.instance.send2JS("TTLogin_js",
                        info.toString());
                System.out.println("txh==>weixin_code received");
                // finish() does not end this method, so the report calls below still run.
                finish();

                 ///注册事件上报
                GameReportHelper.onEventRegister("wechat", true);
                 ///登录事件上报
                MobclickAgent.onProfileSignIn("WeChat", code);


                break;
            default:
                finish();
                break;
        }

    }
}
