/*
 * Checks WeChat login in both directions. TTLogin sends an auth request to an installed WeChat.
 * WXEntryActivity passes only a successful auth code back to the game as TTLogin_js, and finishes
 * in either case.
 */
package com.melvimex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.bytedance.applog.AppLog;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.telsalia.csty.wxapi.WXEntryActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

public class WeChatLoginTest extends GameTest {

    @Test
    public void loginSendsAnAuthRequestToWeChat() throws Exception {
        // WeChat is installed, signed with the certificate that the WeChat SDK checks for.
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
                .getDeclaredField("WX_APP_SIGNATURE");
        // The signature the WeChat SDK expects is read by reflection from its private field, so
        // the registered package passes the SDK's signature check.
        certificate.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.signatures = new Signature[]{new Signature((String) certificate.get(null))};
        // Registered before launch so WeChat is present when TTLogin runs.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        launch();

        call("TTLogin", "{}");
        // The request leaves as an activity start aimed at the WeChat package. Its extras rebuild
        // the SendAuth.Req, whose scope must be snsapi_userinfo.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        SendAuth.Req req = new SendAuth.Req();
        req.fromBundle(sent.getExtras());
        assertEquals("snsapi_userinfo", req.scope);
    }

    @Test
    public void onlyASuccessfulAnswerLogsIn() throws Exception {
        launch();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        cancelled.code = "c0";
        // A cancelled answer sends nothing to the game but still finishes the entry activity.
        entry.onResp(cancelled);
        assertTrue(game.sent("TTLogin_js").isEmpty());
        assertTrue(entry.isFinishing());

        entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp ok = new SendAuth.Resp();
        ok.errCode = BaseResp.ErrCode.ERR_OK;
        ok.code = "c1";
        // ERR_OK forwards the code together with the source channel, game and game id fields, and
        // records a successful WeChat register event in AppLog.
        entry.onResp(ok);
        JSONObject login = last("TTLogin_js");
        assertEquals("c1", login.getString("code"));
        assertTrue(login.has("source_channel") && login.has("source_game") && login.has("source_gameid"));
        assertTrue(entry.isFinishing());
        assertEquals("register wechat true", AppLog.getEvents().get(AppLog.getEvents().size() - 1));
    }
}
