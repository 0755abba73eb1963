/*
 * Application subclass holding one static slot for an interstitial ad.
 */
package com.dalladex.calligraphyfontapp;

import android.app.Application;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class MyApplicationClass extends Application {
    public static InterstitialAd interstitialAd_admob;
}
