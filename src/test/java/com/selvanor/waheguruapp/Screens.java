package com.selvanor.waheguruapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selvanor.waheguruapp.View.SharedPreference;
import com.selvanor.waheguruapp.View.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** What the tests do on the screens, as a user would. */
final class Screens {
    /** Home's entries in order, with the asset each reader pages through and its last page. */
    static final String[] ASSETS = {"JapJiShahib", "JaapSahib", "ChaupaiSahib", "Rehraas", "AnandSahib", "Ardas"};
    static final int[] LAST_PAGES = {3, 2, 2, 2, 2, 2};

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** size sp in pixels on this screen. */
    static float sp(float size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
    }

    static SharedPreference prefs() {
        return new SharedPreference(RuntimeEnvironment.getApplication());
    }

    static Fragment shown(AppCompatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /** Taps Home's entry at position and returns the reader's view. */
    static View openReader(AppCompatActivity activity, int position) {
        ListView home = (ListView) shown(activity).getView();
        home.performItemClick(home.getChildAt(position), position, position);
        idle();
        return shown(activity).getView();
    }

    /** The list's rows as its adapter draws them. */
    static List<TextView> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<TextView> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            rows.add((TextView) holder.itemView);
        }
        return rows;
    }

    static List<String> lines(RecyclerView list) {
        List<String> lines = new ArrayList<>();
        for (TextView row : rows(list)) {
            lines.add(row.getText().toString());
        }
        return lines;
    }

    /** The lines of asset page, in "hindi" or "punjabi". */
    static List<String> page(String asset, int page, String language) throws Exception {
        JSONArray geeta = new JSONObject(Utils.getJsonFromAssets(RuntimeEnvironment.getApplication(),
                asset + page + ".json")).getJSONArray("geeta");
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < geeta.length(); i++) {
            lines.add(geeta.getJSONObject(i).getString(language));
        }
        return lines;
    }

    /** A quick drag of (dx, dy) pixels across the middle of view, as touch events. */
    static void swipe(View view, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f - dx / 2, y = view.getHeight() / 2f - dy / 2;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 5, y + dy * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idle();
    }
}
