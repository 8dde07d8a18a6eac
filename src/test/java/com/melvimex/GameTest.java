package com.melvimex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Launches the app from its manifest and plays the game's part through the stand-in runtime. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    protected EgretNativeAndroid game;

    protected void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        game = EgretNativeAndroid.latest();
    }

    /** The game calls a name with a JSON message; callbacks that the SDKs post then run. */
    protected void call(String name, String message) {
        game.callFromGame(name, message);
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last message that the app sent to the game under this name, or null. */
    protected JSONObject last(String name) throws Exception {
        List<String> sent = game.sent(name);
        return sent.isEmpty() ? null : new JSONObject(sent.get(sent.size() - 1));
    }
}
