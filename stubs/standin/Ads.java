package standin;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/**
 * Stand-in helper shared by the ad SDK stand-ins in stubs/ (no real SDK has it). It posts the
 * callbacks that a real SDK makes later to the main looper, and it holds the ad that is on screen,
 * so that a caller who plays the user can click it and close it, after its video has played out
 * or before.
 */
public final class Ads {

    /** The ad on screen, as the user sees it. */
    public static final class Ad {
        private final Runnable onClick;
        private final Consumer<Boolean> onClose;

        private Ad(Runnable onClick, Consumer<Boolean> onClose) {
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

    /**
     * An ad SDK puts its ad on screen with what a click and a close call on its listener; the
     * close is told whether the video played out first.
     */
    public static void show(Runnable onClick, Consumer<Boolean> onClose) {
        shown = new Ad(onClick, onClose);
    }

    /** The ad on screen, or null when none is. */
    public static Ad shown() {
        return shown;
    }

    /** The user watches the ad on screen to its end, then closes it. */
    public static void closeShown() {
        close(true);
    }

    /** The user closes the ad on screen before its video has played out. */
    public static void skipShown() {
        close(false);
    }

    private static void close(boolean played) {
        Ad ad = shown;
        shown = null;
        ad.onClose.accept(played);
    }
}
