// Plain stand-in for the Facebook Audience Network SDK (ad services are not rebuilt), so that the
// app's ad code runs.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {

    /**
     * The ad and the expandable flag are ignored; the SDK's view shows the AdChoices icon.
     */
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
