/*
 * Keeps these settings; only toString reads them, for AppLog.init's log line.
 */
package com.bytedance.applog;

/** Stand-in for AppLog's settings: app id, channel and the three switches that the app sets. */
public class InitConfig {
    private final String aid;
    private final String channel;
    private boolean enablePlay;
    private boolean abEnable;
    private boolean autoStart;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public void setEnablePlay(boolean enablePlay) {
        this.enablePlay = enablePlay;
    }

    public void setAbEnable(boolean abEnable) {
        this.abEnable = abEnable;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    @Override
    public String toString() {
        return "aid=" + aid + " channel=" + channel + " enablePlay=" + enablePlay + " abEnable=" + abEnable
                + " autoStart=" + autoStart;
    }
}
