/*
 * Shows one page of verses at a time in a list, each row holding a Hindi and a Punjabi text read
 * from a JSON asset. onCreateView finds the views and wires the language spinner, the text-size
 * seek bar and the settings panel, then loads page 1 and renders it. Every later change (language,
 * size or page) ends in setdata, which rebuilds the list from the JSON text held in response.
 * Swipes on the list move pageno up or down and replace response before calling setdata. The
 * chosen language and text size are written to SharedPreference under "language" and "textsize".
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

public class JapjisahibFragment extends Fragment {

    Jaapjisahib_adapter jaapjisahib_adapter;
    RecyclerView list;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Rows of the current page; setdata clears and refills this same list and hands it to a new
     * adapter each time.
     */
    ArrayList<Geetum> data = new ArrayList<>();
    TextView textView ;
    /**
     * Raw JSON text of the page being shown; it must be set before setdata runs, since setdata
     * parses only this field.
     */
    String response ;
    Geetum geetum;

    private float x1,x2;
    static final int MIN_DISTANCE = 30;
    /**
     * Page number starting at 1; together with fileName it names the asset of the current page.
     */
    int pageno = 1;
    String fileName = "JapJiShahib";
    /**
     * Running text size, starting at 14 and shifted by each seek-bar move.
     */
    int textSize = 14;
    TextView page;
    ImageView img_setting,btn_ok;
    RelativeLayout rlayout_showsetting,real_japjisahib;
    SeekBar seekBar;
    TextView tv_size;
    /**
     * Last seek-bar progress seen, starting at 0, so each new progress value can be turned into a
     * step from the previous one.
     */
    int saveProgress;
    Spinner spinner_language ;
    String selected;
    SharedPreference sharedPreference;
    /**
     * True until the spinner's first selection callback, which is used only to jump to the saved
     * language, not to save a choice.
     */
    Boolean firstSelection;
    /**
     * Language read from preferences when the view is created; it is only compared with "Punjabi",
     * and any other value counts as Hindi.
     */
    String langtype;
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_japjisahib, container, false);
        //Admob
        MobileAds.initialize(getActivity(),getString(R.string.admob_app_id));

        sharedPreference = new SharedPreference(getActivity());
        langtype = sharedPreference.getkeys("language");
        list = view.findViewById(R.id.list);
        textView = view.findViewById(R.id.textView);
        tv_size = view.findViewById(R.id.tv_size);
        img_setting = view.findViewById(R.id.img_setting);
        btn_ok = view.findViewById(R.id.btn_ok);
        seekBar = view.findViewById(R.id.seekBar1);
        rlayout_showsetting = view.findViewById(R.id.rlayout_showsetting);
        real_japjisahib = view.findViewById(R.id.real_japjisahib);
        spinner_language = view.findViewById(R.id.spinner_language);

        // Reset on each view creation so the first callback after setAdapter restores the saved
        // language.
        firstSelection = true;
        List<String> categories = new ArrayList<String>();
        // Position 0 is a hint, not a language; the adapter below disables it and greys it out.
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
                // The cast needs the spinner_item layout's root view to be a TextView.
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
                    // setSelection to another position fires onItemSelected again, and that second
                    // call takes the else branch, saving the language and rendering; for example a
                    // saved "Punjabi" selects 2, which then stores "Punjabi" and calls setdata.
                    if(langtype.equals("Punjabi")){
                        spinner_language.setSelection(2);
                    }else{
                        spinner_language.setSelection(1);
                    }

                }else{

                    // Each choice is stored under "language" and the current page is rebuilt from
                    // the same response, so pageno does not change.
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


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress is applied as a change from the last value: from 14 with saveProgress
                // 0, dragging to 5 gives 19, then back to 3 gives 17.
                textSize = (textSize + (i-saveProgress));
                saveProgress = i;
                // The new size is stored as a string before setdata rebuilds the list with a new
                // adapter.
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
                // Closing the settings panel restores the white background that the settings
                // button turned grey.
                rlayout_showsetting.setVisibility(View.GONE);
                real_japjisahib.setBackgroundColor(Color.WHITE);
            }
        });


        // Page 1 is loaded by a literal name that matches fileName+pageno for pageno 1, so the two
        // must change together.
        response = Utils.getJsonFromAssets(getActivity(),"JapJiShahib1.json");
        setdata();


        img_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlayout_showsetting.setVisibility(View.VISIBLE);
                real_japjisahib.setBackgroundColor(Color.GRAY);


            }
        });



        // Swipes are read on the list itself: right goes back one page, left goes forward one.
        list.setOnTouchListener(new OnSwipeTouchListener(getActivity()) {
            @Override
            public void onSwipeRight() {
                // Stops at page 1, so no page 0 asset is ever requested.
                if(pageno>1){
                    data.clear();
                    pageno--;
                    // response is replaced before setdata, because setdata reads only that field.
                    response = Utils.getJsonFromAssets(getActivity(),fileName+pageno+".json");
                    setdata();
                    Log.e("pageno","pageno=="+pageno);
                }
            }
            @Override
            public void onSwipeLeft() {
                // The next asset is read before pageno changes, so an empty read leaves both the
                // page number and the list untouched.
                String next = Utils.getJsonFromAssets(getActivity(), fileName+(pageno+1)+".json");
                // The last page has no next asset, so a left swipe on it does nothing.
                if(next.isEmpty()) return;
                data.clear();
                // pageno grows by one per left swipe. The asset name is built from it, so page 3
                // reads "JapJiShahib3.json".
                pageno = pageno+1;
                response = next;
                setdata();
                Log.e("pageno","pageno=="+pageno);
                // Shows the new page number briefly.
                Toast.makeText(getActivity(), String.valueOf(pageno), Toast.LENGTH_SHORT).show();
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
     * Rebuilds the list from response: each element of the "geeta" array must carry "hindi" and
     * "punjabi" strings, which become one Geetum row, in array order.
     */
    private void setdata(){
        // Clearing first keeps rows of the previous page out of the new one.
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
            // On a parse error, rows added before the failing element stay in data and are still
            // shown; a missing "geeta" array leaves the list empty.
            e.printStackTrace();
        }
        // A new layout manager and a new adapter are set on every call, so each rebuild replaces
        // the adapter instead of notifying the old one.
        mLayoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(mLayoutManager);
        jaapjisahib_adapter = new Jaapjisahib_adapter(data, getActivity());

        list.setAdapter(jaapjisahib_adapter);
    }

}
