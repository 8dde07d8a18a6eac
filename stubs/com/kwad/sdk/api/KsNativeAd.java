package com.kwad.sdk.api;

/** Stand-in for the Kuaishou ad SDK's native ad type, which the app only declares. */
public interface KsNativeAd {
}
