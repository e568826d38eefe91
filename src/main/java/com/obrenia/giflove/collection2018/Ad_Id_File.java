/*
 * Static ad unit and placement IDs for AdMob and Facebook Audience Network, read when the screens
 * and the adapter build their ads.
 */
package com.obrenia.giflove.collection2018;

public class Ad_Id_File {

    public static String BANNER_AD_PUB_ID =                  "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    public static String INTRESTITIAL_AD_PUB_ID =            "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    public static String FB_BANNER_PUB_ID=                   "YOUR_FB_BANNER_PLACEMENT_ID";
    public static String FB_INTERSTITIAL_PUB_ID            = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static String FB_NATIVE_PUB_ID                  = "YOUR_FB_NATIVE_PLACEMENT_ID";




    /**
     * When false, ExitActivity and GifRecyclerViewAdapter skip the whole setup block guarded by
     * this flag.
     */
    public static  boolean isActive_adMob = true;

}
