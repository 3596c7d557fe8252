/*
 * Wraps a private preferences file named "LoginDetails", storing strings and booleans by key and
 * writing each change with commit before the call returns.
 */
package com.selvanor.waheguruapp.View;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreference {
    Context context;
    SharedPreferences sharedPreference;
    SharedPreferences.Editor editor;
    String data;

    public SharedPreference(Context context) {
        sharedPreference = context.getSharedPreferences("LoginDetails", Context.MODE_PRIVATE);
    }

    public void addkeys(String key, String value) {
        editor = sharedPreference.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String getkeys(String key) {
        // A key never stored returns an empty string.
        data = sharedPreference.getString(key, "");
        return data;
    }


    public void setBoolValue(String key, Boolean value) {
        editor = sharedPreference.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public Boolean getBoolValue(String key) {
        // A key never stored returns false.
        return sharedPreference.getBoolean(key, false);
    }

    /**
     * Removes every key in the file, including a textsize saved by Settings.
     */
    public void getclear() {
        editor = sharedPreference.edit();
        editor.clear();
        editor.commit();
    }


}
