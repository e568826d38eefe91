// Plain stand-in for the Google Mobile Ads SDK (ad services are not rebuilt), so that the
// app's ad code runs.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
