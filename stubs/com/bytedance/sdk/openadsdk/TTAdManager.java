package com.bytedance.sdk.openadsdk;

import android.content.Context;

import standin.Ads;

/**
 * Stand-in for the CSJ ad SDK's ad manager and the ads that it loads. A request with a slot id is
 * filled, one with an empty slot id gets onError. Showing an ad calls its show callback at once
 * and puts it on standin.Ads' screen, where the user can click and close it. A rewarded video
 * verifies its reward when it has played out before the close.
 */
public class TTAdManager {
    public static final int ERROR_EMPTY_SLOT = 1;

    /** The interaction type of the ads that load next; a caller who plays the network sets it. */
    public static int adInteractionType = TTAdConstant.INTERACTION_TYPE_BROWSER;

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
                Ads.later(() -> {
                    if (isEmpty(adSlot)) {
                        listener.onError(ERROR_EMPTY_SLOT, "empty slot id");
                        return;
                    }
                    RewardVideoAd ad = new RewardVideoAd();
                    listener.onRewardVideoAdLoad(ad);
                    listener.onRewardVideoCached();
                    listener.onRewardVideoCached(ad);
                });
            }

            @Override
            public void loadInteractionAd(AdSlot adSlot, InteractionAdListener listener) {
                Ads.later(() -> {
                    if (isEmpty(adSlot)) {
                        listener.onError(ERROR_EMPTY_SLOT, "empty slot id");
                        return;
                    }
                    listener.onInteractionAdLoad(new InteractionAd(adInteractionType));
                });
            }
        };
    }

    private static boolean isEmpty(AdSlot adSlot) {
        return adSlot.getCodeId() == null || adSlot.getCodeId().isEmpty();
    }

    private static class RewardVideoAd implements TTRewardVideoAd {
        private RewardAdInteractionListener listener;

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public void showRewardVideoAd(android.app.Activity activity) {
            Ads.show(listener::onAdVideoBarClick, played -> {
                if (played) {
                    listener.onVideoComplete();
                    listener.onRewardVerify(true, 1, "", 0, "");
                } else {
                    listener.onSkippedVideo();
                }
                listener.onAdClose();
            });
            listener.onAdShow();
        }
    }

    private static class InteractionAd implements TTInteractionAd {
        private final int interactionType;
        private AdInteractionListener listener;

        InteractionAd(int interactionType) {
            this.interactionType = interactionType;
        }

        @Override
        public void setAdInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showInteractionAd(android.app.Activity activity) {
            Ads.show(listener::onAdClicked, played -> listener.onAdDismiss());
            listener.onAdShow();
        }

        @Override
        public int getInteractionType() {
            return interactionType;
        }
    }
}
