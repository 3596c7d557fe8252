/*
 * Asks the package manager for the app's launch intent and loads the activity class it names.
 * Robolectric then creates, starts and resumes that activity with the intent. The window's view
 * tree is walked depth first, each parent before its children, collecting the texts to print.
 */
package com.selvanor.waheguruapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The app's start under Robolectric, its host here: starts the manifest's launcher activity as
 * Android would and prints the texts on its screen. Not a test; run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This is null unless the manifest declares a launcher activity, and the next line would
        // then fail.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws if the named class is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // A linked set prints each text once, in the order it was first met.
        Set<CharSequence> texts = new LinkedHashSet<>();
        collect(activity.getWindow().getDecorView(), texts);
        for (CharSequence text : texts) {
            System.out.println(text);
        }
    }

    private static void collect(View view, Set<CharSequence> texts) {
        // isShown also requires every ancestor to be visible, so texts in hidden panels are left
        // out.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
