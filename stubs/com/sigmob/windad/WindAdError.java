package com.sigmob.windad;

/** Stand-in for the Sigmob ad SDK's error: a code and a message. */
public class WindAdError {
    private final int errorCode;
    private final String message;

    public WindAdError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public String toString() {
        return errorCode + " " + message;
    }
}
