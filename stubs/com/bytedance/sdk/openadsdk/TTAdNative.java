/*
 * A filled reward load gets onRewardVideoAdLoad, then both onRewardVideoCached calls.
 */
package com.bytedance.sdk.openadsdk;

/** Stand-in for the CSJ ad SDK's ad loader. TTAdManager.createAdNative makes one. */
public interface TTAdNative {

    void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener);

    void loadInteractionAd(AdSlot adSlot, InteractionAdListener listener);

    interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    interface InteractionAdListener {
        void onError(int code, String message);

        void onInteractionAdLoad(TTInteractionAd ad);
    }
}
