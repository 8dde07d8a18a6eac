package standin;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in helper shared by the ad SDK stand-ins in stubs/ (no real SDK has it). It posts the
 * callbacks that a real SDK makes later to the main looper, and it holds the ad that is on screen,
 * so that a caller who plays the user can click it and close it.
 */
public final class Ads {

    /** The ad on screen, as the user sees it. */
    public static final class Ad {
        private final Runnable onClick;
        private final Runnable onClose;

        private Ad(Runnable onClick, Runnable onClose) {
            this.onClick = onClick;
            this.onClose = onClose;
        }

        public void click() {
            onClick.run();
        }
    }

    private static Ad shown;

    private Ads() {
    }

    public static void later(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** An ad SDK puts its ad on screen with what a click and a close call on its listener. */
    public static void show(Runnable onClick, Runnable onClose) {
        shown = new Ad(onClick, onClose);
    }

    /** The ad on screen, or null when none is. */
    public static Ad shown() {
        return shown;
    }

    /** Closes the ad on screen and takes it off. */
    public static void closeShown() {
        Ad ad = shown;
        shown = null;
        ad.onClose.run();
    }
}
