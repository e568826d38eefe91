/*
 * Binds an int array to a RecyclerView. An entry equal to 101 becomes a row holding a Facebook
 * native ad, which is loaded fresh on every bind. Every other entry is handed to Glide as an image
 * to load into a card. Tapping a card opens Share_Gif_Activity with the tapped position. If an
 * AdMob interstitial is ready, it is shown first, and its close callback opens the screen using
 * the stored pos. Otherwise a Facebook interstitial is requested, the screen opens at once, and
 * the ad appears over it when it loads.
 */
package com.obrenia.giflove.collection2018;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

public class GifRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each entry is either the marker 101 or a value passed to Glide's load(int). The array length
     * is the item count.
     */
    int[] contents;
    Context context;
    Activity activity;
    AdChoicesView adChoicesView;
    /**
     * Last tapped position. The close listener is built in the constructor and has no position of
     * its own, so it reads this field.
     */
    int pos;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private com.facebook.ads.InterstitialAd interstitialAd;

    public GifRecyclerViewAdapter(int[] contents, final Context context, Activity activity) {
        this.contents = contents;
        this.context = context;
        this.activity = activity;

        // The interstitial is created even when AdMob is off. isLoaded() then stays false and taps
        // go straight to the share screen.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(activity);
        if (Ad_Id_File.isActive_adMob == true) {
            try
            {
                mInterstitialAd.setAdUnitId(Ad_Id_File.INTRESTITIAL_AD_PUB_ID);
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // The next ad is requested before navigating, so a later tap can show one
                        // again.
                        requestNewInterstitial();
                        Intent i = new Intent(context,Share_Gif_Activity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.putExtra("position",pos);
                        context.startActivity(i);
                    }
                });

                // First load. Taps made before it finishes take the no-ad branch.
                requestNewInterstitial();
            }
            catch (Exception e)
            {
            }

        }
    }

    static final int TYPE_ADS = 0;
    static final int TYPE_CELL = 1;

    @Override
    public int getItemViewType(int position) {
        // For example, with contents {101, a, b}, position 0 is an ad row and positions 1 and 2
        // are GIF cells.
        return contents[position] == 101 ? TYPE_ADS : TYPE_CELL;
    }

    @Override
    public int getItemCount() {
        return contents.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // holder is left null only for a view type other than the two constants, and
        // getItemViewType returns nothing else.
        RecyclerView.ViewHolder holder = null;
        View finalRow;
        switch (viewType) {

            case TYPE_ADS:


                finalRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.fb_ad_unit, parent, false);

                holder = new VHAdsItem(finalRow);
                break;

            case TYPE_CELL:
                finalRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_card_big, parent, false);
                holder = new MyViewHolder(finalRow);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


             // Ad rows are handled in this switch and GIF cells in the one below. Each switch does
             // nothing for the other type.
             switch (getItemViewType(position)) {

            case TYPE_ADS:

                // Each bind makes its own NativeAd, so a row is filled with the ad that it loaded.
                final NativeAd nativeAd = new NativeAd(context, Ad_Id_File.FB_NATIVE_PUB_ID);

                nativeAd.setAdListener(new com.facebook.ads.AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        ((VHAdsItem) holder).adView.setVisibility(View.VISIBLE);

                        // The listener only fills the row for the NativeAd it was attached to.
                        if (ad == nativeAd) {
                            ((VHAdsItem) holder).AdTitle.setText(nativeAd.getAdTitle());
                            ((VHAdsItem) holder).AdSocialContext.setText(nativeAd.getAdSocialContext());
                            ((VHAdsItem) holder).AdBody.setText(nativeAd.getAdBody());
                            ((VHAdsItem) holder).AdCallToAction.setText(nativeAd.getAdCallToAction());
                            NativeAd.Image adIcon = nativeAd.getAdIcon();
                            NativeAd.downloadAndDisplayImage(adIcon, ((VHAdsItem) holder).AdIcon);
                            ((VHAdsItem) holder).AdMedia.setNativeAd(nativeAd);
                            // adChoicesView is a single adapter-wide field. Only the first ad that
                            // loads builds one and inserts it at index 0 of its row; later rows
                            // skip this.
                            if (adChoicesView == null) {
                                adChoicesView = new AdChoicesView(context, nativeAd, true);
                                ((VHAdsItem) holder).adView.addView(adChoicesView, 0);
                            }
                            // Registers the row's container so taps on it are handled by the
                            // native ad.
                            nativeAd.registerViewForInteraction(((VHAdsItem) holder).adView);
                        }

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

                // The list is empty, so no test devices are added.
                List<String> testDevices = new ArrayList<String>();
                AdSettings.addTestDevices(testDevices);

                // Loading is asynchronous. The row stays GONE, as set in VHAdsItem, until
                // onAdLoaded makes it visible, and on error it stays hidden.
                nativeAd.loadAd();
                break;


                    case TYPE_CELL:
                break;

        }
        switch (getItemViewType(position)) {
            case TYPE_CELL:
                Glide.with(context).load(contents[position])
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .crossFade()
                        .into(((MyViewHolder) holder).img_gif);

                ((MyViewHolder) holder).img_gif.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stored so the AdMob close listener can pass the same position to
                        // Share_Gif_Activity.
                        pos = position;
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            // Fb_Ad only starts loading. The share screen opens right away, and
                            // the Facebook ad shows over it when its load completes.
                            Fb_Ad();
                            Intent intent = new Intent(context, Share_Gif_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("position", position);
                            context.startActivity(intent);
                        }

                    }
                });
                break;

        }
    }

    /**
     * Holder for a native ad row. Its container starts hidden and is shown only from onAdLoaded.
     */
    class VHAdsItem extends RecyclerView.ViewHolder {
        ImageView AdIcon;
        TextView AdTitle;
        TextView AdSocialContext;
        LinearLayout main_ad;

        MediaView AdMedia;
        TextView AdBody;
        Button AdCallToAction;
        LinearLayout adView;

        public VHAdsItem(View finalRow) {
            super(finalRow);

            adView = finalRow.findViewById(R.id.native_ad_unit);

            main_ad = finalRow.findViewById(R.id.ll_header);
            adView.setVisibility(View.GONE);

            AdIcon = adView.findViewById(R.id.native_ad_icon);
            AdTitle = adView.findViewById(R.id.native_ad_title);
            AdMedia = adView.findViewById(R.id.native_ad_media);
            AdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            AdBody = adView.findViewById(R.id.native_ad_body);
            AdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_gif;

        public MyViewHolder(View itemView) {
            super(itemView);

            img_gif = itemView.findViewById(R.id.img_gif);
        }
    }

    /**
     * Each call creates a new Facebook interstitial and replaces the field. The ad shows itself
     * from onAdLoaded, and dismissal clears the field.
     */
    private void Fb_Ad() {
        interstitialAd = new com.facebook.ads.InterstitialAd(activity, Ad_Id_File.FB_INTERSTITIAL_PUB_ID);
        interstitialAd.loadAd();

        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    interstitialAd = null;
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Interstitial failed to load
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    ((com.facebook.ads.InterstitialAd) ad).show();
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
        } catch (Exception e) {

        }
    }

    /**
     * Builds a request with one test device entry and loads it into the shared AdMob interstitial.
     * It is used at construction and after each close.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

}
