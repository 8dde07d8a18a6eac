package com.bytedance.sdk.openadsdk;

/** Stand-in for the CSJ ad SDK's constants: the interaction types of an ad. */
public interface TTAdConstant {
    int INTERACTION_TYPE_BROWSER = 2;
    int INTERACTION_TYPE_DOWNLOAD = 4;
}
