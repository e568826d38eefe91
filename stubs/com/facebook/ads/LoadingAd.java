// Plain stand-in for the Facebook Audience Network SDK (ad services are not rebuilt), so that the
// app's ad code runs.
// What the stand-in ads share: loadAd() reports onAdLoaded through the main thread's Handler, not
// at once, so a listener set right after loadAd() hears it.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

abstract class LoadingAd implements Ad {
    AdListener adListener;

    /**
     * Never reports onError, unlike the SDK, whose loads can fail.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded(LoadingAd.this);
                }
            }
        });
    }
}
