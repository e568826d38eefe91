/*
 * Runs the exit screen. When the device is online and StartActivity.localadList is set, it shows a
 * four-column grid of local ads; otherwise the grid is left without an adapter. If the AdMob flag
 * is on, it also shows a banner, loads an AdMob interstitial, and loads a Facebook interstitial
 * that shows itself once loaded. Yes finishes the activity, while No and Back return to
 * StartActivity with CLEAR_TOP. Each of these first shows the AdMob interstitial if one is loaded,
 * and ad_str records the choice so onAdClosed can complete it afterwards.
 */
package com.obrenia.giflove.collection2018;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.obrenia.giflove.collection2018.new_localAd.LocalAdsDetailAdapter;

public class ExitActivity extends AppCompatActivity {
    Button btn_yes, btn_no,rateus;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    /**
     * Holds "yes" or "no". It is set just before the interstitial is shown so that onAdClosed
     * knows which action to run once the ad is dismissed.
     */
    String ad_str;
    Context context;
    RecyclerView recyclerView;
    GridLayoutManager gridLayoutManager;
    /**
     * Facebook interstitial. It is set to null when dismissed.
     */
    InterstitialAd interstitialAd;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit);

        context = this;

        // Window.setStatusBarColor exists only from API 21, so older devices keep the default
        // status bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }

        btn_yes = findViewById(R.id.btn_yes);
        btn_no = findViewById(R.id.btn_no);
        rateus = findViewById(R.id.rate);

        recyclerView = findViewById(R.id.ads_recycler);

        recyclerView.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(ExitActivity.this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);


        // The local ad grid is filled only when a network is connected or connecting and the list
        // has been set. Otherwise the RecyclerView stays empty.
        if (isOnline()) {

            if (StartActivity.localadList != null) {

                LocalAdsDetailAdapter localAdsDetailAdapter = new LocalAdsDetailAdapter(StartActivity.localadList, context);
                recyclerView.setAdapter(localAdsDetailAdapter);
            }

        }


        // The interstitial is created even when AdMob is off. The click handlers can then call
        // isLoaded(), which stays false, so navigation happens straight away.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        // Setup runs in a single try. An exception at any step skips every later step, including
        // the first interstitial request.
        if (Ad_Id_File.isActive_adMob == true) {
            try
            {
                AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.SMART_BANNER);

            mAdView.setAdUnitId(Ad_Id_File.BANNER_AD_PUB_ID);

            // Find the Ad Container
            RelativeLayout adContainer = findViewById(R.id.adView1);
            // Add the Ad view to your activity layout
            adContainer.addView(mAdView);
            // Request an Ad
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            mInterstitialAd.setAdUnitId(Ad_Id_File.INTRESTITIAL_AD_PUB_ID);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // A new ad is requested at once so another one can be ready for the next tap.
                    requestNewInterstitial();

                    if (ad_str.equalsIgnoreCase("no")) {
                        Intent i = new Intent(context, StartActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    } else if (ad_str.equalsIgnoreCase("yes")) {
                        finish();
                    }


                }
            });

                // The Facebook interstitial is loaded when the screen opens, whatever the user
                // clicks. Its listener shows it as soon as it finishes loading.
                interstitialAd = new InterstitialAd(ExitActivity.this,Ad_Id_File.FB_INTERSTITIAL_PUB_ID);
                interstitialAd.loadAd();

                    try
                    {
                    interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // The reference is dropped after dismissal, so this instance is shown
                            // only once.
                            interstitialAd = null;
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Interstitial failed to load
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Interstitial ad is loaded and ready to be displayed
                            interstitialAd.show();
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // Ad clicked callback
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            // Ad impression logged callback
                        }
                    });
                }
                    catch (Exception e)
                    {

                    }



            // First AdMob interstitial request. Until it completes, isLoaded() is false and the
            // buttons act without an ad.
            requestNewInterstitial();

            }
            catch (Exception e)
            {
            }

        }


        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad_str = "yes";
                // If the ad is shown, finish() waits for onAdClosed, which reads ad_str as "yes".
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    finish();
                }
            }
        });
        rateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // Opens the store listing for this app's package id in a new task. If no
                    // activity handles the intent, the catch branch retries through a chooser.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName() + "&hl=en")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                } catch (ActivityNotFoundException e) {

                    context.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName() + "&hl=en")), null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));


                }
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same flow as Yes. Here the closed ad, or the direct branch, opens
                // StartActivity with CLEAR_TOP so the activities above it are removed.
                ad_str = "no";
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Intent i = new Intent(context, StartActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            }
        });

    }

    /**
     * Builds an ad request with one test device entry and loads it into the AdMob interstitial. It
     * is called on first setup and after each close.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Back acts like the No button. super.onBackPressed() is not called, so the default finish
        // does not happen.
        ad_str = "no";
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Intent i = new Intent(context, StartActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }
    /**
     * True only when there is an active network and it is connected or connecting. It is false
     * when getActiveNetworkInfo returns null.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
