/*
 * Only posId is read back, by KsAdSDK's load manager, which fails a 0 slot id; orientation and
 * extras go unused.
 */
package com.kwad.sdk.api;

import java.util.Map;

/** Stand-in for the Kuaishou ad SDK's ad request: the slot id, orientation and reward extras. */
public class KsScene {
    private final long posId;
    private final int screenOrientation;
    private final Map<String, String> rewardCallbackExtraData;

    private KsScene(Builder builder) {
        posId = builder.posId;
        screenOrientation = builder.screenOrientation;
        rewardCallbackExtraData = builder.rewardCallbackExtraData;
    }

    public long getPosId() {
        return posId;
    }

    public static class Builder {
        private final long posId;
        private int screenOrientation;
        private Map<String, String> rewardCallbackExtraData;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder screenOrientation(int screenOrientation) {
            this.screenOrientation = screenOrientation;
            return this;
        }

        public Builder rewardCallbackExtraData(Map<String, String> rewardCallbackExtraData) {
            this.rewardCallbackExtraData = rewardCallbackExtraData;
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
