package org.egret.egretnativeandroid;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Egret native game runtime. No engine and no JS game run here, and nothing is
 * drawn: it keeps the interfaces that the app registers and every message that the app sends to
 * the game. A caller who plays the game's part reaches the runtime through {@link #latest()},
 * calls a registered name with {@link #callFromGame} and reads the answers with {@link #sent}.
 */
public class EgretNativeAndroid {
    private static final String TAG = "EgretNativeAndroid";
    private static EgretNativeAndroid latest;

    public final Config config = new Config();
    private final Context context;
    private final Map<String, INativePlayer.INativeInterface> interfaces = new HashMap<>();
    private final List<String[]> sent = new ArrayList<>();
    private FrameLayout rootFrameLayout;
    private String gameUrl;
    private String state = "created";

    public static class Config {
        public boolean showFPS;
        public int fpsLogTime;
        public boolean disableNativeRender;
        public boolean clearCache;
        public long loadingTimeout;
        public boolean immersiveMode;
        public boolean useCutout;
    }

    public EgretNativeAndroid(Context context) {
        this.context = context;
        latest = this;
    }

    /** The runtime created last. */
    public static EgretNativeAndroid latest() {
        return latest;
    }

    /** This stand-in draws nothing, so OpenGL ES 2.0 is no obstacle. */
    public boolean checkGlEsVersion() {
        return true;
    }

    public boolean initialize(String url) {
        gameUrl = url;
        rootFrameLayout = new FrameLayout(context);
        state = "running";
        return true;
    }

    public FrameLayout getRootFrameLayout() {
        return rootFrameLayout;
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface callback) {
        interfaces.put(name, callback);
    }

    /** The app sends a message to the game. */
    public void callExternalInterface(String name, String message) {
        Log.i(TAG, "to game " + name + ": " + message);
        sent.add(new String[]{name, message});
    }

    public void pause() {
        state = "paused";
    }

    public void resume() {
        state = "running";
    }

    public void exitGame() {
        state = "exited";
    }

    /** The game calls a name that the app registered. */
    public void callFromGame(String name, String message) {
        INativePlayer.INativeInterface callback = interfaces.get(name);
        if (callback == null) {
            throw new IllegalArgumentException("no external interface " + name);
        }
        callback.callback(message);
    }

    /** Every message that the app sent to the game under this name, oldest first. */
    public List<String> sent(String name) {
        List<String> messages = new ArrayList<>();
        for (String[] message : sent) {
            if (message[0].equals(name)) {
                messages.add(message[1]);
            }
        }
        return messages;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    /** created, running, paused or exited. */
    public String getState() {
        return state;
    }
}
