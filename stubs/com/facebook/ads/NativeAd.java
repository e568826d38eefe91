// Plain stand-in for the Facebook Audience Network SDK (ad services are not rebuilt), so that the
// app's ad code runs.
// The ad's texts are plain words and its icon is a plain solid colour.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

public class NativeAd extends LoadingAd {

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public String getAdTitle() {
        return "Sample ad";
    }

    public String getAdSocialContext() {
        return "Sponsored";
    }

    public String getAdBody() {
        return "An ad would show here.";
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public Image getAdIcon() {
        return new Image(Color.GRAY);
    }

    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
        imageView.setImageDrawable(new ColorDrawable(image.color));
    }

    /**
     * Empty here; the SDK makes the view clickable and logs impressions.
     */
    public void registerViewForInteraction(View view) {
    }

    public static class Image {
        final int color;

        Image(int color) {
            this.color = color;
        }
    }
}
