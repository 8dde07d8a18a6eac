package com.norvivik.openadsdk.sdk;

/**
 * The ad kinds whose answers go to the game, each under its own name (see MainActivity.jsEvent).
 */
public class AdCode {
    public static final int RewardVideoAd = 1;
    public static final int SplashAd = 2;
    public static final int FullScreenVideoAd = 3;
    public static final int BannerExpressAd = 4;
    public static final int InteractionAd = 5;
}
