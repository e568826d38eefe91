/*
 * Holds one app's name, icon resource id and package name. The fields are package-private, so
 * LocalAdsDetailAdapter, in the same package, reads them directly.
 */
package com.obrenia.giflove.collection2018.new_localAd;

/**
 * One local ad: one of the maker's other apps, shown in the exit screen's grid.
 */
public class LocalAdsDetail {
    String name;
    int icon;
    String packageName;

    public LocalAdsDetail(String name, int icon, String packageName) {
        this.name = name;
        this.icon = icon;
        this.packageName = packageName;
    }
}
