/*
 * Shows a text split across JSON assets named ChaupaiSahib1.json, ChaupaiSahib2.json and onward,
 * one page at a time in a RecyclerView. onCreateView binds the views and sets up a language
 * spinner, a settings panel with a text-size seek bar, and left/right swipe handlers, then loads
 * page 1. Each handler that changes the list's content ends by calling setdata, which parses the
 * current response string into the shared data list and installs a fresh adapter. The spinner and
 * seek bar write their choice to SharedPreference before calling setdata. The swipe handlers set
 * response and pageno first, because setdata reads response.
 */
package com.selvanor.waheguruapp.View.Fragment;

import android.annotation.SuppressLint;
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

public class ChaupaiSahibFragment extends Fragment {
     /**
      * Holds the rows of the current page only; setdata clears and refills it, and the same list
      * instance is handed to each new adapter.
      */
     ArrayList<Geetum> data=new ArrayList<>();
    RecyclerView list;
    ImageView img_setting,btn_ok;
    String response,selected;
    Geetum geetum;
    SeekBar seekBar;
    /**
     * Last seek bar progress seen, used to turn each progress callback into a change relative to
     * the previous one.
     */
    int saveProgress;
    RelativeLayout rlayout_showsetting,real_japjisahib;
    Spinner spinner_language;
    String langtype;
    Jaapjisahib_adapter jaapjisahib_adapter;
    Boolean firstSelection;
    SharedPreference sharedPreference;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * One-based page number; it is the number appended to fileName to build the asset name of the
     * page on screen.
     */
    int pageno=1;
    String fileName="ChaupaiSahib";
    TextView textView,page;
    /**
     * Running text size that starts at 14 on each new view and is moved by seek bar deltas; the
     * shown code never reads it back from preferences.
     */
    int textSize=14;
    private float x1, x2;
    static final int MIN_DISTANCE = 30;

    public ChaupaiSahibFragment() {
        // Required empty public constructor
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_chaupai_sahib, container, false);
        sharedPreference=new SharedPreference(getActivity());
        // Saved language, read once here; it decides which spinner entry the first selection
        // callback restores.
        langtype=sharedPreference.getkeys("language");
        list=view.findViewById(R.id.list);
        img_setting=view.findViewById(R.id.img_setting);
        rlayout_showsetting=view.findViewById(R.id.rlayout_showsetting);
        sharedPreference=new SharedPreference(getActivity());

