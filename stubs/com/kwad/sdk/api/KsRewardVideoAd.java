package com.kwad.sdk.api;

import android.app.Activity;

import standin.Ads;

/**
 * Stand-in for a Kuaishou rewarded video ad. Showing it calls the play-start callback at once and
 * puts it on standin.Ads' screen, where the user can click it and close its page.
 */
public class KsRewardVideoAd {
    private RewardAdInteractionListener listener;

    public boolean isAdEnable() {
        return true;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        Ads.show(listener::onAdClicked, listener::onPageDismiss);
        listener.onVideoPlayStart();
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);
    }
}
