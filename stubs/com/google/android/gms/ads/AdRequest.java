// Plain stand-in for the Google Mobile Ads SDK (ad services are not rebuilt), so that the
// app's ad code runs.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /**
         * The ID is ignored, unlike the SDK.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
