/*
 * Pages through a text kept in asset files named JaapSahib1.json, JaapSahib2.json and so on,
 * showing one page at a time as a list of rows, with a banner ad. onCreate loads page 1 and sets a
 * swipe listener on the list; each swipe reads another asset into response, clears data and calls
 * setdata, which parses the page into Geetum rows and attaches a fresh adapter. pageno, response
 * and data are shared by the swipe handlers and setdata, so response must hold the new page and
 * data must be empty before each setdata call.
 */
package com.selvanor.waheguruapp.View.Activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.selvanor.waheguruapp.R;
import com.selvanor.waheguruapp.View.Adapter.Jaapjisahib_adapter;
import com.selvanor.waheguruapp.View.Model.Geetum;
import com.selvanor.waheguruapp.View.utils.OnSwipeTouchListener;
import com.selvanor.waheguruapp.View.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Jaapsahib extends AppCompatActivity {
   RecyclerView list;
   private AdView mAdView ;
    TextView textView;
     ArrayList<Geetum> data = new ArrayList<Geetum>();
  private RecyclerView.LayoutManager mLayoutManager;
    Jaapjisahib_adapter jaapjisahib_adapter;
    Geetum geetum;
    String response;
    /**
     * Appended to fileName to form the asset name, e.g. page 3 reads JaapSahib3.json.
     */
    int pageno=1;
    String fileName ="JaapSahib";
    private float x1,x2;
    TextView page;
    static final int MIN_DISTANCE = 30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jaapsahib);

        list=findViewById(R.id.list);
        textView=findViewById(R.id.textView);
        // Initializes the ads SDK with the app id from resources before the banner request below.
        MobileAds.initialize(this,getString(R.string.admob_app_id));
        mAdView=findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        response = Utils.getJsonFromAssets(getApplicationContext(),fileName+"1.json");
        setdata();

        // swiping left/right loads the next/previous page asset
        list.setOnTouchListener(new OnSwipeTouchListener(Jaapsahib.this) {
            public void onSwipeTop() {
            }
            public void onSwipeRight() {
                // Keeps the page number from going below 1, so a right swipe on page 1 does
                // nothing.
                if(pageno>1){
                // setdata appends to data, so without this clear the previous page's rows would
                // stay above the new ones.
                data.clear();
                pageno--;
                response = Utils.getJsonFromAssets(getApplicationContext(),fileName+pageno+".json");
                setdata();
                Log.e("pageno","pageno=="+pageno);
                }
            }
            public void onSwipeLeft() {
                // The next asset is read before any state changes, so pageno, response and data
                // stay as they were when there is no next page.
                String next = Utils.getJsonFromAssets(getApplicationContext(), fileName+(pageno+1)+".json");
                // The last page has no next asset, so a left swipe on it does nothing.
                if(next.isEmpty()) return;
                data.clear();
                pageno++;
                response = next;
                setdata();
                Log.e("pageno","pageno=="+pageno);
                // Shows the new page number, e.g. swiping from page 2 to page 3 shows 3.
                Toast.makeText(getApplicationContext(), String.valueOf(pageno), Toast.LENGTH_SHORT).show();
              runOnUiThread(new Runnable() {
                  @Override
                  public void run() {

                      // The label is updated only when a view is bound to page.
                      if (page != null) {
                          page.setText("Blah: " + pageno);
                      }
                  }
              });
            }
            public void onSwipeBottom() {
            }



        });



    }
    /**
     * Parses response as an object whose "geeta" array holds entries with "hindi" and "punjabi"
     * strings, appends one Geetum per entry to data in array order, then attaches a new layout
     * manager and adapter over data. A missing key or bad JSON stops the loop, but the rows read
     * before the error stay in data and the adapter is still set, so the list shows a partial or
     * empty page.
     */
    private void setdata() {
        try {
            JSONObject jsonobj = new JSONObject(response);
            JSONArray jsonArray = jsonobj.getJSONArray("geeta");

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObj = jsonArray.getJSONObject(i);

                String hindi = jsonObj.getString("hindi");
                String punjabi = jsonObj.getString("punjabi");

                Log.e("punjabi","punjabi==="+punjabi);

                   geetum = new Geetum();
                  geetum.setPunjabi(punjabi);

                   geetum.setHindi(hindi);
                   data.add(geetum);
                  Log.e("geetum","geetum===" + geetum);
            }
        } catch (JSONException ee) {
            ee.printStackTrace();
        }

        // A new layout manager on each call starts every newly loaded page at its first row.
        mLayoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(mLayoutManager);
        jaapjisahib_adapter = new Jaapjisahib_adapter(data,Jaapsahib.this);
        list.setAdapter(jaapjisahib_adapter);
    }

}
