/*
 * Shows a text spread across numbered JSON assets, Ardas1.json, Ardas2.json and onward, one page
 * at a time in a RecyclerView. The raw JSON of the current page is kept in response. setdata turns
 * it into Geetum entries in data and installs a new Jaapjisahib_adapter, so it has to be called
 * whenever response changes. Horizontal swipes on the list step pageno and load the adjacent
 * asset. The settings panel's language spinner and text-size seek bar write their choice to
 * SharedPreference and call setdata so the fresh adapter applies it.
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

public class Ardas extends Fragment {
    String response;
    RecyclerView list;
    private RecyclerView.LayoutManager mLayoutManager;
    Geetum geetum;
    ArrayList<Geetum> data=new ArrayList<Geetum>();
    Jaapjisahib_adapter jaapjisahib_adapter;
    TextView page;
    ImageView img_setting,btn_ok;
    /**
     * One-based number of the page in response; together with fileName it forms the asset name,
     * for example Ardas2.json for page 2.
     */
    int pageno=1;
    RelativeLayout rlayout_showsetting;
    SeekBar seekBar;
    /**
     * Current text size in sp, moved by the seek bar's change in progress; saveProgress remembers
     * the previous progress so each step is measured from it.
     */
    int textSize=14;
    int saveProgress;
    Spinner spinner_language;
    RelativeLayout real_japjisahib;
    SharedPreference sharedPreference;
    Boolean firstSelection;
    String selected,langtype;
    private float x1, x2;
    static final int MIN_DISTANCE = 30;

    String fileName="Ardas";
    TextView textView;
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_ardas, container, false);
        // Ads are initialized with the app id from resources every time this view is created.
        MobileAds.initialize(getActivity(),
                getString(R.string.admob_app_id));
        list=view.findViewById(R.id.list);
        img_setting=view.findViewById(R.id.img_setting);
        rlayout_showsetting=view.findViewById(R.id.rlayout_showsetting);
        seekBar=view.findViewById(R.id.seekBar1);
        sharedPreference=new SharedPreference(getActivity());
        btn_ok=view.findViewById(R.id.btn_ok);
        spinner_language=view.findViewById(R.id.spinner_language);
        real_japjisahib=view.findViewById(R.id.real_japjisahib);
        sharedPreference=new SharedPreference(getActivity());
        // Saved language, read once here and used only to put the spinner back on its first
        // selection callback.
        langtype=sharedPreference.getkeys("language");
        firstSelection=true;
        final List<String> categories = new ArrayList<>();
        categories.add("Select Your Language");
        categories.add("Hindi");
        categories.add("Punjabi");
        // Position 0 serves as a hint: it cannot be chosen and is drawn gray in the drop-down, so
        // only Hindi or Punjabi can be picked.
        final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinner_item, categories){
            @Override
            public boolean isEnabled(int position){
                if(position == 0)
                {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                }
                else
                {
                    return true;
                }
            }
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if(position == 0)
                {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                }
                else
                {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
        spinner_language.setAdapter(spinnerArrayAdapter);
        spinner_language.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // The chosen item's text is compared with "Hindi" and "Punjabi", so a selection
                // matching neither saves nothing.
                selected = spinner_language.getSelectedItem().toString();
                Log.e("selected", "selected= " + selected);
                // The setSelection below fires onItemSelected again. On that second call
                // firstSelection is false, so the language is saved and the page reloaded.
                if(firstSelection)
                {
                    // First call: restore the saved language in the spinner
                    firstSelection=false;
                    // A saved "Punjabi" puts the spinner on index 2; any other saved value puts it
                    // on index 1, Hindi.
                    if(langtype.equals("Punjabi"))
                    {
                        spinner_language.setSelection(2);
                    }
                    else
                    {
                        spinner_language.setSelection(1);
                    }
                }
                else
                {
                    if(selected.equals("Hindi"))
                    {
                        sharedPreference.addkeys("language","Hindi");
                        setdata();
                    }
                    else if(selected.equals("Punjabi"))
                    {
                        sharedPreference.addkeys("language","Punjabi");
                        setdata();
                        sharedPreference.addkeys("data","spanish");
                    }

                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });
        // Shows the settings panel and turns the page behind it gray; btn_ok below hides the panel
        // and sets the background back to white.
        img_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlayout_showsetting.setVisibility(View.VISIBLE);
                real_japjisahib.setBackgroundColor(Color.GRAY);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Worked example: from 14, moving progress from 0 to 4 gives 18, and moving it
                // back to 1 then gives 15.
                textSize=textSize+(progress-saveProgress);
                saveProgress=progress;
                // Saved as a string, which the adapter turns back into a number with
                // Integer.parseInt when setdata rebinds the rows just after.
                sharedPreference.addkeys("textsize",String.valueOf(textSize));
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
            public void onClick(View view) {
                rlayout_showsetting.setVisibility(View.GONE);
                real_japjisahib.setBackgroundColor(Color.WHITE);
            }
        });
        // The first page is read before the swipe listener is attached, and setdata parses it at
        // once.
        response =Utils.getJsonFromAssets(getActivity(),"Ardas1.json");
        setdata();
        list.setOnTouchListener(new OnSwipeTouchListener(getActivity()) {
            public void onSwipeTop() {
            }
            public void onSwipeRight() {
                // Page 1 is the first page, so a right swipe there changes nothing.
                if(pageno>1) {
                    data.clear();
                    pageno--;
                    response = Utils.getJsonFromAssets(getActivity(), fileName+ pageno + ".json");
                    setdata();
                    Log.e("pageno", "pageno==" + pageno);
                }
            }
            public void onSwipeLeft() {
                // The following asset is fetched before pageno is touched, so when it is missing
                // both pageno and the shown list stay unchanged.
                String next = Utils.getJsonFromAssets(getActivity(), fileName+(pageno+1)+".json");
                // The last page has no next asset, so a left swipe on it does nothing.
                if(next.isEmpty()) return;
                data.clear();
                // A left swipe advances, e.g. from page 2 to 3, loading Ardas3.json.
                pageno++;

                response = next;
                setdata();
                Log.e("pageno", "pageno==" + pageno);
                Toast.makeText(getActivity(), String.valueOf(pageno), Toast.LENGTH_SHORT).show();
                // Updates the page label on the UI thread; the null check skips this while page
                // holds no label view.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (page != null) {
                            page.setText("Blah: " +  pageno);
                        }
                    }
                });
            }
            public void onSwipeBottom() {
            }
        });

        return view;
    }
    // Parses the current page's JSON into the list and rebinds the adapter
    private void setdata(){
        JSONArray array;

        // Emptying the list first makes the newly parsed page replace the old entries instead of
        // adding to them.
        data.clear();
        try {
            // Expects an object whose "geeta" array holds entries with "hindi" and "punjabi"
            // strings. Malformed JSON or a missing key throws JSONException, which is only
            // printed. The list then keeps the entries added before the failure, possibly none.
            JSONObject obj = new JSONObject(response);
            array=obj.getJSONArray("geeta");
            for(int i=0;i<array.length();i++){

                JSONObject entry=array.getJSONObject(i);
                String  hindi = entry.getString("hindi");
                String  punjabi = entry.getString("punjabi");
                Log.e("punjabi", "punjabi===" +punjabi);
                geetum=new Geetum();
                geetum.setPunjabi(punjabi);
                geetum.setHindi(hindi);
                data.add(geetum);
                Log.e("geetum", "geetum===" +geetum);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each call sets a new layout manager and adapter, so all rows bind again and read the
        // current language and text size.
        mLayoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(mLayoutManager);
        jaapjisahib_adapter=new Jaapjisahib_adapter(data ,getActivity());
        list.setAdapter(jaapjisahib_adapter);
    }


}
