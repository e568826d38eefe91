// Plain stand-in for the Google Mobile Ads SDK (ad services are not rebuilt), so that the
// app's ad code runs.
// The banner is a plain grey bar, the full width and 50dp high, once loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.LTGRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fixed at 50dp; the SDK's smart banner height depends on the screen.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (50 * getResources().getDisplayMetrics().density));
    }
}
