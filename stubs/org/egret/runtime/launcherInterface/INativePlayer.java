package org.egret.runtime.launcherInterface;

/**
 * Stand-in for the Egret runtime's player interface: only the callback type through which the JS
 * game calls the native side by name.
 */
public interface INativePlayer {

    interface INativeInterface {
        void callback(String message);
    }
}