        seekBar = view.findViewById(R.id.seekBar1);
         btn_ok=view.findViewById(R.id.btn_ok);
        spinner_language=view.findViewById(R.id.spinner_language);
        real_japjisahib=view.findViewById(R.id.real_japjisahib);
        // Marks the next onItemSelected as the one the spinner fires for its initial position
        // after setAdapter, not a user choice.
        firstSelection = true;
        List<String> categories = new ArrayList<String>();
        categories.add("Select Your Language");
        categories.add("Hindi");
        categories.add("Punjabi");
        // Index 0 is a hint, 1 is Hindi and 2 is Punjabi; the listener below relies on these
        // positions and strings.
        ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.spinner_item,
                categories)
        {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // The hint row is drawn gray and the real languages black, so the hint reads as a
                // placeholder.
                View mView = super.getDropDownView(position, convertView, parent);
                TextView mTextView = (TextView) mView;
                if (position == 0) {
                    mTextView.setTextColor(Color.GRAY);
                } else {
                    mTextView.setTextColor(Color.BLACK);
                }
                return mView;
            }

            @Override
            public boolean isEnabled(int position) {
                // Disable the first item from Spinner
                // First item will be use for hint
                return position != 0;
            }
        };
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinner_language.setAdapter(adapter);
        spinner_language.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selected = spinner_language.getSelectedItem().toString();
                Log.e("selected", "selected= " + selected);
                if (firstSelection==true){
                    // First callback only restores the saved language
                    firstSelection=false;
                    // Any saved value other than "Punjabi" selects Hindi. Changing the position
                    // fires this listener again, and with firstSelection now false that second
                    // call stores the language and reloads the list.
                    if (langtype.equals("Punjabi"))
                    {

                        spinner_language.setSelection(2);
                    }
                    else { spinner_language.setSelection(1);}
                }else {

                    // Only the two real languages act here; position 0 cannot be picked because
                    // isEnabled rejects it.
                    if (selected.equals("Hindi")){
                        sharedPreference.addkeys("language", "Hindi");

                        setdata();
                    }else if (selected.equals("Punjabi")){
                        sharedPreference.addkeys("language", "Punjabi");

                        setdata();

                        sharedPreference.addkeys("data","spanish");
                    }
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Opens the settings panel and grays the page behind it; btn_ok reverses both.
        img_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              rlayout_showsetting.setVisibility(View.VISIBLE);
                real_japjisahib.setBackgroundColor(Color.GRAY);
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override

            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override

            public void onProgressChanged(SeekBar seekBar, int progress,

                                          boolean fromUser) {
                // Applies only the change since the last callback. For example, textSize 14 with
                // saveProgress 0 and progress 5 gives 19, and a later progress of 2 gives 16.
                textSize=textSize+(progress-saveProgress);
                saveProgress=progress;
                // Stored as a string, then the list is rebuilt. This runs on every progress step,
                // whether or not fromUser is set.
                sharedPreference.addkeys("textsize",String.valueOf(textSize));
                setdata();

            }

        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlayout_showsetting.setVisibility(View.GONE);
                real_japjisahib.setBackgroundColor(Color.WHITE);
            }
        });
        // Page 1 is loaded by its literal name, which equals fileName plus the initial pageno.
        response = Utils.getJsonFromAssets(getActivity(), "ChaupaiSahib1.json");
        setdata();
        list.setOnTouchListener(new OnSwipeTouchListener(getActivity()) {
            @Override
            public void onSwipeLeft() {
                // Reads page pageno+1 first, and pageno and response change only after it is
                // found, so a missing page leaves the current one on screen.
                String next = Utils.getJsonFromAssets(getActivity(), fileName+(pageno+1)+".json");
                // The last page has no next asset, so a left swipe on it does nothing.
                if(next.isEmpty()) return;
                data.clear();
                pageno++;
                response = next;
                setdata();
                Log.e("pageno","pageno=="+pageno);

                // The toast shows the new page number after each successful forward swipe.
                Toast.makeText(getActivity(),String.valueOf(pageno),Toast.LENGTH_SHORT).show();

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
            public void onSwipeRight() {
                // Stops at page 1. Every lower page was reached earlier by a forward swipe that
                // found its asset.
                if (pageno>1) {
                    data.clear();
                    pageno--;
                    response = Utils.getJsonFromAssets(getActivity(), fileName+pageno+".json");
                    setdata();
                    Log.e("pageno", "pageno==" + pageno);
                }
            }

            @Override
            public void onSwipeTop() {
            }

            @Override
            public void onSwipeBottom() {
            }

        });
        return  view;
    }
    /**
     * Reads the "geeta" array from response into data, replacing what it held, one Geetum per
     * entry. Each entry must have both "hindi" and "punjabi". A missing key throws JSONException,
     * which ends the loop but keeps the entries already added.
     */
    private void setdata() {
        data.clear();
        try {
            // A malformed response or a missing "geeta" array throws here before any row is added,
            // so the list is shown empty.
            JSONObject obj = new JSONObject(response);
            JSONArray jsonArray = obj.getJSONArray("geeta");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject entry = jsonArray.getJSONObject(i);
                String hindi = entry.getString("hindi");
                String punjabi = entry.getString("punjabi");
                Log.e("punjabi", "punjabi===" + punjabi);
                geetum = new Geetum();
                geetum.setPunjabi(punjabi);
                geetum.setHindi(hindi);
                data.add(geetum);
                Log.e("geetum", "geetum===" + geetum);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // set layout manager
        mLayoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(mLayoutManager);

        // The adapter receives the same data list object that later calls clear and refill.
        jaapjisahib_adapter = new Jaapjisahib_adapter(data,getActivity());
        list.setAdapter(jaapjisahib_adapter);
    }
}
