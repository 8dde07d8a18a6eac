package com.qq.e.comm.util;

/** Stand-in for the GDT ad SDK's answer to whether a loaded rewarded ad can still be shown. */
public enum VideoAdValidity {
    VALID, SHOWED, NONE_CACHE
}
