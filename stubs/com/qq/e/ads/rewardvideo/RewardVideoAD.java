package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;

import java.util.Collections;
import java.util.UUID;

import standin.Ads;

/**
 * Stand-in for a GDT rewarded video ad. A load with a slot id is filled, one with an empty slot id
 * gets onError. It is VALID from load until show. Showing calls the show callbacks at once and
 * puts the ad on standin.Ads' screen, where the user can click and close it; it rewards when its
 * video has played out before the close.
 */
public class RewardVideoAD {
    public static final int ERROR_EMPTY_SLOT = 1;

    /** The app download information of the ads that load next, or null; a caller who plays the network sets it. */
    public static String adApkInfoUrl = null;

    private final String posId;
    private final RewardVideoADListener listener;
    private VideoAdValidity validity = VideoAdValidity.NONE_CACHE;
    private String apkInfoUrl;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void loadAD() {
        Ads.later(() -> {
            if (posId == null || posId.isEmpty()) {
                listener.onError(new AdError(ERROR_EMPTY_SLOT, "empty slot id"));
                return;
            }
            validity = VideoAdValidity.VALID;
            apkInfoUrl = adApkInfoUrl;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD(Activity activity) {
        validity = VideoAdValidity.SHOWED;
        Ads.show(listener::onADClick, played -> {
            if (played) {
                listener.onVideoComplete();
                listener.onReward(Collections.singletonMap("transId", UUID.randomUUID().toString()));
            }
            listener.onADClose();
        });
        listener.onADShow();
        listener.onADExpose();
    }

    public String getApkInfoUrl() {
        return apkInfoUrl;
    }

    public VideoAdValidity checkValidity() {
        return validity;
    }
}
