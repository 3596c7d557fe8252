/*
 * Starts reading and settings activities straight from explicit intents, outside MainActivity's
 * frame. pagesThrough saves Punjabi and starts the activity. It checks page 1, a right swipe that
 * stays put, and each left swipe with its page toast. It then checks a swipe past the last page
 * that stays put, and one step back. The two reading tests differ only in asset, last page and
 * whether a banner is in the layout.
 */
package com.selvanor.waheguruapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.selvanor.waheguruapp.View.Activity.Jaapsahib;
import com.selvanor.waheguruapp.View.Activity.JapjisahibActivity;
import com.selvanor.waheguruapp.View.Activity.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The activities that an intent starts. */
@RunWith(RobolectricTestRunner.class)
public class ReadingActivitiesTest {
    @Test
    public void jaapsahibPagesWithItsBanner() throws Exception {
        Activity activity = pagesThrough(Jaapsahib.class, "JaapSahib", 2);
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void japjisahibActivityPagesWithoutABanner() throws Exception {
        Activity activity = pagesThrough(JapjisahibActivity.class, "JapJiShahib", 3);
        assertNull(activity.findViewById(R.id.adView));
    }

    @Test
    public void settingsKeepsTheSavedSizeUntilItsBarMoves() {
        // Starting Settings must keep the saved 25. Moving its bar to 5 saves 8, so here the size
        // is progress plus 3, not the readers' plus 14.
        Screens.prefs().addkeys("textsize", "25");
        Settings settings = start(Settings.class);
        assertEquals("25", Screens.prefs().getkeys("textsize"));
        ((SeekBar) settings.findViewById(R.id.seekBar1)).setProgress(5);
        assertEquals("8", Screens.prefs().getkeys("textsize"));

        // A MainActivity started after the change shows Japji Sahib's rows at 8 sp, the size
        // Settings saved.
        MainActivity main = Screens.start();
        RecyclerView list = Screens.openReader(main, 0).findViewById(R.id.list);
        for (TextView row : Screens.rows(list)) {
            assertEquals(Screens.sp(8), row.getTextSize(), 0.01f);
        }
    }

    private static <T extends Activity> T start(Class<T> type) {
        // setup runs the activity through create, start and resume; idling then runs what those
        // steps posted to the main looper.
        T activity = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
        Screens.idle();
        return activity;
    }

    /** Starts the activity by an intent and pages with swipes from page 1 to the last and back. */
    private static Activity pagesThrough(Class<? extends Activity> type, String asset, int last) throws Exception {
        // Punjabi is saved before start, so the activity opens in Punjabi.
        Screens.prefs().addkeys("language", "Punjabi");
        Activity activity = start(type);
        RecyclerView list = activity.findViewById(R.id.list);
        assertEquals(Screens.page(asset, 1, "punjabi"), Screens.lines(list));
        Screens.swipe(list, 300, 0);
        assertEquals("page 1 stays", Screens.page(asset, 1, "punjabi"), Screens.lines(list));
        for (int page = 2; page <= last; page++) {
            Screens.swipe(list, -300, 0);
            assertEquals(Screens.page(asset, page, "punjabi"), Screens.lines(list));
            assertEquals(String.valueOf(page), ShadowToast.getTextOfLatestToast());
        }
        Screens.swipe(list, -300, 0);
        assertEquals("the last page stays", Screens.page(asset, last, "punjabi"), Screens.lines(list));
        Screens.swipe(list, 300, 0);
        assertEquals(Screens.page(asset, last - 1, "punjabi"), Screens.lines(list));
        return activity;
    }
}
