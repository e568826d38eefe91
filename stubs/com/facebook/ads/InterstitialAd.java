// Plain stand-in for the Facebook Audience Network SDK (ad services are not rebuilt), so that the
// app's ad code runs.
// loadAd() reports onAdLoaded through the main thread's Handler; show() reports displayed, then
// dismissed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public void show() {
        adListener.onInterstitialDisplayed(this);
        adListener.onInterstitialDismissed(this);
    }
}
