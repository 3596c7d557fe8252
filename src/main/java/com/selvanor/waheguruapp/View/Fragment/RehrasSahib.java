/*
 * Renders one page of verses at a time as a list of rows, each with a Hindi and a Punjabi text
 * parsed from a numbered JSON asset. onCreateView binds the views, sets up the language spinner,
 * the text-size seek bar and the show/hide settings panel, then reads the first page and calls
 * setdata. Language picks, size changes and page swipes all finish by calling setdata, which
 * parses the JSON kept in response into data and attaches a new adapter. Swiping changes pageno
 * and response together, and the language and size go to SharedPreference under "language" and
 * "textsize".
 */
package com.selvanor.waheguruapp.View.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.selvanor.waheguruapp.R;
import com.selvanor.waheguruapp.View.Adapter.Jaapjisahib_adapter;
import com.selvanor.waheguruapp.View.Model.Geetum;
import com.selvanor.waheguruapp.View.SharedPreference;
import com.selvanor.waheguruapp.View.utils.OnSwipeTouchListener;
import com.selvanor.waheguruapp.View.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RehrasSahib extends Fragment {
    Jaapjisahib_adapter jaapjisahib_adapter;
    RecyclerView list;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Rows of the page on screen; setdata empties and refills this one list and gives it to a
     * fresh adapter on each call.
     */
    ArrayList<Geetum> data = new ArrayList<>();
    TextView textView ;
    /**
     * JSON text of the current page; swipes set it before calling setdata, which reads nothing
     * else.
     */
    String response ;
    Geetum geetum;
    private float x1,x2;
    static final int MIN_DISTANCE = 30;
    /**
     * Page counter starting at 1; joined with fileName and ".json" it names the asset to read.
     */
    int pageno = 1;
    String fileName = "Rehraas";
    /**
     * Text size kept across seek-bar moves, starting at 14.
     */
    int textSize = 14;
    TextView page;
    ImageView img_setting,btn_ok;
    RelativeLayout rlayout_showsetting,real_japjisahib;
    SeekBar seekBar;
    /**
     * Previous seek-bar progress, starting at 0, used to turn each new progress value into a
     * relative step.
     */
    int saveProgress;
    Spinner spinner_language ;
    String selected;
    SharedPreference sharedPreference;
    /**
     * Marks the spinner's first callback, which only restores the saved language and stores
     * nothing.
     */
    Boolean firstSelection;
    /**
     * Saved language read when the view is built; only "Punjabi" selects position 2, every other
     * value selects position 1.
     */
    String langtype;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_rehras_sahib, container, false);
        //Admob
        MobileAds.initialize(getActivity(),getString(R.string.admob_app_id));

        list = view.findViewById(R.id.list);
        img_setting = view.findViewById(R.id.img_setting);
        rlayout_showsetting = view.findViewById(R.id.rlayout_showsetting);
        seekBar = view.findViewById(R.id.seekBar1);
        btn_ok = view.findViewById(R.id.btn_ok);
        real_japjisahib = view.findViewById(R.id.real_japjisahib);
        spinner_language = view.findViewById(R.id.spinner_language);
        sharedPreference = new SharedPreference(getActivity());
        langtype = sharedPreference.getkeys("language");
        // Set on every view creation so the first selection callback after setAdapter is treated
        // as a restore.
        firstSelection = true;

        List<String> categories = new ArrayList<String>();
        // Position 0 is only a hint: the adapter disables it and draws it grey, so the languages
        // sit at positions 1 and 2.
        categories.add("Select Your Language");
        categories.add("Hindi");
        categories.add("Punjabi");
        //Creating adapter for spinner
        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, categories) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                // The cast needs the spinner_item layout to have a TextView as its root view.
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        dataAdapter.setDropDownViewResource(R.layout.spinner_item);
        spinner_language.setAdapter(dataAdapter);

        spinner_language.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selected = spinner_language.getSelectedItem().toString();
                Log.e("selected","selected= "+selected);
                if(firstSelection){
                    // First call: select the saved language
                    firstSelection=false;
                    // Moving the selection here fires onItemSelected a second time; that call
                    // reaches the else branch, so for a saved "Hindi" position 1 is selected,
                    // "Hindi" is stored and setdata runs.
                    if(langtype.equals("Punjabi")){
                        spinner_language.setSelection(2);
                    }else{
                        spinner_language.setSelection(1);
                    }
                }else{

                    // The picked language is stored and the current page rendered again from the
                    // same response; pageno stays as it was.
                    if(selected.equals("Hindi")){
                        sharedPreference.addkeys("language","Hindi");
                        setdata();
                    }else if(selected.equals("Punjabi")){
                        sharedPreference.addkeys("language","Punjabi");
                        setdata();
                        sharedPreference.addkeys("data","spanish");
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        img_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlayout_showsetting.setVisibility(View.VISIBLE);
                real_japjisahib.setBackgroundColor(Color.GRAY);
            }
        });


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The bar's movement is added to textSize: starting from 14 with saveProgress 0,
                // progress 4 gives 18, and then progress 1 gives 15.
                textSize = (textSize + (i-saveProgress));
                saveProgress = i;
                // Saved as text under "textsize", then the list is rebuilt with a new adapter.
                sharedPreference.addkeys("textsize", String.valueOf(textSize));
                setdata();

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the settings panel puts back the white background set grey by the
                // settings button.
                rlayout_showsetting.setVisibility(View.GONE);
                real_japjisahib.setBackgroundColor(Color.WHITE);
            }
        });



        // The first page uses a fixed name equal to fileName+pageno when pageno is 1; a change to
        // fileName needs the same change here.
        response = Utils.getJsonFromAssets(getActivity(),"Rehraas1.json");
        setdata();


        // Horizontal swipes on the list page backward (right) and forward (left).
        list.setOnTouchListener(new OnSwipeTouchListener(getActivity()) {
            @Override
            public void onSwipeRight() {
                // Page 1 is the lower bound, so a right swipe there does nothing.
                if(pageno>1){
                    data.clear();
                    pageno--;
                    // response must hold the new page before setdata parses it.
                    response = Utils.getJsonFromAssets(getActivity(),fileName+pageno+".json");
                    setdata();
                    Log.e("pageno","pageno=="+pageno);
                }
            }
            @Override
            public void onSwipeLeft() {
                // Reading the next asset before touching pageno means an empty result leaves the
                // page number and the list as they were.
                String next = Utils.getJsonFromAssets(getActivity(), fileName+(pageno+1)+".json");
                // The last page has no next asset, so a left swipe on it does nothing.
                if(next.isEmpty()) return;
                data.clear();
                // The next asset name comes from pageno, so page 4 reads "Rehraas4.json".
                pageno = pageno+1;
                response = next;
                setdata();
                Log.e("pageno","pageno=="+pageno);
                Toast.makeText(getActivity(), String.valueOf(pageno), Toast.LENGTH_SHORT).show();
                // The label update is posted to the UI thread and done only when page is set.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (page != null) {
                            page.setText("Blah: "+pageno);
                        }
                    }
                });

            }
            @Override
            public void onSwipeTop() {

            }
            @Override
            public void onSwipeBottom() {

            }

        });


        return view;
    }


    /**
     * Turns response into rows: every element of the "geeta" array needs string fields "hindi" and
     * "punjabi" and becomes one Geetum, kept in array order.
     */
    private void setdata(){
        // Emptying data first keeps the previous page's rows out of the new list.
        data.clear();
        try {
            // Parsing json

            JSONObject obj = new JSONObject(response);

            JSONArray jsonArray = obj.getJSONArray("geeta");

            for(int i = 0; i < jsonArray.length(); i++){

                JSONObject c = jsonArray.getJSONObject(i);
                String hindi = c.getString("hindi");
                String punjabi = c.getString("punjabi");
                Log.e("punjabi","punjabi==="+punjabi);
                geetum = new Geetum();
                geetum.setPunjabi(punjabi);
                geetum.setHindi(hindi);


                data.add(geetum);
                Log.e("geetum","geetum==="+geetum);

            }
        } catch (JSONException e) {
            // After a parse error, rows parsed before the bad element remain and are shown;
            // without a "geeta" array the list is empty.
            e.printStackTrace();
        }
        // Each call attaches a new layout manager and adapter, replacing the old adapter rather
        // than notifying it of the change.
        mLayoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(mLayoutManager);
        jaapjisahib_adapter = new Jaapjisahib_adapter(data, getActivity());

        list.setAdapter(jaapjisahib_adapter);
    }

}
