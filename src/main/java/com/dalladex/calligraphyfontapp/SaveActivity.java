/*
 * Shows a finished image passed in as a content Uri through the "image" extra, and offers sharing,
 * posting to specific apps and setting it as wallpaper, while running banner, native, interstitial
 * and rewarded ads around it. The "getActivity" extra picks the path: "calligrapher" also decodes
 * temp_img.png from the "without_watermark" directory and shows the drawing layout, where watching
 * a rewarded ad saves that bitmap through saveTempBitmap and swaps it into the preview. Other
 * callers first get any pending FullscreenAd interstitial. A "FirstTime" preference decides
 * between the rate dialog and a native ad, and closing the dialog loads the native ad. Bitmaps and
 * the native ad are released on back and on destroy.
 */
package com.dalladex.calligraphyfontapp;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public class SaveActivity extends AppCompatActivity {

    /**
     * The value written under "isFirstTime" once rate now is tapped. A stored preference equal to
     * this skips the rate dialog and loads the native ad directly; anything else, including null,
     * shows the dialog.
     */
    public String firstTimeFlag = "IsFirstTime";
    public ImageView outputImage;
    public ImageView wallpaperButton;
    public ImageView shareButton;
    public ImageView instagramButton;
    public ImageView facebookButton;
    /**
     * Parsed from the "image" extra and used three ways: decoded into originalBitmap, attached to
     * the Instagram share and attached to the general share.
     */
    public Uri imageUri;
    /**
     * Written only by TakeScreenShot; recycled and nulled on back and on destroy.
     */
    public Bitmap screenshotBitmap;
    /**
     * Source for the preview and the wallpaper. After a rewarded ad it is replaced by the bitmap
     * read back from the newly saved file.
     */
    public Bitmap originalBitmap;
    /**
     * Frame scaled to the screen. It is cleared from frontScreenView while a native ad is
     * displayed and put back when a native ad fails to load.
     */
    public Bitmap frontScreenBitmap;
    public ImageView frontScreenView;
    public RelativeLayout lottieAdLayout;
    public AdLoader adLoader;
    /**
     * The native ad currently on screen; any previous one is destroyed before it is replaced.
     */
    public NativeAd nativeAd;
    public CardView cardView;
    private AdView mAdView;
    public RelativeLayout saveLayout;
    /**
     * Set asynchronously by loadRewardAd callbacks; null when no load has succeeded, a load
     * failed, or the last ad was dismissed.
     */
    public RewardedAd rewardedAd;
    /**
     * Decoded from temp_img.png on the calligrapher path only; this is the bitmap saved once the
     * reward is earned, and it stays null on other paths or if the decode fails.
     */
    public Bitmap fullBitmap;
    public String withoutWatermarkPath;
    public RelativeLayout drawingLayout;
    public int screenWidth, screenHeight;
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private static final String ADMOB_APP_ID = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView adds content, or the framework
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_save);
        // Required extra: both branches below call equals on it, so a missing value throws.
        String getActivity = getIntent().getStringExtra("getActivity");

        outputImage = findViewById(R.id.outputimage);
        drawingLayout = findViewById(R.id.drawinglay);
        saveLayout = findViewById(R.id.savelayout);
        if (getActivity.equals("calligrapher")) {
            withoutWatermarkPath = getIntent().getStringExtra("without_watermark");
            try {

                // The extra is a directory path, and the file name is fixed inside it.
                File tempImageFile = new File(withoutWatermarkPath, "temp_img.png");
                FileInputStream fileInputStream = new FileInputStream(tempImageFile);
                fullBitmap = BitmapFactory.decodeStream(fileInputStream);
                fileInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // When offline, neither the rate dialog nor the native ad is started. Online, the rate
            // dialog appears unless the preference equals firstTimeFlag, in which case the native
            // ad loads.
            if (isConnectingToInternet().equals(Boolean.FALSE)) {
            } else {
                if (!firstTimeFlag.equals(getFirstTimePreference())) {
                    showRateDialog();
                } else {
                    loadAdmobNativeAd();
                }
            }
        } else {

            // The interstitial is held in a static field of FullscreenAd. When one is ready, the
            // overlay layout covers the screen for 2500 ms before the ad is shown.
            if (FullscreenAd.interstitialAd != null) {

                Handler handler = new Handler();
                lottieAdLayout = findViewById(R.id.rel_lottie_ad);
                lottieAdLayout.setVisibility(View.VISIBLE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If another package's activity is on top when the delay ends, the ad is
                        // not shown. Only the rate dialog can follow here; with the preference
                        // already set, no native ad is loaded on this branch.
                        if (isApplicationSentToBackground(SaveActivity.this)) {
                            lottieAdLayout.setVisibility(View.INVISIBLE);
                            if (isConnectingToInternet()) {
                                if (!firstTimeFlag.equals(getFirstTimePreference())) {
                                    System.out.println("==========================");
                                    showRateDialog();
                                }
                            }
                        } else {
                            lottieAdLayout.setVisibility(View.INVISIBLE);
                            FullscreenAd.interstitialAd.show(SaveActivity.this);

                        }
                    }
                }, 2500);


                // Installed right after posting the delayed show, so it is in place before the ad
                // appears 2.5 seconds later.
                FullscreenAd.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        // Called when a click is recorded for an ad.
                        super.onAdClicked();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        lottieAdLayout.setVisibility(View.INVISIBLE);
                        FullscreenAd fullscreenAd = new FullscreenAd(SaveActivity.this);

                        // Same choice on dismissal and on failure: with the preference set, the
                        // native ad loads at once. Without it, the rate dialog opens, and closing
                        // that dialog loads the native ad.
                        if (isConnectingToInternet()) {
                            if (firstTimeFlag.equals(getFirstTimePreference())) {


                                loadAdmobNativeAd();

                            } else {
                                System.out.println("==========================");
                                showRateDialog();
                            }
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when ad fails to show.
                        lottieAdLayout.setVisibility(View.INVISIBLE);
                        FullscreenAd fullscreenAd = new FullscreenAd(SaveActivity.this);


                        if (isConnectingToInternet()) {
                            if (firstTimeFlag.equals(getFirstTimePreference())) {


                                loadAdmobNativeAd();

                            } else {
                                System.out.println("==========================");
                                showRateDialog();
                            }
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                    }
                });

            } else {
                // No pending interstitial: identical to the calligrapher check above.
                if (isConnectingToInternet().equals(Boolean.FALSE)) {
                } else {
                    if (!firstTimeFlag.equals(getFirstTimePreference())) {
                        showRateDialog();
                    } else {

                        loadAdmobNativeAd();
                    }
                }
            }
        }
        // The banner loads on every path, without a connectivity check.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        frontScreenView = findViewById(R.id.front_screen);


        cardView = findViewById(R.id.card_view);
        // Kept hidden until loadAdmobNativeAd has an ad to put in it.
        cardView.setVisibility(View.GONE);


        instagramButton = findViewById(R.id.instagram);
        wallpaperButton = findViewById(R.id.wallpaper);
        facebookButton = findViewById(R.id.facebook);
        shareButton = findViewById(R.id.share);


        // The "image" extra is required by Uri.parse. If the stream cannot be opened,
        // originalBitmap stays null, and the wallpaper click handler is then never installed.
        imageUri = Uri.parse(getIntent().getStringExtra("image"));

        InputStream inputStream = null;
        try {
            inputStream = getContentResolver().openInputStream(imageUri);
            originalBitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }


         /*
                Here getting screen size to apply frame on it's background
         */
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        float dpi = getResources().getDisplayMetrics().density;

        // Frame drawn behind the content, scaled to the screen size.
        frontScreenBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.front_screen1);

        // Aspect ratio is kept. For a 1080x1920 frame on a 1080x2340 screen, widthRatio is 1.0 and
        // heightRatio is 1.21875, so the frame stays 1080x1920.
        frontScreenBitmap = resizeImageToNewSize(frontScreenBitmap, screenWidth, screenHeight);
        frontScreenView.setImageBitmap(frontScreenBitmap);


        // On this path a rewarded ad load starts here, and another one starts below for every
        // caller; whichever callback finishes last sets rewardedAd.
        if (getActivity.equals("calligrapher")) {
            String withoutWatermarkPath = getIntent().getStringExtra("without_watermark");
            loadRewardAd();

            drawingLayout.setVisibility(View.VISIBLE);
            outputImage.setImageBitmap(originalBitmap);

        } else {

            drawingLayout.setVisibility(View.GONE);

        }


        instagramButton.setOnClickListener(new View.OnClickListener() {
            private void Instagram(View view) {
                PackageManager pack = getPackageManager();

                // A null launch intent means the package is not installed or has no launcher
                // entry. The send intent is then limited to that package, with imageUri as the
                // stream and a jpeg MIME type whatever the actual format.
                Intent appIntent = pack.getLaunchIntentForPackage("com.instagram.android");
                if (appIntent != null) {

                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setPackage("com.instagram.android");
                    share.putExtra(Intent.EXTRA_STREAM, imageUri);
                    share.setType("image/jpeg");
                    startActivity(share);
                } else {
                    Toast.makeText(SaveActivity.this, "Instagram not installed ,please try later", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onClick(View v) {
                Instagram(v);
            }
        });

        // Only reveals the confirmation layout; its yes_save and no_save buttons below do the
        // work.
        findViewById(R.id.removewatermark).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                saveLayout.setVisibility(View.VISIBLE);


            }
        });

        facebookButton.setOnClickListener(new View.OnClickListener() {


            // setType is called twice, and the later "image/png" replaces "text/plain". Every
            // resolved activity whose class name contains "facebook" is launched, and the same
            // intent object is given the category, flags and component on each pass, so several
            // matches mean several launches.
            private void Facebook(View view) {
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TITLE, "Calligraphy Font App");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalladex.calligraphyfontapp");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Created by Calligraphy Font app");
                Uri uri = Uri.parse(getIntent().getStringExtra("image"));
                shareIntent.setType("image/png");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                List<ResolveInfo> resInfoList = getApplicationContext().getPackageManager().queryIntentActivities(shareIntent, 0);
                for (ResolveInfo resInfo : resInfoList) {
                    if (resInfo.activityInfo.name.contains("facebook")) {
                        ActivityInfo activity = resInfo.activityInfo;
                        ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                        shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        shareIntent.setComponent(name);
                        startActivity(shareIntent);
                    }


                }


            }

            @Override
            public void onClick(View v) {
                // Checks the app package by name before building the share intent.
                if (isFacebookAppInstalled()) {
                    Facebook(v);
                } else {
                    Toast.makeText(SaveActivity.this, "Facebook app is not installed", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Without a decoded originalBitmap no wallpaper handler is installed, so taps do nothing.
        if (originalBitmap != null) {
            wallpaperButton.setOnClickListener(view -> {
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(SaveActivity.this);

                try {
                    // An IOException is only printed, so the user sees no toast on failure.
                    wallpaperManager.setBitmap(originalBitmap);
                    Toast.makeText(SaveActivity.this, " Set Image as WallPaper", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            });
        }

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is launched while another package is on top. Otherwise the button is
                // disabled before the chooser starts, which blocks a second chooser from a double
                // tap; onResume enables it again.
                if (isApplicationSentToBackground(SaveActivity.this)) {

                    shareButton.setClickable(true);
                } else {
                    shareButton.setClickable(false);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/*");
                    share.putExtra(Intent.EXTRA_STREAM, imageUri);
                    share.putExtra(Intent.EXTRA_TEXT, "Calligraphy Font App");
                    share.putExtra(Intent.EXTRA_SUBJECT, "Created by Calligraphy Font App");
                    // Intent extras are keyed, so this replaces the EXTRA_TEXT set two lines
                    // above.
                    share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalladex.calligraphyfontapp");
                    // setFlags clears all earlier flags; addFlags then adds write access, so the
                    // receiving app gets both grants for the content Uri.
                    share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    startActivity(Intent.createChooser(share, "Calligraphy Font App"));
                }
            }
        });

        // Started for every caller, so an ad can be ready by the time yes_save is tapped.
        loadRewardAd();
        findViewById(R.id.yes_save).setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                // loadRewardAd only starts a new asynchronous load. The null check below still
                // sees whatever ad finished loading before this tap, so the first tap can report
                // no ad even when a load is in progress.
                loadRewardAd();
                saveLayout.setVisibility(View.GONE);
                System.out.println("#####################!!@@@!!@@" + rewardedAd);
                if (rewardedAd != null) {

                    // When another package is on top the ad is not shown, but the callback below
                    // is still installed on the loaded ad.
                    if (!isApplicationSentToBackground(SaveActivity.this)) {
                        showRewardAd();
                    }

                    // This callback replaces the one that showRewardAd has just installed, so it
                    // also clears the spent rewardedAd on dismissal.
                    rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            Toast.makeText(SaveActivity.this, "There is no ad,Please try later", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            rewardedAd = null;
                        }
                    });

                } else {
                    Toast.makeText(SaveActivity.this, "There is no ad,Please try later", Toast.LENGTH_SHORT).show();
                }
            }
        });

        findViewById(R.id.no_save).setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                saveLayout.setVisibility(View.GONE);
            }
        });
    }


    /**
     * The drawing-cache copy is replaced at once by drawing the view into a fresh ARGB_8888 bitmap
     * of its own size. The view must already be laid out, because a zero width or height makes
     * createBitmap throw IllegalArgumentException.
     */
    private Bitmap TakeScreenShot(ImageView v) {
        v.setDrawingCacheEnabled(true);
        screenshotBitmap = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);

        screenshotBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(screenshotBitmap);
        v.draw(c);

        return screenshotBitmap;

    }

    /**
     * Loads the AdMob native ad.
     */
    private void displayNativeAd() {

        // Reached through refreshNativeAd each time the rate dialog closes.
        loadAdmobNativeAd();
    }


    public void showRateDialog() {

        // Listeners are attached whether or not the dialog is shown; it is shown only while the
        // activity is not finishing.
        final Dialog d = new Dialog(SaveActivity.this, R.style.Theme_DialogCustom);
        d.setContentView(R.layout.dialogbox_rateus);
        final Button send = d.findViewById(R.id.suggestions);
        final Button rateNowButton = d.findViewById(R.id.rate_now);

        final ImageButton btn_close = d.findViewById(R.id.close_view);
        if (!isFinishing()) {
            d.show();
        }


        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() also runs the OnCancelListener set below, so with this direct call each
                // tap issues refreshNativeAd twice. The same holds for the other two buttons.
                d.cancel();
                refreshNativeAd(SaveActivity.this);
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isApplicationSentToBackground(SaveActivity.this)) {

                } else {

                    // The mail intent is restricted by setPackage to one mail app and still
                    // wrapped in a chooser. It is skipped while another package is on top, but the
                    // dialog closes either way.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for Calligraphy Font app");
                    intent.putExtra(Intent.EXTRA_TEXT, " Your suggestion here....");
                    intent.putExtra(Intent.EXTRA_CC, "cc@mail.example");
                    intent.setType("text/html");
                    intent.setPackage("com.google.android.gm");
                    startActivity(Intent.createChooser(intent, "Send mail"));

                }
                d.cancel();
                refreshNativeAd(SaveActivity.this);

            }
        });

        rateNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the store launch, so the dialog stops appearing on later visits
                // even if that launch fails.
                saveFirstTimePreference(firstTimeFlag);
                try {
                    if (isApplicationSentToBackground(SaveActivity.this)) {

                    } else {

                        // The market scheme is tried first; when no app handles it,
                        // ActivityNotFoundException falls through to the web address.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dalladex.calligraphyfontapp")));
                    }
                } catch (ActivityNotFoundException exc) {
                    if (isApplicationSentToBackground(SaveActivity.this)) {

                    } else {

                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dalladex.calligraphyfontapp")));
                    }
                }
                d.cancel();
                refreshNativeAd(SaveActivity.this);
            }
        });

        d.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                refreshNativeAd(SaveActivity.this);
            }
        });

    }


    /**
     * Returns null until saveFirstTimePreference has run, and null never equals firstTimeFlag.
     */
    public String getFirstTimePreference() {
        SharedPreferences prefs = getSharedPreferences("FirstTime", MODE_PRIVATE);
        return prefs.getString("isFirstTime", null);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open save confirmation and leaves the activity only on a second
        // press.
        if (saveLayout.getVisibility() == View.VISIBLE) {
            saveLayout.setVisibility(View.INVISIBLE);
        } else {
            // Fields are nulled after recycling, so onDestroy's identical checks do not recycle
            // the same bitmap twice.
            if (nativeAd != null) {
                nativeAd.destroy();
            }
            if (screenshotBitmap != null) {

                screenshotBitmap.recycle();
                screenshotBitmap = null;
            }
            if (originalBitmap != null) {

                originalBitmap.recycle();
                originalBitmap = null;
            }

            if (frontScreenBitmap != null) {

                frontScreenBitmap.recycle();
                frontScreenBitmap = null;
            }


            super.onBackPressed();

        }
    }

    @Override
    public void onDestroy() {
        // Releases the same resources as onBackPressed for exits that do not go through back.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (screenshotBitmap != null) {

            screenshotBitmap.recycle();
            screenshotBitmap = null;
        }
        if (originalBitmap != null) {

            originalBitmap.recycle();
            originalBitmap = null;
        }
        if (frontScreenBitmap != null) {

            frontScreenBitmap.recycle();
            frontScreenBitmap = null;
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Re-enables the button that the share handler disables before opening the chooser.
        shareButton.setClickable(true);

        super.onResume();
    }



    public void saveFirstTimePreference(String value) {

        SharedPreferences sp = SaveActivity.this.getSharedPreferences("FirstTime", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("isFirstTime", value);
        // apply schedules an asynchronous write and commit then writes synchronously; both store
        // the same value.
        editor.apply();
        editor.commit();
    }

    /**
     * Static entry point used from the dialog listeners; it only forwards to displayNativeAd on
     * the given activity.
     */
    public static void refreshNativeAd(SaveActivity context) {
        context.displayNativeAd();
    }

    /**
     * Returns true only when the top activity of the first running task belongs to a different
     * package. Any exception, and an empty task list, yield false, which callers treat as being in
     * the foreground.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        try {
            final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (!tasks.isEmpty()) {
                ComponentName topActivity = tasks.get(0).topActivity;
                if (!topActivity.getPackageName().equals(context.getPackageName())) {
                    return true;
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * True as soon as any reported network is in the CONNECTED state; false when the service or
     * its list is missing.
     */
    public Boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) SaveActivity.this.getSystemService(CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }

        }
        return false;
    }

    /**
     * Static wrapper that gives the reward callback access to the private saveTempBitmap.
     */
    public static Uri saveBitmapAndGetUri(SaveActivity activity, Bitmap bitmap) {

        return activity.saveTempBitmap(bitmap);
    }

    public boolean isFacebookAppInstalled() {
        try {
            getApplicationContext().getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * When the size already matches, createScaledBitmap is still called with the same dimensions.
     * Int casts truncate: a 720x1280 image for 1080x2340 gets ratios 1.5 and about 1.83, uses 1.5,
     * and comes out 1080x1920.
     */
    public Bitmap resizeImageToNewSize(Bitmap bitmapImg, int newSizeX, int newSizeY) {
        int width = bitmapImg.getWidth(); // source width
        int height = bitmapImg.getHeight(); // source height


        if (height != newSizeY || width != newSizeX) {
            float widthRatio = (float) newSizeX / width;
            float heightRatio = (float) newSizeY / height;

            // scale by the smaller ratio so the image fits inside the target size
            if (widthRatio < heightRatio) {
                height = (int) (height * widthRatio);
                width = (int) (width * widthRatio);
            } else {
                height = (int) (height * heightRatio);
                width = (int) (width * heightRatio);
            }
        }
        return Bitmap.createScaledBitmap(bitmapImg, width, height, true); // resized bitmap

    }

    /**
     * From Android Q on, the image goes through MediaStore under Pictures/CalligraphyFontApp and a
     * content Uri is returned. On older versions a file is written to external storage and a file
     * Uri is returned. MediaStore names carry a random number from 0 to 999, file names the save
     * time.
     */
    private Uri saveTempBitmap(Bitmap bitmap) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();

            // Two saves can draw the same number from 0 to 999 and request the same display name.
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "CalligraphyFontApp" + new Random().nextInt(1000) + ".png");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");

            String publicTemplateValue = Environment.DIRECTORY_PICTURES + File.separator + "CalligraphyFontApp";
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, publicTemplateValue);
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            FileOutputStream fos = null;
            try {
                // A null Uri from insert makes requireNonNull throw NullPointerException, which
                // the IOException catch does not handle. The returned stream is cast to
                // FileOutputStream, so it must actually be one.
                fos = (FileOutputStream) resolver.openOutputStream(Objects.requireNonNull(uri));
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                Objects.requireNonNull(fos);
                fos.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
            System.out.println("#### savedImageUri >Q " + uri);

            return uri;


        } else {


            ContentValues values = null;

            File appDirectory = new File(Environment.getExternalStorageDirectory() + "/CalligraphyFontApp");


            // The mkdirs result is not checked. A failed directory or write is swallowed by the
            // empty catch below, and the file Uri is still returned.
            if (!appDirectory.exists()) {

                appDirectory.mkdirs();
            }

            /** creating random image file  **/
            long saveTime = System.currentTimeMillis();
            // FileOutputStream overwrites an existing file, so the save time names it: each name is
            // new and no earlier image is replaced.
            File saveImage = new File(appDirectory, String.format("%s_%d.png", "CalligraphyFontApp", saveTime));

            try {
                FileOutputStream fout = new FileOutputStream(saveImage);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
                fout.close();


            } catch (Exception e) {
            }
            // Registers the written file in MediaStore through its DATA path so gallery apps can
            // list it. Callers receive the file Uri built below, not the Uri this insert returns.
            values = new ContentValues(3);
            values.put(MediaStore.Images.Media.TITLE, "CalligraphyFontApp");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
            values.put(MediaStore.Images.ImageColumns.DATA, saveImage.getAbsolutePath());

            Uri savedImageUri = Uri.fromFile(saveImage.getAbsoluteFile());
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            System.out.println("#### savedImageUri <Q " + savedImageUri);
            return savedImageUri;
        }
    }

    /**
     * Each call builds a new AdLoader and replaces the field, and the callback checks isLoading on
     * whichever loader the field holds when the ad arrives. While that loader reports loading, the
     * frame stays and the card hides. Otherwise the old native ad is destroyed, the new one is
     * stored and inflated into the placeholder, and the frame image is cleared.
     */
    public void loadAdmobNativeAd() {

        adLoader = new AdLoader.Builder(this, getResources().getString(R.string.sharescreennativead))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        cardView.setVisibility(View.VISIBLE);
                        if (adLoader.isLoading()) {
                            frontScreenView.setImageBitmap(frontScreenBitmap);
                            cardView.setVisibility(View.INVISIBLE);
                        } else {

                            if (SaveActivity.this.nativeAd != null) {
                                SaveActivity.this.nativeAd.destroy();

                            }
                            SaveActivity.this.nativeAd = nativeAd;
                            FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                            NativeAdView adView = (NativeAdView) getLayoutInflater()
                                    .inflate(R.layout.ad_unified_layout, null);
                            if (SaveActivity.this.nativeAd != null) {
                                cardView.setVisibility(View.VISIBLE);

                                // Receives the ad and the inflated view before that view is put
                                // into the placeholder.
                                PopulateUnifiedNativeAdView unifiedNativeAdView = new PopulateUnifiedNativeAdView(nativeAd, adView);
                                frameLayout.removeAllViews();
                                frameLayout.addView(adView);
                                frontScreenView.setImageBitmap(null);

                            }

                        }
                    }
                })
                .withAdListener(new AdListener() {
                    // Restores the frame in place of the ad and hides the card.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        frontScreenView.setImageBitmap(frontScreenBitmap);
                        cardView.setVisibility(View.INVISIBLE);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Asynchronous: the call returns at once and a callback updates rewardedAd later. A failing
     * later load nulls an ad that an earlier load had already stored.
     */
    public void loadRewardAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(SaveActivity.this, getResources().getString(R.string.rewardvideoad),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                        rewardedAd = null;
                        System.out.println("########################@@!!@!@" + loadAdError);

                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {

                        rewardedAd = ad;

                    }
                });
    }

    /**
     * Does nothing without a loaded ad. On the reward, the watermark layout is hidden and
     * fullBitmap is saved through saveTempBitmap. The image is then read back from the returned
     * content or file Uri and becomes both originalBitmap and the preview.
     */
    public void showRewardAd() {

        if (rewardedAd != null) {
            rewardedAd.show(this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    findViewById(R.id.watermark_lay).setVisibility(View.GONE);
                    Uri imguri = saveBitmapAndGetUri(SaveActivity.this, fullBitmap);
                    InputStream ins = null;

                    Bitmap bitmap = null;
                    try {
                        ins = getContentResolver().openInputStream(imguri);
                        bitmap = BitmapFactory.decodeStream(ins);
                        ins.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    originalBitmap = bitmap;
                    outputImage.setImageBitmap(originalBitmap);

                }
            });
            // Set after show is called; the yes_save handler replaces it right after this method
            // returns.
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {

                }

                @Override
                public void onAdDismissedFullScreenContent() {

                    // A RewardedAd can only be shown once, so it is dropped on dismissal and a
                    // later save needs a fresh loadRewardAd to finish first.
                    rewardedAd = null;


                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Toast.makeText(SaveActivity.this, "There is no ad,Please try again", Toast.LENGTH_SHORT).show();

                }
            });
        }

    }

}
