/*
 * Entry screen, which fills the shared local-ads list and shows the GIF list. onCreate reads three
 * parallel resource arrays into the static localadList, which stays null until this screen has
 * been created. It then hands the static gifs array to GifRecyclerViewAdapter. Back swaps this
 * screen for the exit screen.
 */
package com.obrenia.giflove.collection2018;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obrenia.giflove.collection2018.new_localAd.LocalAdsDetail;

import java.util.ArrayList;

public class StartActivity extends AppCompatActivity {

    /**
     * The maker's other apps from res/values/local_ads.xml, filled in onCreate. ExitActivity shows
     * them in its grid.
     */
    public static ArrayList<LocalAdsDetail> localadList;

    /**
     * The list's GIFs. Each 101 is a native ad row, and Share_Gif_Activity's "position" extra is
     * an index into this array, so it counts the ad entries.
     */
    public static int[] gifs = {R.drawable.gif1, R.drawable.gif2, 101, R.drawable.gif3,
            R.drawable.gif4, 101, R.drawable.gif5, R.drawable.gif6};

    RecyclerView recyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);

        String[] names = getResources().getStringArray(R.array.local_ad_names);
        String[] packages = getResources().getStringArray(R.array.local_ad_packages);
        TypedArray icons = getResources().obtainTypedArray(R.array.local_ad_icons);
        // A new list on every onCreate, so a recreated screen replaces the entries instead of
        // adding them twice.
        localadList = new ArrayList<>();
        // The loop runs over names and the three arrays are matched by index, so packages and
        // icons need at least as many entries as names. getResourceId gives 0 for an icon entry
        // that is not a resource.
        for (int i = 0; i < names.length; i++) {
            localadList.add(new LocalAdsDetail(names[i], icons.getResourceId(i, 0), packages[i]));
        }
        // Releases the TypedArray, so it must come after the last getResourceId call.
        icons.recycle();

        recyclerView = findViewById(R.id.gif_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new GifRecyclerViewAdapter(gifs, this, this));
    }

    /**
     * Back goes to the exit screen. This screen is finished, so that "yes" there leaves the app.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ExitActivity.class));
        finish();
    }
}
