/*
 * View subclass used only as an interstitial loader. Constructing it requests an ad and stores the
 * result in a static field that all instances and callers share. After the ad is dismissed or
 * fails to show, a new one is requested with the same context, so a fresh ad stays ready. A failed
 * load clears the field and is not retried.
 */
package com.dalladex.calligraphyfontapp;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class FullscreenAd extends View {
    /**
     * Null until a load succeeds, and again after a load or show failure. Callers must check it
     * before showing.
     */
    public static InterstitialAd interstitialAd;

    public FullscreenAd(final Context context) {
        super(context);
        loadAdmobFullScreenAd(context);
    }

    public void loadAdmobFullScreenAd(final Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Uses the fullscreenad resource id, a different unit from the one the splash screen
        // loads.
        InterstitialAd.load(context, getResources().getString(R.string.fullscreenad), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        loadAdmobFullScreenAd(context);
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        interstitialAd = null;
                        loadAdmobFullScreenAd(context);
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // No retry here. The field stays null until another FullscreenAd is constructed.
                interstitialAd = null;
            }
        });
    }

}
