package com.sigmob.windad;

/** Stand-in for the Sigmob ad SDK's start options: app id, app key and the mediation flag. */
public class WindAdOptions {
    private final String appId;
    private final String appKey;
    private final boolean usedMediation;

    public WindAdOptions(String appId, String appKey, boolean usedMediation) {
        this.appId = appId;
        this.appKey = appKey;
        this.usedMediation = usedMediation;
    }

    public String getAppId() {
        return appId;
    }
}
