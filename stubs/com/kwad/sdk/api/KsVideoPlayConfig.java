/*
 * KsRewardVideoAd ignores this config, so landscape changes nothing.
 */
package com.kwad.sdk.api;

/** Stand-in for the Kuaishou ad SDK's play settings: the orientation. */
public class KsVideoPlayConfig {
    private final boolean showLandscape;

    private KsVideoPlayConfig(boolean showLandscape) {
        this.showLandscape = showLandscape;
    }

    public static class Builder {
        private boolean showLandscape;

        public Builder showLandscape(boolean showLandscape) {
            this.showLandscape = showLandscape;
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig(showLandscape);
        }
    }
}
