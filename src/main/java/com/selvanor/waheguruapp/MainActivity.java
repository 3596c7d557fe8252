/*
 * Runs the main screen: onCreate inflates the layout, requests a banner ad, puts a first Home
 * fragment in the frame and sets up the bottom navigation bar, whose listener then drives every
 * later change. Home and Contact us swap a new fragment into the frame and push that swap on the
 * back stack, while share and rate hand off to other apps through intents. Every fragment change,
 * the first one included, is a replace on R.id.frame, so only one fragment is in the frame at a
 * time.
 */
package com.selvanor.waheguruapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selvanor.waheguruapp.View.Fragment.Contactus;
import com.selvanor.waheguruapp.View.Fragment.Home;
import com.selvanor.waheguruapp.View.utils.BottomNavigationViewEx;

public class MainActivity extends AppCompatActivity {
    BottomNavigationViewEx navigationView;
    FrameLayout frame;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        frame = findViewById(R.id.frame);
        navigationView = findViewById(R.id.navigationView);
        mAdView = findViewById(R.id.adView);
        // A request with default settings; loadAd runs in the background, so the rest of onCreate
        // does not wait for the ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // The first Home stays off the back stack, so Back from the first screen leaves the activity.
        Home firstHome = new Home();
        firstHome.setArguments(new Bundle());
        getSupportFragmentManager().beginTransaction().replace(R.id.frame, firstHome).commit();


        navigationView.enableAnimation(false);
        navigationView.enableShiftingMode(false);
        navigationView.enableItemShiftingMode(false);


        // getDimension returns pixels, and dividing by the display density turns that back into
        // density-independent units, e.g. a 27 px dimension on a density-3 screen gives 9. Large
        // and small text get the same value.
        navigationView.setLargeTextSize(getResources().getDimension(R.dimen._9sdp) / this.getResources().getDisplayMetrics().density);
        navigationView.setSmallTextSize(getResources().getDimension(R.dimen._9sdp) / this.getResources().getDisplayMetrics().density);


        navigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                Log.e("Selected_item", "onNavigationItemSelected: " + item.getTitle());
                // Only Home and Contact us change the frame; share and rate leave the screen as it is.
                switch (item.getItemId()) {
                    case R.id.home: {
                        Home home = new Home();
                        home.setArguments(new Bundle());
                        // addToBackStack(null) lets Back undo this swap and return to the fragment
                        // shown before; tapping Home while Home is already shown still pushes a
                        // new entry with a new Home.
                        getSupportFragmentManager().beginTransaction().replace(R.id.frame, home).addToBackStack(null).commit();
                        break;
                    }
                    case R.id.shareapp: {
                        shareTextUrl();
                        return false;
                    }
                    case R.id.contactus: {
                        Contactus contactus = new Contactus();
                        contactus.setArguments(new Bundle());
                        getSupportFragmentManager().beginTransaction().replace(R.id.frame, contactus).addToBackStack(null).commit();
                        break;
                    }
                    case R.id.rateus: {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // ACTION_VIEW on the store page link lets whichever installed app handles
                        // such links open the app's listing.
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.selvanor.waheguruapp&hl=en"));
                        startActivity(intent);
                        return false;
                    }

                }
                // Returning true marks Home or Contact us as selected; share and rate return false
                // above, so the item of the screen shown stays selected.
                return true;
            }
        });


    }
    /**
     * Sends the app's store link as plain text to an app the user picks.
     */
    private void shareTextUrl() {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        // Add data to the intent, the receiving app will decide what to do with it.
        share.putExtra(Intent.EXTRA_SUBJECT, "Title Of The Post");
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.selvanor.waheguruapp&hl=en");

        // createChooser makes the system show the picker on every share instead of reusing a
        // default app for plain text.
        startActivity(Intent.createChooser(share, "Share link!"));
    }
}
