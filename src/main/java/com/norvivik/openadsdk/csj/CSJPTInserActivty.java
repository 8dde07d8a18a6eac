/*
 * Loads a CSJ interstitial and shows it as soon as it loads. Show and click are reported to
 * MainActivity.ReqChaPingStatus with the slot id and ad type, and dismissal to
 * MainActivity.ChaPingClose. creator must run before loadInter, because loadInter uses the
 * TTAdNative that creator builds from the first Activity it receives.
 */
package com.norvivik.openadsdk.csj;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.melvimex.MainActivity;
import com.norvivik.openadsdk.Constants;

/**
 * The CSJ interstitial (插屏). Like CSJJiliActivty it keeps the first Activity and its TTAdNative;
 * each loadInter loads an ad for slot Constants.CSJ_ID_CP and shows it once it has loaded.
 */
public class CSJPTInserActivty {
    private static final String TAG = "CSJPTInserActivty";
    /**
     * Set only by the first creator call. Ads are shown on this activity even if later callers
     * pass another.
     */
    public static Activity mActivity;
    private static TTAdNative mTTAdNative;

    /**
     * Calls after the first are ignored. mTTAdNative stays null until this runs.
     */
    public static void creator(Activity a) {
        if (CSJPTInserActivty.mActivity == null) {
            CSJPTInserActivty.mActivity = a;
            mTTAdNative = TTAdManagerHolder.get().createAdNative(CSJPTInserActivty.mActivity);
        }
    }

    //加载并展示穿山甲插屏广告
    public static void loadInter(String module) {
        // The slot is read on every call, so a changed Constants.CSJ_ID_CP (as "c9" in
        // AppCallsTest) applies to the next load.
        final String codeId = Constants.CSJ_ID_CP;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .build();
        mTTAdNative.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {
            @Override
            public void onError(int code, String message) {
                // Errors are only logged with the requesting module; this listener sends nothing
                // to the game for them.
                Constants.GameLog(TAG + " 插屏加载错误 " + module + ": " + code + ", " + message);
            }

            @Override
            public void onInteractionAdLoad(TTInteractionAd ad) {
                // Download-type ads are reported as VIDEO_TYPE_DOWNLOAD_APP and every other type
                // as VIDEO_TYPE_GENERAL. The value is final so the interaction listener can
                // capture it.
                final int type = ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD
                        ? Constants.VIDEO_TYPE_DOWNLOAD_APP : Constants.VIDEO_TYPE_GENERAL;
                ad.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        MainActivity.ReqChaPingStatus(Constants.MONITOR_CLICK, codeId, type);
                    }

                    @Override
                    public void onAdShow() {
                        MainActivity.ReqChaPingStatus(Constants.MONITOR_WATCK, codeId, type);
                    }

                    @Override
                    public void onAdDismiss() {
                        MainActivity.ChaPingClose();
                    }
                });
                // Nothing is cached: the ad is shown the moment it loads.
                ad.showInteractionAd(mActivity);
            }
        });
    }
}
