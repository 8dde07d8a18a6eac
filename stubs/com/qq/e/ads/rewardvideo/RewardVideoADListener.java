package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

import java.util.Map;

/** Stand-in for the GDT ad SDK's rewarded video listener. */
public interface RewardVideoADListener {
    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onReward(Map<String, Object> map);

    void onADExpose();

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(AdError adError);
}
