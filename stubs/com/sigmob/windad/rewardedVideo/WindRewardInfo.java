package com.sigmob.windad.rewardedVideo;

/** Stand-in for the Sigmob ad SDK's reward information at close: whether the video played out. */
public class WindRewardInfo {
    private final boolean complete;

    public WindRewardInfo(boolean complete) {
        this.complete = complete;
    }

    public boolean isComplete() {
        return complete;
    }
}
