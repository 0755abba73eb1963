/*
 * Splash screen that waits briefly, may show an interstitial ad, then opens MainActivity and
 * finishes itself. onCreate loads the splash ad and starts a four-second timer. The timer, a
 * failed ad load and a dismissed ad all lead to startNextIntent, which hands over only while the
 * app is in front and the activity is not already finishing. isResumed is set in onResume and
 * cleared in onPause and on hand-over, and it gates the timer. When the user comes back from the
 * background, onRestart shows the ad if one has loaded, or requests another, and restarts the
 * timer.
 */
package com.dalladex.calligraphyfontapp;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.List;

public class FirstScreen extends AppCompatActivity {
    public InterstitialAd interstitialAd;
    /**
     * True while the activity is in the foreground. A timer that fires while it is false does
     * nothing, so the hand-over waits for the timer that the next onRestart posts.
     */
    public boolean isResumed = true;
    /**
     * Set only when the splash interstitial loads, and cleared when it fails to load or to show.
     * onRestart needs both this flag and a non-null ad before it shows anything.
     */
    public boolean adLoaded = false;
    /**
     * Once true, onRestart stops requesting a new ad when none is loaded.
     */
    public boolean adShown = false;
    /**
     * Created on the main thread in onCreate, so posted runnables run on the UI thread and can
     * start activities.
     */
    public Handler handler;

    public void callIntent() {
        // Each call posts a new 4000 ms delay. onCreate and every onRestart call it, so several
        // timers can be pending, and the first one to find the screen resumed hands over.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isResumed) {
                    startNextIntent();
                    System.out.println("^^^^^^@@@@@   onCreate after calling handler " + isResumed);
                }
            }
        }, 4000);
    }

    /**
     * Returns true only when the top activity of the most recent task belongs to another package.
     * An empty task list counts as being in the foreground.
     */
    public boolean isApplicationSentToBackground(Context context) {
        boolean isSentToBackground = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            if (!tasks.get(0).topActivity.getPackageName().equals(context.getPackageName())) {
                isSentToBackground = true;
            }
        }
        return isSentToBackground;
    }

    public void loadAdmobFullScreenAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource. The load runs asynchronously, and one of
        // the two callbacks below reports the result later.
        InterstitialAd.load(FirstScreen.this, getResources().getString(R.string.splashscreenad), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                // The ad is only stored here. It is shown from onRestart, not right away.
                adLoaded = true;
                interstitialAd = ad;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        FirstScreen.this.interstitialAd = null;
                        // Once the ad has been shown, dismissing it is the point where the splash
                        // hands over.
                        startNextIntent();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        FirstScreen.this.interstitialAd = null;
                        System.out.println("############@@@@@@@@@@@####### adError:" + adError);
                        adLoaded = false;
                        // Retries the load after a show failure, so a later onRestart can show the
                        // new ad.
                        loadAdmobFullScreenAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                System.out.println("############@@@@@@@@@@@####### loadAdError:" + adError);
                interstitialAd = null;
                adLoaded = false;
                // A failed load does not wait for the timer. The app moves on at once if it is in
                // the foreground.
                startNextIntent();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // When the launcher starts the app while its task already exists, this extra splash
        // instance closes so the existing task comes back instead of running the splash again.
        if (!isTaskRoot() && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_first_screen);
        handler = new Handler();
        // Starts the separate in-app interstitial preload, whose ad lives in FullscreenAd's static
        // field after this screen is gone.
        new FullscreenAd(getApplicationContext());

        System.out.println("^^^^^^@@@@@   onCreate before intent" + isResumed);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The ad load and the timer run side by side. Whichever reaches startNextIntent first
        // while the app is in front ends the splash.
        loadAdmobFullScreenAd();
        callIntent();
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        if (handler != null)
            handler.removeMessages(0);
        System.out.println("^^^^^^@@@@@   onPause "+isResumed);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        System.out.println("^^^^^^@@@@@   onRestart is handler "+isResumed);
        // Shows the ad only when the app is actually in front. Its dismissal then runs the
        // hand-over.
        if (adLoaded && interstitialAd != null) {
            if(!isApplicationSentToBackground(FirstScreen.this)){
                interstitialAd.show(FirstScreen.this);
                adShown = true;
            }
        }else if(!adShown){
            loadAdmobFullScreenAd();
        }
        // Restarts the fallback timer after every return.
        callIntent();
    }

    @Override
    public void onResume() {
        this.isResumed = true;
        System.out.println("^^^^^^@@@@@   onResume  "+isResumed);
        super.onResume();
    }

    public void startNextIntent() {
        // A finished splash has already handed over, so a late timer or ad callback starts nothing.
        if(!isFinishing() && !isApplicationSentToBackground(FirstScreen.this)){
            startActivity(new Intent(this, MainActivity.class));
            // Clearing the flag, together with the isFinishing check, stops pending timers from
            // starting MainActivity again.
            this.isResumed = false;
            finish();
        }
    }
}
