/*
 * Robolectric tests of the start screen. They check that it is the launch activity, that its rows
 * follow StartActivity.gifs with GIF cells and ad rows, and that a tap opens the share screen with
 * the row's position. They also check that Back opens the exit screen and finishes. One test
 * changes the static Ad_Id_File.isActive_adMob, and adsBackOn turns it back on after each test.
 */
package com.obrenia.giflove.collection2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @After
    public void adsBackOn() {
        Ad_Id_File.isActive_adMob = true;
    }

    /** Starts the app as its launcher does and waits until the list's ImageView has its GIF. */
    @Test
    public void launcherShowsGifCellsAndAdRows() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The activity is resolved from the manifest's launcher entry, so the test fails if
        // another activity becomes the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertTrue(activity instanceof StartActivity);

        RecyclerView list = activity.findViewById(R.id.gif_recycler);
        for (int i = 0; i < StartActivity.gifs.length; i++) {
            // Scrolling and idling lay out row i; findViewHolderForAdapterPosition gives null for
            // rows not laid out.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // An entry of 101 must give the ad holder, with a visible ad view, a non-empty title
            // and an icon drawable.
            if (StartActivity.gifs[i] == 101) {
                GifRecyclerViewAdapter.VHAdsItem ad = (GifRecyclerViewAdapter.VHAdsItem) holder;
                assertEquals(View.VISIBLE, ad.adView.getVisibility());
                assertTrue(ad.AdTitle.getText().length() > 0);
                assertNotNull(ad.AdIcon.getDrawable());
            } else {
                assertTrue(holder instanceof GifRecyclerViewAdapter.MyViewHolder);
            }
        }
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // A GIF cell's itemView is itself the ImageView.
        ImageView firstGif = (ImageView) list.findViewHolderForAdapterPosition(0).itemView;
        // Glide decodes off the main thread, so the loop sleeps 20 ms and idles the looper until a
        // drawable arrives or 5000 ms pass.
        for (long end = SystemClock.uptimeMillis() + 5000; firstGif.getDrawable() == null && SystemClock.uptimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(firstGif.getDrawable());
    }

    @Test
    public void tapOnGifOpensShareScreenWithItsPosition() {
        // With ads on and off, a tap on row 3 must send position 3, the gifs index that counts the
        // ad entry at 2.
        for (boolean adMob : new boolean[]{true, false}) {
            Ad_Id_File.isActive_adMob = adMob;
            StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.gif_recycler);
            list.scrollToPosition(3);
            shadowOf(Looper.getMainLooper()).idle();

            list.findViewHolderForAdapterPosition(3).itemView.performClick();

            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Share_Gif_Activity.class.getName(), started.getComponent().getClassName());
            assertEquals(3, started.getIntExtra("position", -1));
        }
    }

    @Test
    public void backOpensExitScreenAndFinishes() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

        activity.onBackPressed();

        assertEquals(ExitActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
