// Stand-in for the ads SDK's internal main-thread helper, which is not served here.
package com.google.android.gms.internal;

import android.os.Handler;
import android.os.Looper;

public class zzahn {
    /** Runs the runnable on the main thread: at once when called there, else posted to it. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
