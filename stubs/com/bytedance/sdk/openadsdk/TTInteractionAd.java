package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** Stand-in for a CSJ interstitial ad. */
public interface TTInteractionAd {

    void setAdInteractionListener(AdInteractionListener listener);

    void showInteractionAd(Activity activity);

    /** One of TTAdConstant's INTERACTION_TYPE_ values. */
    int getInteractionType();

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismiss();
    }
}
