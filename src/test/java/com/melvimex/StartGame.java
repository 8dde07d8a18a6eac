package com.melvimex;

import org.junit.Test;

/**
 * The start (see README): launches the app from its manifest under Robolectric, plays the game's
 * opening call TTInit through the stand-in game runtime and prints what the app sent back. The
 * test run leaves it out; it runs when named with -Dtest=StartGame.
 */
public class StartGame extends GameTest {

    @Test
    public void start() throws Exception {
        launch();
        call("TTInit", "{}");
        System.out.println("TTInit_js " + last("TTInit_js"));
    }
}
