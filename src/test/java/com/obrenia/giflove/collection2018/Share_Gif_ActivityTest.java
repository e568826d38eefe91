/*
 * Checks that Share_Gif_Activity shares the GIF at the intent's position. The test starts the
 * screen with position 3 and clicks share. It then unwraps the chooser and checks the inner SEND
 * intent's type and stream URI.
 */
package com.obrenia.giflove.collection2018;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Share_Gif_ActivityTest {

    /** Position 3 comes after the ad entry at 2, so it is the third GIF. */
    @Test
    public void shareSendsTheGifAtThePosition() {
        Share_Gif_Activity activity = Robolectric.buildActivity(Share_Gif_Activity.class,
                new Intent().putExtra("position", 3)).setup().get();
        activity.findViewById(R.id.btn_share).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/gif", share.getType());
        // gifs[3] is gif3: index 0 is gif1, 1 is gif2, 2 is the 101 ad entry and 3 is gif3.
        assertEquals(Uri.parse("android.resource://com.obrenia.giflove.collection2018/" + R.drawable.gif3),
                share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
