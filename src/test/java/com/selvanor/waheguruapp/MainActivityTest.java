/*
 * Robolectric tests of the main screen. Each test gets a newly started MainActivity from the
 * fields and changes the bottom navigation by item id. It runs the main looper so the fragment
 * transactions land. It then checks the fragment in the frame, the intent passed to the system, or
 * whether the activity finishes.
 */
package com.selvanor.waheguruapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.selvanor.waheguruapp.View.Fragment.AnandSahib;
import com.selvanor.waheguruapp.View.Fragment.Ardas;
import com.selvanor.waheguruapp.View.Fragment.ChaupaiSahibFragment;
import com.selvanor.waheguruapp.View.Fragment.Contactus;
import com.selvanor.waheguruapp.View.Fragment.Home;
import com.selvanor.waheguruapp.View.Fragment.JaapsahibFragment;
import com.selvanor.waheguruapp.View.Fragment.JapjisahibFragment;
import com.selvanor.waheguruapp.View.Fragment.RehrasSahib;
import com.selvanor.waheguruapp.View.utils.BottomNavigationViewEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Share and rate are both checked against this one text, so the two navigation items must
     * carry the same link.
     */
    static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.selvanor.waheguruapp&hl=en";

    /**
     * JUnit makes a new instance for each test, so every test starts from its own activity with
     * Home in the frame.
     */
    MainActivity activity = Screens.start();
    BottomNavigationViewEx navigation = activity.findViewById(R.id.navigationView);

    @Test
    public void startsOnHomeWithNavigationAndBanner() {
        ListView home = (ListView) Screens.shown(activity).getView();
        // Six entries, one per case of Home's switch; the first and last are checked by text.
        assertEquals(6, home.getCount());
        assertEquals("Japji Sahib", home.getItemAtPosition(0));
        assertEquals("Ardas", home.getItemAtPosition(5));
        Menu menu = navigation.getMenu();
        String[] titles = new String[menu.size()];
        for (int i = 0; i < menu.size(); i++) {
            titles[i] = menu.getItem(i).getTitle().toString();
        }
        assertEquals(Arrays.asList("Home", "Share", "Contact us", "Rate us"), Arrays.asList(titles));
        // This is a pixel value. Each item's selected and unselected labels must both have this
        // size, so the selected label doesn't grow.
        float labelSize = activity.getResources().getDimension(R.dimen._9sdp);
        ViewGroup items = (ViewGroup) navigation.getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView large = items.getChildAt(i).findViewById(com.google.android.material.R.id.largeLabel);
            TextView small = items.getChildAt(i).findViewById(com.google.android.material.R.id.smallLabel);
            assertEquals(labelSize, large.getTextSize(), 0.01f);
            assertEquals(labelSize, small.getTextSize(), 0.01f);
        }
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        assertTrue(activity.findViewById(R.id.adView).isShown());
    }

    @Test
    public void navigationHomeShowsHomeAgain() {
        // Contact goes first, so choosing Home is a change of selection rather than a reselect of
        // the item already selected.
        select(R.id.contactus);
        select(R.id.home);
        assertTrue(Screens.shown(activity) instanceof Home);
    }

    @Test
    public void navigationShareOffersTheStoreLink() {
        select(R.id.shareapp);
        // The share action is expected as a chooser whose extra intent holds the plain-text send.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share link!", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(STORE_LINK, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void navigationContactShowsTheContactScreen() {
        select(R.id.contactus);
        assertTrue(Screens.shown(activity) instanceof Contactus);
        select(R.id.shareapp);
        assertTrue("share leaves the screen as it is", Screens.shown(activity) instanceof Contactus);
        // The first Back leaving Contactus for Home shows Contactus went on the back stack; the
        // second Back finishing the activity shows Home did not.
        activity.onBackPressed();
        Screens.idle();
        assertTrue(Screens.shown(activity) instanceof Home);
        activity.onBackPressed();
        Screens.idle();
        assertTrue("no stray Home on the back stack", activity.isFinishing());
    }

    @Test
    public void navigationRateOpensTheStoreLink() {
        select(R.id.rateus);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE_LINK, rate.getDataString());
    }

    @Test
    public void backReturnsToTheScreenBeforeAndLeavesFromTheFirst() {
        // Position 0 opens Japji Sahib over Home.
        Screens.openReader(activity, 0);
        activity.onBackPressed();
        Screens.idle();
        assertTrue(Screens.shown(activity) instanceof Home);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        Screens.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeOpensEachReader() {
        Class<?>[] readers = {JapjisahibFragment.class, JaapsahibFragment.class, ChaupaiSahibFragment.class,
                RehrasSahib.class, AnandSahib.class, Ardas.class};
        for (int i = 0; i < readers.length; i++) {
            Screens.openReader(activity, i);
            assertEquals(readers[i], Screens.shown(activity).getClass());
            // Go back to Home before the next tap, since openReader clicks the list in Home's
            // view.
            activity.onBackPressed();
            Screens.idle();
        }
    }

    /**
     * Runs the looper after selecting, since a committed fragment transaction runs only when the
     * main looper does.
     */
    private void select(int itemId) {
        navigation.setSelectedItemId(itemId);
        Screens.idle();
    }
}
