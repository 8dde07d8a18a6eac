package com.sigmob.windad.rewardedVideo;

import android.app.Activity;

import com.sigmob.windad.WindAdError;

import java.util.HashMap;

import standin.Ads;

/**
 * Stand-in for a Sigmob rewarded video ad. A load with a placement id is filled, one with an
 * empty placement id gets onVideoAdLoadError. Showing calls the play-start callback at once and
 * puts the ad on standin.Ads' screen, where the user can click it and close it; the reward
 * information at close says whether the video played out.
 */
public class WindRewardedVideoAd {
    public static final int ERROR_EMPTY_SLOT = 1;

    private final WindRewardAdRequest request;
    private WindRewardedVideoAdListener listener;

    public WindRewardedVideoAd(Activity activity, WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        String placementId = request.getPlacementId();
        Ads.later(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onVideoAdLoadError(new WindAdError(ERROR_EMPTY_SLOT, "empty placement id"), placementId);
                return;
            }
            listener.onVideoAdLoadSuccess(placementId);
            listener.onVideoAdPreLoadSuccess(placementId);
        });
    }

    public void show(Activity activity, HashMap<String, String> options) {
        String placementId = request.getPlacementId();
        Ads.show(() -> listener.onVideoAdClicked(placementId), played -> {
            if (played) {
                listener.onVideoAdPlayEnd(placementId);
            }
            listener.onVideoAdClosed(new WindRewardInfo(played), placementId);
        });
        listener.onVideoAdPlayStart(placementId);
    }
}
