/*
 * Inflates the contact layout and returns it unattached, for the fragment manager to place in its
 * container.
 */
package com.selvanor.waheguruapp.View.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.selvanor.waheguruapp.R;

/**
 * Tells how to reach the app's makers.
 */
public class Contactus extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // False means the fragment manager attaches the view; the container only supplies layout
        // params.
        return inflater.inflate(R.layout.fragment_contactus, container, false);
    }
}
