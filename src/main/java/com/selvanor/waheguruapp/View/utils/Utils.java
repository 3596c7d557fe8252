package com.selvanor.waheguruapp.View.utils;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Utils {
    /**
     * Returns the whole asset read as UTF-8. An asset that isn't there, such as the page after the
     * last one, is logged and gives "", which the screens take as the end of the pages.
     */
    public static String getJsonFromAssets(Context context, String fileName) {
        try (InputStream is = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = is.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            Log.e("Utils", "no asset " + fileName, e);
            return "";
        }
    }
}
