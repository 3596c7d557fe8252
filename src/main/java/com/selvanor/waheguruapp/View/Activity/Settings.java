/*
 * Lets the user choose a text size with a seek bar and saves it under "textsize" through
 * SharedPreference on every progress change.
 */
package com.selvanor.waheguruapp.View.Activity;

import android.os.Bundle;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.selvanor.waheguruapp.R;
import com.selvanor.waheguruapp.View.SharedPreference;

public class Settings extends AppCompatActivity {
    SeekBar seekBar;
    int saveProgress;
    SharedPreference sharedPreference;
    /**
     * With saveProgress starting at 0, the running sum always equals 3 plus the current progress,
     * e.g. progress 0 to 5 gives 3+5-0=8, then 5 to 2 gives 8+2-5=5.
     */
    int textSize= 3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        sharedPreference =new SharedPreference(this);
        seekBar=findViewById(R.id.seekBar1);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // shift the text size by the change in progress since the last callback
                textSize = textSize+progress-saveProgress;
                saveProgress=progress;
                // Saved as a string on every callback, so dragging writes once per reported
                // progress change.
                sharedPreference.addkeys("textsize",String.valueOf(textSize));
                }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }
}
