/*
 * Robolectric tests of ExitActivity's yes and no buttons, Back, rate link and local-ads grid, run
 * against the stub ad SDKs. Each test builds the screen through start(), which idles the main
 * looper so that work posted during setup has run. Grid tests build StartActivity first, because
 * that fills StartActivity.localadList. Ad_Id_File.isActive_adMob is static, so adsBackOn turns it
 * back on after every test.
 */
package com.obrenia.giflove.collection2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    @After
    public void adsBackOn() {
        Ad_Id_File.isActive_adMob = true;
    }

    /**
     * setup() drives the activity to resumed; idling the main looper afterwards runs anything it
     * posted.
     */
    private ExitActivity start() {
        ExitActivity activity = Robolectric.buildActivity(ExitActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * assertEquals on the flags means any flag besides FLAG_ACTIVITY_CLEAR_TOP fails.
     * getNextStartedActivity takes the intent off Robolectric's queue, so each call checks a newer
     * start.
     */
    private static void assertStartsStartActivityWithClearTop(ExitActivity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
    }

    /** With AdMob on, the banner is set up and each button navigates once the interstitial closes. */
    @Test
    public void withAdsButtonsNavigateAfterInterstitial() {
        // Two activities, because "yes" finishes the first one.
        ExitActivity yes = start();
        // With AdMob on, adView1 gets one child; the no-ads test expects zero.
        assertEquals(1, ((ViewGroup) yes.findViewById(R.id.adView1)).getChildCount());
        // The stub interstitials report closing inside show(), so the result can be checked right
        // after the click.
        yes.findViewById(R.id.btn_yes).performClick();
        assertTrue(yes.isFinishing());

        ExitActivity no = start();
        no.findViewById(R.id.btn_no).performClick();
        assertStartsStartActivityWithClearTop(no);
        // Back must lead to the same start as "no".
        no.onBackPressed();
        assertStartsStartActivityWithClearTop(no);
    }

    @Test
    public void withoutAdsButtonsNavigateDirectly() {
        // Set before start(), so the screen is built with ads off.
        Ad_Id_File.isActive_adMob = false;
        ExitActivity activity = start();
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.adView1)).getChildCount());

        activity.findViewById(R.id.btn_no).performClick();
        assertStartsStartActivityWithClearTop(activity);
        activity.onBackPressed();
        assertStartsStartActivityWithClearTop(activity);
        // "yes" comes last because it finishes the activity.
        activity.findViewById(R.id.btn_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateUsOpensOwnStorePage() {
        ExitActivity activity = start();
        activity.findViewById(R.id.rate).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The rate link names this app's own package and adds &hl=en.
        assertEquals("https://play.google.com/store/apps/details?id=com.obrenia.giflove.collection2018&hl=en",
                started.getDataString());
    }

    /** Online, the grid shows StartActivity's local ads, and a tap opens that app's store page. */
    @Test
    public void localAdsGridShowsItemsAndOpensStorePage() {
        // Creating StartActivity fills localadList, and the grid is checked against the same
        // resource arrays.
        Robolectric.buildActivity(StartActivity.class).setup();
        ExitActivity activity = start();
        RecyclerView grid = activity.findViewById(R.id.ads_recycler);
        String[] names = activity.getResources().getStringArray(R.array.local_ad_names);
        String[] packages = activity.getResources().getStringArray(R.array.local_ad_packages);

        assertEquals(names.length, grid.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            // Every entry must be laid out, since off-screen positions give a null holder.
            RecyclerView.ViewHolder item = grid.findViewHolderForAdapterPosition(i);
            assertEquals(names[i], ((TextView) item.itemView.findViewById(R.id.local_ad_name)).getText().toString());
            assertNotNull(((ImageView) item.itemView.findViewById(R.id.local_ad_icon)).getDrawable());
        }
        // Taps position 1, so the arrays need at least two entries.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + packages[1], started.getDataString());
    }

    @Test
    public void localAdsGridStaysEmptyOffline() {
        Robolectric.buildActivity(StartActivity.class).setup();
        // A null active network makes the device look offline. ExitActivity then sets no adapter
        // at all, so getAdapter() is null rather than an empty adapter.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        assertNull(((RecyclerView) start().findViewById(R.id.ads_recycler)).getAdapter());
    }
}
