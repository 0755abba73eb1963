// Stand-in for the Mobile Ads SDK, which is not served: the members the app calls, plus setTestFill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    static boolean testFill;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }

    /**
     * Not part of the SDK: every load fails (no fill) until a test switches filling on here.
     */
    public static void setTestFill(boolean fill) {
        testFill = fill;
    }
}
