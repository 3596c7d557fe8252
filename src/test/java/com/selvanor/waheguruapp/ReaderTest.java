/*
 * Each test takes its own MainActivity and reopens Home with Back between readers. It compares
 * what the list's adapter binds, row by row, with the lines read straight from the JSON assets for
 * that page and language. Preferences are saved through SharedPreference before the reader that
 * reads them opens. Settings changes are read back from the same store.
 */
package com.selvanor.waheguruapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The six readers, each opened from Home as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    MainActivity activity = Screens.start();

    @Test
    public void eachReaderShowsPageOneInTheSavedLanguageEachLineOnce() throws Exception {
        for (int i = 0; i < Screens.ASSETS.length; i++) {
            RecyclerView list = open(i).findViewById(R.id.list);
            // The asset name is the failure message, so a mismatch names the reader.
            assertEquals(Screens.ASSETS[i], Screens.page(Screens.ASSETS[i], 1, "hindi"), Screens.lines(list));
            // no size saved yet: the rows keep the layout's 18sp
            assertEquals(Screens.sp(18), Screens.rows(list).get(0).getTextSize(), 0.01f);
        }
        // Punjabi is saved only after the loop; reader 2, ChaupaiSahib, is then opened fresh to
        // pick it up.
        Screens.prefs().addkeys("language", "Punjabi");
        RecyclerView list = open(2).findViewById(R.id.list);
        assertEquals(Screens.page("ChaupaiSahib", 1, "punjabi"), Screens.lines(list));
    }

    @Test
    public void swipesPageThroughEachReader() throws Exception {
        for (int i = 0; i < Screens.ASSETS.length; i++) {
            String asset = Screens.ASSETS[i];
            int last = Screens.LAST_PAGES[i];
            RecyclerView list = open(i).findViewById(R.id.list);
            // A right drag of 300 px on page 1: there is no page 0, so the lines must not change.
            Screens.swipe(list, 300, 0);
            assertEquals(asset + " stays on page 1", Screens.page(asset, 1, "hindi"), Screens.lines(list));
            for (int page = 2; page <= last; page++) {
                // Each left drag goes one page on and toasts the new page number.
                Screens.swipe(list, -300, 0);
                assertEquals(asset, Screens.page(asset, page, "hindi"), Screens.lines(list));
                assertEquals(String.valueOf(page), ShadowToast.getTextOfLatestToast());
            }
            // One drag beyond the last page finds no asset and must leave the lines as they were;
            // a right drag then goes back to last - 1.
            Screens.swipe(list, -300, 0);
            assertEquals(asset + " stays on the last page", Screens.page(asset, last, "hindi"), Screens.lines(list));
            Screens.swipe(list, 300, 0);
            assertEquals(asset, Screens.page(asset, last - 1, "hindi"), Screens.lines(list));
        }
    }

    @Test
    public void aVerticalDragScrollsTheListAndKeepsThePage() throws Exception {
        // A size of 60 makes the rows tall enough for the list to scroll.
        Screens.prefs().addkeys("textsize", "60");
        RecyclerView list = open(0).findViewById(R.id.list);
        Screens.swipe(list, -300, 0);
        // Straight up by 150 px is vertical, so there is no page turn while the list itself
        // scrolls.
        Screens.swipe(list, 0, -150);
        assertTrue(list.computeVerticalScrollOffset() > 0);
        assertEquals(Screens.page("JapJiShahib", 2, "hindi"), Screens.lines(list));
    }

    @Test
    public void theSettingsPanelSwitchesAndKeepsTheLanguage() throws Exception {
        // Each reader opens in the language chosen in the reader before it, which before tracks,
        // starting from Hindi.
        String[] chosen = {"Punjabi", "Hindi", "Punjabi", "Hindi", "Punjabi", "Hindi"};
        String before = "Hindi";
        for (int i = 0; i < Screens.ASSETS.length; i++) {
            View reader = open(i);
            RecyclerView list = reader.findViewById(R.id.list);
            Spinner spinner = reader.findViewById(R.id.spinner_language);
            View panel = reader.findViewById(R.id.rlayout_showsetting);
            View page = reader.findViewById(R.id.real_japjisahib);
            assertEquals("the last choice is restored", before, spinner.getSelectedItem());
            assertEquals(Screens.page(Screens.ASSETS[i], 1, before.toLowerCase()), Screens.lines(list));

            reader.findViewById(R.id.img_setting).performClick();
            assertEquals(View.VISIBLE, panel.getVisibility());
            assertEquals(Color.GRAY, ((ColorDrawable) page.getBackground()).getColor());
            // Row 0 is the spinner's hint; rows 1 and 2 are Hindi and Punjabi.
            assertFalse("the hint row can't be picked", ((ArrayAdapter<?>) spinner.getAdapter()).isEnabled(0));

            // Move to the other language first, so the next setSelection is a real change and
            // fires even when chosen[i] equals the current one.
            spinner.setSelection(spinner.getSelectedItemPosition() == 1 ? 2 : 1);
            Screens.idle();
            spinner.setSelection(chosen[i].equals("Hindi") ? 1 : 2);
            Screens.idle();
            assertEquals(Screens.ASSETS[i], Screens.page(Screens.ASSETS[i], 1, chosen[i].toLowerCase()), Screens.lines(list));
            assertEquals(chosen[i], Screens.prefs().getkeys("language"));

            reader.findViewById(R.id.btn_ok).performClick();
            assertEquals(View.GONE, panel.getVisibility());
            assertEquals(Color.WHITE, ((ColorDrawable) page.getBackground()).getColor());
            before = chosen[i];
        }
    }

    @Test
    public void theSeekBarMovesTheSavedSizeAndRedrawsTheLines() throws Exception {
        for (int i = 0; i < Screens.ASSETS.length; i++) {
            View reader = open(i);
            RecyclerView list = reader.findViewById(R.id.list);
            SeekBar seekBar = reader.findViewById(R.id.seekBar1);
            // Progress 6 saves 20 and progress 2 saves 16: the size is progress plus 14.
            seekBar.setProgress(6);
            assertEquals(Screens.ASSETS[i], "20", Screens.prefs().getkeys("textsize"));
            seekBar.setProgress(2);
            assertEquals("16", Screens.prefs().getkeys("textsize"));
            // After the move the rows are redrawn at 16 sp, with no line added twice.
            assertEquals("each line once", Screens.page(Screens.ASSETS[i], 1, "hindi"), Screens.lines(list));
            for (TextView row : Screens.rows(list)) {
                assertEquals(Screens.sp(16), row.getTextSize(), 0.01f);
            }
        }
    }

    /** Opens reader i from a fresh Home. */
    private View open(int i) {
        // Press Back until Home is in the frame, since each earlier open left a reader on top of
        // it.
        while (!(Screens.shown(activity) instanceof com.selvanor.waheguruapp.View.Fragment.Home)) {
            activity.onBackPressed();
            Screens.idle();
        }
        return Screens.openReader(activity, i);
    }
}
