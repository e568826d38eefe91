// Plain stand-in for the Google Mobile Ads SDK (ad services are not rebuilt), so that the
// app's ad code runs.
// loadAd makes it loaded; show() makes it unloaded and reports onAdClosed() at once, as if the
// user closed the ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Becomes loaded at once and never calls onAdLoaded or onAdFailedToLoad, unlike the SDK.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
