// Plain stand-in for the Facebook Audience Network SDK (ad services are not rebuilt), so that the
// app's ad code runs.
// show() reports displayed, then dismissed.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends LoadingAd {

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Unlike the SDK, nothing is shown; dismissal comes at once.
     */
    public void show() {
        InterstitialAdListener listener = (InterstitialAdListener) adListener;
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
    }
}
