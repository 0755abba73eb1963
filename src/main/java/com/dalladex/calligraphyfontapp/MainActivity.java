/*
 * Runs the app's start screen. It asks for storage permissions, shows a scaled background image
 * that a native ad can replace, and opens the editing, calligraphy, name-art and saved-image
 * screens from pulsing tiles once both storage checks pass. When a network is connected, onCreate
 * starts two promotion feeds: GETIMAGES fetches JSON whose entries fill up to fifteen fixed icon
 * slots through updateAd and GetImageClass, and DownloadurlTask saves an XML file that ReadUrlTask
 * parses into the arrays behind the grid's ImageAdapter. The background tasks pass results to the
 * views only through this activity's fields, so the lists and arrays must be filled before any
 * view reads them, and onDestroy releases the ads, the background bitmap and the cache directory.
 */
package com.dalladex.calligraphyfontapp;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class MainActivity extends AppCompatActivity {
    /**
     * Request code used when asking for read access; onRequestPermissionsResult has no case for
     * it, so a denied read request shows no snackbar.
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;
    /**
     * Request code for write access, and the only code onRequestPermissionsResult reacts to.
     */
    private static final int CHECK_PERMISSION_REQUEST_WRITE_STORAGE = 51;
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    public GridView gridView;
    public Snackbar snackbar;

    public RelativeLayout exitLayout;
    public TextView moreAppsText;
    public Button exitButton;
    public Button cancelButton;
    public ImageView frontScreenView;
    public ImageView logoView;


    /**
     * Display size in pixels, read in onCreate; it fits the front-screen bitmap and, divided by
     * three, sizes the promoted-app icons.
     */
    public int screenWidth;
    public int screenHeight;
    public ImageView gotoEditView, myImagesView, nameArtEditView;
    /**
     * Parallel lists filled by GETIMAGES: index i of each list holds the image URL, name and
     * package id of the same JSON entry, and updateAd and openStore rely on that shared indexing.
     */
    public ArrayList<String> imageUrlList = new ArrayList<>();
    public ArrayList<String> appNameList = new ArrayList<>();
    public ArrayList<String> appIdList = new ArrayList<>();
    // The promotions server; the system property promo.server points the app at another host[:port].
    public String promoServer = System.getProperty("promo.server", "203.0.113.10");
    /**
     * Built while fields are initialised, so promoServer and the system property behind it are
     * read once, when the activity is created.
     */
    public String firstScreenAdUrl = "http://" + promoServer + "/FirstScreenAd.json";

    /**
     * Played when the cancel button hides the exit panel.
     */
    public Animation bottomDownAnimation;
    public CardView cardView;
    /**
     * Front-screen image decoded and scaled in onCreate; it is restored when no native ad is
     * displayed and recycled in onDestroy.
     */
    public Bitmap backgroundBitmap;
    public Animation pulseAnimation;
    public AdLoader adLoader;
    /**
     * Native ad currently on screen; a replaced ad is destroyed before this field is overwritten.
     */
    public NativeAd nativeAd;
    public InterstitialAd fullScreenAd;
    public ImageButton calligrapherButton;
    /**
     * Exit interstitial kept by loadAdmobFullScreenAdExit; cleared when it fails to show so that a
     * new one is loaded.
     */
    public InterstitialAd exitFullScreenAd;

    public String exitAdUrl = "http://" + promoServer + "/ads/exitad_new.xml";
    /**
     * Filled by ReadUrlTask from the downloaded XML and null until that task has parsed the file;
     * ImageAdapter.getCount reads appIds.length, so the adapter is attached only after these
     * exist.
     */
    public String[] appIds = null;
    public String[] appNames = null;
    public String[] imageUrls = null;

    /**
     * Set true on resume and when the exit panel is cancelled; set false when the exit
     * interstitial fails to load or is dismissed.
     */
    public boolean exiting = false;
    /**
     * Read by GetImageClass to decide whether to collapse gifLayout; starts true and is set false
     * by GETIMAGES when the response text cannot be parsed as JSON.
     */
    public boolean hasCategories;
    public RelativeLayout gifLayout;

    /**
     * Field initialisers, including the server URLs, run before this body; hasCategories starts
     * true, so icon downloads collapse the GIF area unless GETIMAGES clears it.
     */
    public MainActivity() {
        Boolean.parseBoolean(null);
        hasCategories = true;
    }

    @Override
    public void onBackPressed() {
        System.out.println("################ exit " + exiting + "########@!@@@@@@@@!!!!@" + exitFullScreenAd);
        if (snackbar != null) {
            snackbar.dismiss();
        }
        super.onBackPressed();
        finish();
        finishAffinity();
    }

    /**
     * Below API 23 permissions are granted at install time, so this returns true without asking.
     * From API 23 a missing permission starts the system prompt and returns false at once; the
     * answer arrives later in onRequestPermissionsResult, so callers can only proceed on a later
     * tap.
     */
    private boolean checkPermissionReadExtStorage(int permission_request_read_storage) {
        int currentapiVersion = Build.VERSION.SDK_INT;
        boolean isGranted = true;
        if (currentapiVersion >= Build.VERSION_CODES.M) {


            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, permission_request_read_storage);
                isGranted = false;

            }

        }

        return isGranted;
    }

    /**
     * Same pattern as the read check, applied to write access and using the caller's request code.
     */
    private boolean checkPermissionWriteExtStorage(int permissionWriteStorage) {
        boolean isGranted;
        int currentapiVersion = Build.VERSION.SDK_INT;
        isGranted = true;
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionWriteStorage);
                isGranted = false;

            }
        }
        return isGranted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CHECK_PERMISSION_REQUEST_WRITE_STORAGE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Environment.getExternalStorageDirectory().canWrite();
                    if (snackbar != null) {
                        snackbar.dismiss();
                    }
                } else {
                    // Permission Denied
                    snackbar = Snackbar.make
                            (findViewById(android.R.id.content), "App Requires Storage Permissions Please Enable it",
                                    Snackbar.LENGTH_INDEFINITE).setAction("ENABLE", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            // The package: URI selects this app on the details screen; NEW_TASK,
                            // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings page out of
                            // this task and out of the recents list.
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            startActivity(intent);
                        }
                    });
                    snackbar.setActionTextColor(Color.RED);
                    View snackbarView = snackbar.getView();
                    // R.id.snackbar_text is the message TextView inside the Material snackbar
                    // layout, looked up here so its colour can be changed.
                    TextView snackbarText = snackbarView.findViewById(R.id.snackbar_text);
                    snackbarText.setTextColor(Color.WHITE);
                    snackbar.show();
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Static forwarders used by the tile listeners; each call can raise a permission prompt as a
     * side effect.
     */
    public static boolean isWriteStorageGranted(MainActivity activity, int permission_request_write_storage) {
        return activity.checkPermissionWriteExtStorage(permission_request_write_storage);
    }

    public static boolean isReadStorageGranted(MainActivity activity, int permission_request_read_storage) {
        return activity.checkPermissionReadExtStorage(permission_request_read_storage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        checkPermissionWriteExtStorage(CHECK_PERMISSION_REQUEST_WRITE_STORAGE);
        checkPermissionReadExtStorage(MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);

        AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        bottomDownAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        Button privacyPolicyButton = findViewById(R.id.privacy_policy);
        cardView = findViewById(R.id.card_view);
        nameArtEditView = findViewById(R.id.nameartedit);
        calligrapherButton = findViewById(R.id.calligrapher);

        TextView nameArtTextView = findViewById(R.id.text_Gotoeditmain);
        TextView myImagesTextView = findViewById(R.id.text_MyImages);

        // The ad listeners use frontScreenView and backgroundBitmap, which are assigned further
        // down, so they rely on the ad result arriving after onCreate has returned.
        loadAdmobNativeAd();
        gotoEditView = findViewById(R.id.Gotoeditmain);
        myImagesView = findViewById(R.id.MyImages);
        pulseAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.heartpulseanimation);
        // The same Animation object is attached to all four tiles, so they share one timing.
        gotoEditView.startAnimation(pulseAnimation);
        myImagesView.setAnimation(pulseAnimation);
        nameArtEditView.setAnimation(pulseAnimation);
        calligrapherButton.startAnimation(pulseAnimation);
        gotoEditView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Write is checked before read: if write is missing, only the write prompt appears
                // and the read check waits for a later tap. The tile is made unclickable before
                // the launch so repeated taps cannot start several editors, and onResume makes it
                // clickable again.
                if (isWriteStorageGranted(MainActivity.this, CHECK_PERMISSION_REQUEST_WRITE_STORAGE))

                    if (isReadStorageGranted(MainActivity.this, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE))

                    {
                        gotoEditView.setClickable(false);
                        // Skips the launch when another app's activity is on top, so the editor
                        // does not open while the user is elsewhere.
                        if (!isApplicationSentToBackground(getApplicationContext())) {
                            Intent intent = new Intent(MainActivity.this, EditActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(intent);

                        }
                    }

            }

        });
        // Same gate as the edit tile, but the button is not disabled; for repeated taps,
        // REORDER_TO_FRONT brings an existing instance forward instead of stacking copies.
        calligrapherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (MainActivity.isWriteStorageGranted(MainActivity.this, CHECK_PERMISSION_REQUEST_WRITE_STORAGE)) {
                    if (MainActivity.isReadStorageGranted(MainActivity.this, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE)) {
                        if (!isApplicationSentToBackground(getApplicationContext())) {
                            Intent intent = new Intent(MainActivity.this, Calligrapher.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        nameArtEditView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isWriteStorageGranted(MainActivity.this, CHECK_PERMISSION_REQUEST_WRITE_STORAGE))

                    if (isReadStorageGranted(MainActivity.this, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE))

                    {
                        if (!isApplicationSentToBackground(getApplicationContext())) {
                            Intent intent = new Intent(MainActivity.this, NameArtFrames.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(intent);
                        }
                    }

            }
        });

        myImagesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the saved-images screen only when write and read access are held and this
                // app's activity is on top.
                if (isWriteStorageGranted(MainActivity.this, CHECK_PERMISSION_REQUEST_WRITE_STORAGE))

                    if (isReadStorageGranted(MainActivity.this, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE))

                        if (!isApplicationSentToBackground(MainActivity.this))
                            if (isWriteStorageGranted(MainActivity.this, CHECK_PERMISSION_REQUEST_WRITE_STORAGE))
                                if (isReadStorageGranted(MainActivity.this, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE)) {
                                    Intent intent = new Intent(MainActivity.this, MyImages.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    startActivity(intent);
                                }

            }
        });


        frontScreenView = findViewById(R.id.frontscreen);
        gifLayout = findViewById(R.id.gif);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // The decoded drawable is fitted to the screen while keeping its proportions; see
        // resizeImageToNewSize for worked sizes.
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.front_screen1);
        backgroundBitmap = resizeImageToNewSize(backgroundBitmap, screenWidth, screenHeight);
        frontScreenView.setImageBitmap(backgroundBitmap);
        TextView appNameTextView = findViewById(R.id.appname);
        appNameTextView.setVisibility(View.VISIBLE);
        moreAppsText = findViewById(R.id.text_moreapps);
        logoView = findViewById(R.id.logo);
        exitLayout = findViewById(R.id.exit_layout);
        exitLayout.setVisibility(View.INVISIBLE);
        exitButton = findViewById(R.id.exit);
        cancelButton = findViewById(R.id.cancel);

        // When offline, neither feed nor the exit ad is requested: the slots keep their layout
        // defaults, appIds stays null and the grid gets no adapter.
        if (isConnectingToInternet()) {
            loadImages();
            parseUrl();
            moreAppsText.setVisibility(View.INVISIBLE);
            // Preloads the exit interstitial; dismissing that ad is what reveals exitLayout.
            loadAdmobFullScreenAdExit();
        }
        exitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });

        // Hides the exit panel again with the slide-down animation and loads a fresh exit
        // interstitial for the next time.
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                exitLayout.setVisibility(View.INVISIBLE);
                exitLayout.startAnimation(bottomDownAnimation);
                exiting = true;
                loadAdmobFullScreenAdExit();
            }
        });


        gridView = findViewById(R.id.gridView1);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // position indexes appIds, which ReadUrlTask filled in the same order as the adapter's
            // rows. The market URI opens a store app; when no activity handles it,
            // ActivityNotFoundException falls back to the web page for the same package.
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + appIds[position]));
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException anfe) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appIds[position]));
                    startActivity(intent);
                }

            }
        });
    }

    //FOR API CALL
    public void loadImages() {
        // GETIMAGES fills the icon slots from its onPostExecute, on the main thread.
        new GETIMAGES().execute();
    }

    //ADMOB
    public void loadAdmobNativeAd() {
        // The ad unit id comes from string resources. When an ad loads, the card is shown and the
        // front image cleared. If the loader still reports more ads loading, the front image is
        // put back and this ad is not displayed; otherwise the previous ad is destroyed and the
        // new one is kept in nativeAd and rendered into fl_adplaceholder.
        adLoader = new AdLoader.Builder(this,getResources().getString(R.string.firstscreennativead))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        cardView.setVisibility(View.VISIBLE);
                        frontScreenView.setImageBitmap(null);
                        if (adLoader.isLoading()) {

                            frontScreenView.setImageBitmap(backgroundBitmap);
                        } else {
                            if (MainActivity.this.nativeAd != null) {
                                MainActivity.this.nativeAd.destroy();
                            }
                            MainActivity.this.nativeAd = nativeAd;
                            FrameLayout frameLayout =
                                    findViewById(R.id.fl_adplaceholder);
                            NativeAdView adView = (NativeAdView) getLayoutInflater()
                                    .inflate(R.layout.ad_unified_layout, null);
                            if (MainActivity.this.nativeAd != null) {
                                cardView.setVisibility(View.VISIBLE);
                                // The instance is not kept; only what its constructor does with
                                // the ad and the view takes effect.
                                new PopulateUnifiedNativeAdView(nativeAd, adView);
                                frameLayout.removeAllViews();
                                frameLayout.addView(adView);
                                frontScreenView.setImageBitmap(null);
                            }
                        }
                    }
                }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // On failure the scaled front image remains as the screen's background.
                frontScreenView.setImageBitmap(backgroundBitmap);
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder()
                .build()).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Removes the cache directory itself along with its contents; any exception is swallowed, so a
     * failure goes unreported.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Returns true only when the top activity of the first reported task belongs to another
     * package. An empty task list or any exception, such as a null topActivity, counts as being in
     * front and returns false.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
            if (!tasks.isEmpty()) {
                ComponentName topActivity = tasks.get(0).topActivity;
                if (!topActivity.getPackageName().equals(context.getPackageName())) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Scans every network the system reports and returns true as soon as one is CONNECTED; a null
     * manager or null array gives false. The result is a boxed Boolean but is never null.
     */
    public Boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Works depth-first because delete only succeeds on an empty directory, so children must go
     * before their parent. The first child that fails aborts the walk with false and leaves the
     * remaining entries in place; a null or nonexistent path also returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }


    /**
     * These calls only request finalisation and collection; the runtime decides whether either
     * happens.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    @Override
    public void onResume() {
        // Re-enables the edit tile that its click handler disabled, so the tile works again after
        // returning from the editor.
        gotoEditView.setClickable(true);
        exiting = true;
        super.onResume();
    }

    /**
     * Scales by whichever side limits the fit. Example: a 1000x500 source (ratio 2.0) into 360x640
     * (ratio 0.5625) scales by 360/1000 = 0.36 and gives 360x180. A 500x1000 source (ratio 0.5)
     * into the same box scales by 640/1000 = 0.64 and gives 320x640. When the sizes already match,
     * a same-size copy is still made, and a null source throws on the first line.
     */
    public Bitmap resizeImageToNewSize(Bitmap sourceBitmap, int requestedImageWidth, int requestedImageHeight) {
        Bitmap resizedBitmap = sourceBitmap;
        float sourceAspectRatio = (float) sourceBitmap.getWidth() / sourceBitmap.getHeight();
        float destinationAspectRatio = (float) requestedImageWidth / requestedImageHeight;
        if (sourceBitmap.getHeight() != requestedImageHeight ||
                sourceBitmap.getWidth() != requestedImageWidth) {

            // fit inside the requested size, keeping the aspect ratio
            if (sourceAspectRatio > destinationAspectRatio) {
                float destinationScale = (float) requestedImageWidth / sourceBitmap.getWidth();
                // The int casts truncate, so a fractional result can lose up to one pixel on
                // either side.
                requestedImageWidth = (int) (sourceBitmap.getWidth() * destinationScale);
                requestedImageHeight = (int) (sourceBitmap.getHeight() * destinationScale);

            } else {
                float destinationScale = (float) requestedImageHeight / sourceBitmap.getHeight();
                requestedImageWidth = (int) (sourceBitmap.getWidth() * destinationScale);
                requestedImageHeight = (int) (sourceBitmap.getHeight() * destinationScale);

            }

        }
        resizedBitmap = Bitmap.createScaledBitmap(sourceBitmap, requestedImageWidth, requestedImageHeight, true);
        return resizedBitmap;
    }

    @Override
    public void onDestroy() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        super.onDestroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (fullScreenAd != null) {
            fullScreenAd = null;
        }
        if (backgroundBitmap != null) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        deleteCache(this);
        freeMemory();
    }

    @Override
    public void onPause() {
        // Dismisses an indefinite permission snackbar so it is not left showing while the user is
        // in settings or on another screen.
        super.onPause();
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    /**
     * Called from the general interstitial's dismiss callback once the ad closes.
     */
    public void callEditActivity() {
        Intent intent = new Intent(MainActivity.this, EditActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    /**
     * Downloads one promoted-app icon off the main thread and sets it on the slot button passed
     * in.
     */
    public class GetImageClass extends AsyncTask<String, Void, Bitmap> {

        private String imageUrl;
        private ImageButton button;

        private GetImageClass(String imageURL, ImageButton button) {
            this.imageUrl = imageURL;
            this.button = button;
        }

        @Override
        public Bitmap doInBackground(String... strings) {
            Bitmap bitmap = null;
            try {
                URL url = new URL(imageUrl);
                URLConnection connection = url.openConnection();
                InputStream inputStream = connection.getInputStream();
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();

            } catch (Exception e) {
            }
            return bitmap;
        }


        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (hasCategories) {
                gifLayout.getLayoutParams().height = 0;
            }
            try {
                bitmap = resizeImageToNewSize(bitmap, screenWidth / 3, screenHeight / 3);
                button.setImageBitmap(bitmap);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Backs the grid with the arrays ReadUrlTask filled, one row per entry of appIds.
     */
    public class ImageAdapter extends BaseAdapter {
        private Context con;

        public ImageAdapter(Context c) {
            con = c;
        }

        public int getCount() {
            // Throws while appIds is null; ReadUrlTask attaches this adapter only after allocating
            // the array.
            return appIds.length;
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses a recycled row view when one is given, otherwise inflates gridimagelist; the
         * holder is rebuilt on each call rather than stored in a tag. Each call hides logoView,
         * creates the font from assets and has Picasso fit the icon inside the ImageView, showing
         * ad_logo until it loads.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            Holder holder;
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) con
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.gridimagelist, null);

            }
            logoView.setVisibility(View.INVISIBLE);
            holder = new Holder();
            RelativeLayout holderLayout;
            holderLayout = view.findViewById(R.id.layout_shape);
            holder.iconView = view.findViewById(R.id.imageView1);
            holder.titleView = view.findViewById(R.id.textView1);

            // position runs from 0 to appIds.length - 1, and appNames and imageUrls were allocated
            // with that same length.
            holder.titleView.setText(appNames[position]);
            Typeface myfont = Typeface.createFromAsset(getAssets(), "fonts/MyriadPro-Cond.otf");
            holder.titleView.setTypeface(myfont);
            Picasso.get().load(imageUrls[position]).placeholder(R.drawable.ad_logo).fit().centerInside().into(holder.iconView);

            return view;
        }


        public class Holder {
            public ImageView iconView;
            public TextView titleView;
        }

    }

    /**
     * Parses the exitadd.xml file that DownloadurlTask saved.
     */
    public class ReadUrlTask extends AsyncTask {
        @Override
        public Object doInBackground(Object[] objects) {
            Document doc = null;
            try {
                ContextWrapper cw = new ContextWrapper(getApplicationContext());
                File directory = cw.getDir("Calligraphy Font App", Context.MODE_PRIVATE);
                File mypath = new File(directory, "exitadd.xml");
                FileInputStream fis = new FileInputStream(mypath.getPath());

                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                DocumentBuilder db = dbf.newDocumentBuilder();
                doc = db.parse(new InputSource(fis));
                fis.close();
                doc.getDocumentElement().normalize();
                NodeList nodeList = doc.getElementsByTagName("application");
                System.out.println("Node" + nodeList.getLength());
                appIds = new String[nodeList.getLength()];
                appNames = new String[nodeList.getLength()];
                imageUrls = new String[nodeList.getLength()];

                return nodeList;
            } catch (Exception e) {
                System.out.println("XML Pasing Excpetion = " + e);

            }
            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            Node apkIdText;
            NodeList nodeList = (NodeList) o;
            try {
                for (int i = 0; i < nodeList.getLength(); i++) {

                    Element application = (Element) nodeList.item(i);
                    Element apkIdElement = (Element) application.getElementsByTagName("apkid").item(0);
                    apkIdText = apkIdElement.getChildNodes().item(0);
                    appIds[i] = apkIdText.getNodeValue();
                    System.out.println("+++++value1" + appIds.length);

                    Element appNameElement = (Element) application.getElementsByTagName("appname").item(0);
                    NodeList appNameChildren = appNameElement.getChildNodes();
                    appNames[i] = appNameChildren.item(0).getNodeValue();
                    System.out.println("++++++value2" + appNames.length);

                    Element imageUrlElement = (Element) application.getElementsByTagName("imageurl").item(0);
                    NodeList imageUrlChildren = imageUrlElement.getChildNodes();
                    imageUrls[i] = imageUrlChildren.item(0).getNodeValue();
                    System.out.println("+++++++++++value3" + imageUrls.length);
                }
                // Always true once doInBackground has succeeded, because it allocated all three
                // arrays.
                if (appIds != null && imageUrls != null && appNames != null) {

                    gridView.setAdapter(new ImageAdapter(MainActivity.this));
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onPreExecute() {
        }
    }

    /**
     * Downloads the exit-ad XML into exitadd.xml in the app's private directory.
     */
    public class DownloadurlTask extends AsyncTask {

        @Override
        public Object doInBackground(Object[] objects) {

            try {
                URL url = new URL(exitAdUrl);
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                c.connect();
                ContextWrapper cw = new ContextWrapper(getApplicationContext());
                File directory = cw.getDir("Calligraphy Font App", Context.MODE_PRIVATE);
                File mypath = new File(directory, "exitadd.xml");

                if (mypath.exists()) {
                    if (mypath.delete()) {
                        System.out.println("******* file Deleted :");
                    } else {
                        System.out.println("******* file not Deleted :");
                    }
                }
                mypath.createNewFile();

                FileOutputStream fos = new FileOutputStream(mypath);

                InputStream is = c.getInputStream();
                c.getContentLength();
                int len = 0;
                byte[] buffer = new byte[1024];
                // Copies in 1 KB chunks until read returns -1 at the end of the stream; the
                // content length is not used, so a response of any length is written in full.
                while ((len = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, len);
                }
                fos.close();
                is.close();
                c.disconnect();
                return null;

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Object o) {

        }

        @Override
        public void onPreExecute() {

        }
    }

    public void parseUrl() {
        System.out.println("++++++++Entered");
        // AsyncTask runs tasks one at a time, so the file is read after this start's download.
        new DownloadurlTask().execute();
        // ReadUrlTask reads whatever file exists when it runs: a fresh download, an earlier one,
        // or an empty file left by a failed response.
        new ReadUrlTask().execute();
    }

    /**
     * The View parameter matches the click-handler signature and is not read. The page opens in
     * whatever app handles http URLs, and no ActivityNotFoundException is caught here.
     */
    public void privacyPolicy(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://" + promoServer + "/privacypolicynew.php"));
        startActivity(intent);

    }

    /**
     * API CALL
     **/

    public class GETIMAGES extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            System.out.println("Hi Hello entered");
            super.onPreExecute();
        }

        /**
         * Fetches the first-screen JSON through HttpHandler and appends each Category entry's
         * imageurl, appname and apkid to the three lists. All three strings are read before any
         * list changes, so a missing key throws without leaving the lists at different lengths.
         * Unparseable text sets hasCategories false; a null response, a missing Category array or
         * a missing field keeps the entries already added and leaves hasCategories as it was.
         */
        @Override
        public Void doInBackground(Void... arg0) {
            HttpHandler httpHandler = new HttpHandler();
            String jsonStr = httpHandler.makeServiceCall(firstScreenAdUrl);
            System.out.println("Response from url: " + jsonStr);
            System.out.println("Hi Hello entered 3");
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = null;
                    try {
                        jsonObj = new JSONObject(jsonStr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    System.out.println("######### getvaluessssss" + jsonObj);
                    if (jsonObj != null) {
                        // Getting JSON Array node
                        JSONArray datas = jsonObj.getJSONArray("Category");
                        for (int i = 0; i < datas.length(); i++) {

                            JSONObject data = datas.getJSONObject(i);

                            String imgUrl = data.getString("imageurl");
                            String appname = data.getString("appname");
                            String appId = data.getString("apkid");

                            imageUrlList.add(imgUrl);
                            appNameList.add(appname);
                            appIdList.add(appId);
                            System.out.println("######### Category1 array value are2 " + appNameList.get(i));
                            System.out.println("######### Category1 array value are3 " + imageUrlList.get(i));
                            System.out.println("######### Category1 array value are4 " + appIdList.get(i));
                        }
                        hasCategories = true;
                    } else {
                        hasCategories = false;
                    }


                } catch (final JSONException e) {
                    System.out.println("############# catch");
                }

            } else {
                System.out.println("JSON  str EMPTY");

            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {

            System.out.println("Hi Hello entered 4");
            try {
                if (appIdList != null && imageUrlList != null && appNameList != null) {

                    for (int i = 0; i < appIdList.size(); i++) {
                        updateAd(i, appIdList.get(i), imageUrlList.get(i), appNameList.get(i));
                    }


                } else {
                    System.out.println("############# else null arraylist");
                }
            } catch (Exception e) {
                System.out.println("################ post catched ----" + e.getMessage());
            }

            super.onPostExecute(aVoid);
        }


    }

    /**
     * Loads the general interstitial into fullScreenAd. A load failure leaves the field null. A
     * show failure clears it and loads another. On dismissal, if this app is still in front, the
     * editor opens and the reference is cleared.
     */
    public void loadAdmobFullScreenAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.fullscreenad), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                fullScreenAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull final InterstitialAd ad) {
                fullScreenAd = ad;
                fullScreenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {

                    }


                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        fullScreenAd = null;
                        loadAdmobFullScreenAd();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if (!isApplicationSentToBackground(MainActivity.this)) {
                                    callEditActivity();
                                    fullScreenAd = null;
                                }
                            }
                        });

                    }
                });

            }
        });
    }

    /**
     * Same lifecycle for the exit interstitial. A load failure sets exiting false, and a show
     * failure starts one new load. On dismissal exiting is set false and, when this app is in
     * front, exitLayout appears with its exit and cancel buttons.
     */
    public void loadAdmobFullScreenAdExit() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.exitfullscreenad), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                exiting = false;
            }

            @Override
            public void onAdLoaded(@NonNull final InterstitialAd ad) {

                exitFullScreenAd = ad;
                System.out.println("############@@@@@@@@@@@@!!!!!!!!!!@#" + exitFullScreenAd);
                exitFullScreenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        exitFullScreenAd = null;
                        loadAdmobFullScreenAdExit();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        exiting = false;
                        if (!isApplicationSentToBackground(MainActivity.this)) {
                            exitLayout.setVisibility(View.VISIBLE);
                        }
                    }


                });

            }
        });
    }

    /**
     * Maps slot index 0 to 14 onto the app_idN button and app_nameN label; for example, i = 2
     * fills app_id3 and app_name3. It sets the label, stores the package id as the button's tag
     * for openStore to read, gives the button's parent the shape background and starts the icon
     * download. The parent must be a RelativeLayout, or the cast throws.
     */
    public void updateAd(int i, String appId, String image, String appName) {
        Typeface myfont = Typeface.createFromAsset(getAssets(), "fonts/MyriadPro-Cond.otf");
        int id = 0, textViewId = 0;
        switch (i) {
            case 0:
                id = R.id.app_id1;
                textViewId = R.id.app_name1;
                break;
            case 1:
                id = R.id.app_id2;
                textViewId = R.id.app_name2;
                break;
            case 2:
                id = R.id.app_id3;
                textViewId = R.id.app_name3;
                break;
            case 3:
                id = R.id.app_id4;
                textViewId = R.id.app_name4;
                break;
            case 4:
                id = R.id.app_id5;
                textViewId = R.id.app_name5;
                break;
            case 5:
                id = R.id.app_id6;
                textViewId = R.id.app_name6;
                break;
            case 6:
                id = R.id.app_id7;
                textViewId = R.id.app_name7;
                break;
            case 7:
                id = R.id.app_id8;
                textViewId = R.id.app_name8;
                break;
            case 8:
                id = R.id.app_id9;
                textViewId = R.id.app_name9;
                break;
            case 9:
                id = R.id.app_id10;
                textViewId = R.id.app_name10;
                break;
            case 10:
                id = R.id.app_id11;
                textViewId = R.id.app_name11;
                break;
            case 11:
                id = R.id.app_id12;
                textViewId = R.id.app_name12;
                break;
            case 12:
                id = R.id.app_id13;
                textViewId = R.id.app_name13;
                break;
            case 13:
                id = R.id.app_id14;
                textViewId = R.id.app_name14;
                break;
            case 14:
                id = R.id.app_id15;
                textViewId = R.id.app_name15;
                break;

        }
        ImageButton imageButton = findViewById(id);
        TextView textView = findViewById(textViewId);
        textView.setText(appName);
        imageButton.setTag(appId);
        RelativeLayout layout = (RelativeLayout) imageButton.getParent();
        layout.setBackgroundResource(R.drawable.apps_bg_shape);
        new GetImageClass(image, imageButton).execute();
    }

    /**
     * A view without a tag, meaning a slot updateAd has not filled, opens a publisher search in
     * the store app, or on any exception the web search. A tagged view uses the list entry whose
     * index matches its slot, so app_id3 opens appIdList.get(2).
     */
    public void openStore(View v) {
        if (appIdList == null || v.getTag() == null) {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("market://search?q=pub:Example Studio"));
                startActivity(i);
            } catch (Exception e) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("http://play.google.com/store/search?q=pub:Example Studio"));
                startActivity(i);
            }
        } else {
            // Default target when the clicked view is none of the fifteen slots.
            String appId = "com.dalladex.calligraphyfontapp";
            switch (v.getId()) {
                case R.id.app_id1:
                    appId = appIdList.get(0);
                    break;
                case R.id.app_id2:
                    appId = appIdList.get(1);
                    break;
                case R.id.app_id3:
                    appId = appIdList.get(2);
                    break;
                case R.id.app_id4:
                    appId = appIdList.get(3);
                    break;
                case R.id.app_id5:
                    appId = appIdList.get(4);
                    break;
                case R.id.app_id6:
                    appId = appIdList.get(5);
                    break;
                case R.id.app_id7:
                    appId = appIdList.get(6);
                    break;
                case R.id.app_id8:
                    appId = appIdList.get(7);
                    break;
                case R.id.app_id9:
                    appId = appIdList.get(8);
                    break;
                case R.id.app_id10:
                    appId = appIdList.get(9);
                    break;
                case R.id.app_id11:
                    appId = appIdList.get(10);
                    break;
                case R.id.app_id12:
                    appId = appIdList.get(11);
                    break;
                case R.id.app_id13:
                    appId = appIdList.get(12);
                    break;
                case R.id.app_id14:
                    appId = appIdList.get(13);
                    break;
                case R.id.app_id15:
                    appId = appIdList.get(14);
                    break;
            }
            try {
                // Store app first; the web page is used when no activity handles the market URI.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId)));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appId)));
            }

        }
    }


}
