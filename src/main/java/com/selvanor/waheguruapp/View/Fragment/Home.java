/*
 * Inflates a ListView from the home layout and gives it a click listener. The listener turns the
 * tapped row's position into a new reader fragment. That fragment replaces whatever the activity's
 * frame holds, in a transaction added to the back stack, so Back pops to this list.
 */
package com.selvanor.waheguruapp.View.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.selvanor.waheguruapp.R;

/**
 * The first screen: lists the six readers; a tap opens one in the frame, on the back stack.
 */
public class Home extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast holds only while the layout's root view is the list itself.
        ListView view = (ListView) inflater.inflate(R.layout.fragment_home, container, false);
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View item, int position, long id) {
                Fragment reader;
                // in the order of R.array.readers
                switch (position) {
                    case 0: reader = new JapjisahibFragment(); break;
                    case 1: reader = new JaapsahibFragment(); break;
                    case 2: reader = new ChaupaiSahibFragment(); break;
                    case 3: reader = new RehrasSahib(); break;
                    case 4: reader = new AnandSahib(); break;
                    // Position 5 lands here, and so would any position past it.
                    default: reader = new Ardas(); break;
                }
                // Each tap builds a new fragment; the back-stack entry is what lets Back undo the
                // replace.
                getFragmentManager().beginTransaction().replace(R.id.frame, reader).addToBackStack(null).commit();
            }
        });
        return view;
    }
}
