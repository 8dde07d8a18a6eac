package com.kwad.sdk.api;

import android.app.Activity;
import android.os.SystemClock;

import standin.Ads;

/**
 * Stand-in for a Kuaishou rewarded video ad, enabled for a fixed time after it loads. Showing it
 * calls the play-start callback at once and puts it on standin.Ads' screen, where the user can
 * click it and close its page; it verifies the reward when the video has played out first.
 */
public class KsRewardVideoAd {
    /** How long a loaded ad stays enabled: the stand-in's own choice. */
    public static final long LIFETIME_MS = 30 * 60 * 1000;

    private final long loadedAt = SystemClock.elapsedRealtime();
    private RewardAdInteractionListener listener;

    public boolean isAdEnable() {
        return SystemClock.elapsedRealtime() - loadedAt < LIFETIME_MS;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        Ads.show(listener::onAdClicked, played -> {
            if (played) {
                listener.onVideoPlayEnd();
                listener.onRewardVerify();
            }
            listener.onPageDismiss();
        });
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
