/*
 * Runs an Android editing screen where the user builds a square picture from a frame image,
 * movable text stickers and image stickers, then saves it to the gallery and to a local database
 * before opening SaveActivity. Every text tool (font, color, shadow, size, alignment, bold,
 * underline) acts on the shared currentTextSticker field, and image-sticker edits act on
 * currentSticker, so whichever sticker was tapped last receives the changes. The toolbar handlers
 * first reset highlights with changeMainColors, changeTextColor and hideTextLayouts, then open one
 * panel, which keeps a single panel and highlight visible. Saving captures rootLayout on the UI
 * thread, writes files and the database row on a worker thread, then returns to the UI thread to
 * open SaveActivity either directly or after an interstitial ad, with onResume finishing the ad
 * path through the adShown and savedUri fields. A rewarded ad, offered from the back button's
 * prompt, clears the watermark text when the user earns the reward.
 */
package com.dalladex.calligraphyfontapp;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import at.markushi.ui.CircleButton;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.tabs.TabLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

/**
 * Activity that also receives sticker picks through someEvent_nameart from the
 * onSomeEventListener_nameart interface. Its state sits in public fields read and written by click
 * handlers on the UI thread; savedUri is the one field the save worker thread writes.
 */
public class NameArtFrames extends AppCompatActivity implements onSomeEventListener_nameart {

    /**
     * Screen width in pixels, set in onCreate and used as both sides of the square canvas. Being
     * static, it holds the value from the most recently created instance.
     */
    public static int D_Width;
    /**
     * Sticker thumbnail last tapped in click(); its highlight is removed when a different
     * thumbnail is tapped.
     */
    public ImageView lastStickerButton;
    /**
     * Last progress of opacitySeekBar, which the listener passes to the sticker's setTextSize;
     * onStopTrackingTouch writes it back to the bar. Starts at 10.
     */
    public int textSize = 10;
    public LinearLayout formatAlignmentLayout, textEditLayout;
    public ImageButton leftAlignButton, rightAlignButton, centerAlignButton;
    /**
     * Frame thumbnails made by createFramesLayout, indexed by their tag; the slot at index 5 stays
     * null.
     */
    public ImageButton[] frameButtons;
    /**
     * Only the underline button's listener changes this, so the flag carries over when another
     * text sticker becomes current.
     */
    public boolean underlined = false;
    public Typeface typeface;
    /**
     * 1 after bold is turned on, 0 after it is turned off. applyFonts reads it to choose bold or
     * normal style, so a font change keeps the bold setting.
     */
    public int fontStyle = 0;
    /**
     * Target of every text tool. addTextSticker and a sticker's onEdit set it; onCreate creates
     * the first one, so it is non-null after onCreate finishes.
     */
    public StickerTextView_nameart currentTextSticker;
    /**
     * Image sticker currently in edit mode; null until the first image sticker is added.
     */
    public StickerView1_nameart currentSticker;
    public RelativeLayout stickerScrollLayout, exitLayout, opacityLayout, watermarkLayout;
    public TextView watermarkText, frameText, backText, framesText, saveText, textStickerText, stickersText,
            coupleText, loveText, featherText, celebrationText, lineText, othersText;
    /**
     * One dialog shared by all text stickers; setUpdateText points it at a sticker before each
     * show().
     */
    public DialogView_Window_nameart dialogWindow;
    public RelativeLayout rootLayout;
    public MyDataBase database;
    public Button yesButton, noButton;
    /**
     * True from a successful interstitial load until a show failure or dismissal. The save handler
     * shows the ad only when this is true, interstitialAd is non-null and shouldShowAd is true.
     */
    public boolean adReady = false;
    /**
     * Shadow color and width of the current text sticker. applyShadowColor passes shadowWidth with
     * each new color, so picking a color keeps the chosen width.
     */
    public int shadowColor;
    public int shadowWidth = 0;
    public ImageView frameImage, frameIcon, coupleIcon, loveIcon, featherIcon, celebrationIcon, lineIcon, othersIcon;
    /**
     * Bitmap decoded for the most recent image sticker; onDestroy recycles it.
     */
    public Bitmap stickerBitmap = null;
    public HorizontalScrollView framesScrollView, shadowColorScroll, fontScroll, colorScroll;
    public SeekBar opacitySeekBar, shadowSeekBar;
    public ImageButton backStickerButton;
    public ImageButton backButton, saveButton, framesButton, textStickerButton, stickersButton;
    public Animation slideUpAnimation, slideDownAnimation;
    /**
     * Each picker row remembers its highlighted button here; selecting another clears the old
     * background and highlights the new button.
     */
    public Button lastFontButton;
    public CircleButton lastColorButton, lastShadowButton;
    public ImageView lastFrameButton;
    public ImageButton alignmentButton, colorButton, fontButton, opacityButton, shadowButton, boldButton, underlineButton;
    public TextView alignmentText, colorText, fontText, opacityText, shadowText;
    public RelativeLayout saveLayout, shadowLayout;
    /**
     * Set when the interstitial actually appears. onResume reads it to open SaveActivity after the
     * ad and then clears it.
     */
    public boolean adShown = false;
    /**
     * Added text and image stickers in insertion order. The size of stickerViews caps image
     * stickers at 10, and onTop moves an entry to the end of its list.
     */
    public ArrayList<View> textStickers, stickerViews;
    /**
     * URI of the last saved image, written on the save worker thread and read by onResume, the ad
     * dismissal callback and the background-delete path. It is null before the first save.
     */
    public Uri savedUri;
    public RewardedAd rewardedAd;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * onResume sets this to true on every resume; it is cleared after SaveActivity is opened and
     * when the interstitial fails to load.
     */
    public boolean shouldShowAd = false;
    /**
     * Bold toggle state that apply_format flips on each tap of the bold button.
     */
    public boolean isBold = false;
    /**
     * One click handler shared by all frame thumbnails; it replaces the large frame image and
     * moves the highlight.
     */
    public View.OnClickListener frameClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            // createFramesLayout highlights button 0 without storing it in lastFrameButton, so
            // that highlight is cleared here directly.
            NameArtFrames.this.frameButtons[0].setBackgroundResource(0);
            // The tag holds the thumbnail index, and large frames are named from 1. For example,
            // tag 3 gives frameIndex 4 and the resource "nameartframes_4"; getIdentifier returns 0
            // when no such drawable exists.
            int frameIndex = Integer.parseInt(String.valueOf(view.getTag())) + 1;
            int imageResId = NameArtFrames.this.getResources().getIdentifier("nameartframes_" + frameIndex, "drawable", NameArtFrames.this.getPackageName());
            NameArtFrames.this.frameImage.setImageResource(imageResId);
            if (NameArtFrames.this.lastFrameButton != null) {
                NameArtFrames.this.lastFrameButton.setBackgroundResource(0);
            }
            NameArtFrames.this.lastFrameButton = (ImageView) view;
            NameArtFrames.this.lastFrameButton.setBackgroundResource(R.drawable.transparent_bg);
            Runtime.getRuntime().runFinalization();
            Runtime.getRuntime().gc();
        }
    };
    /**
     * Overlay shown for the 2500 ms before the preloaded startup interstitial is displayed.
     */
    public RelativeLayout lottieAdLayout;
    public InterstitialAd interstitialAd;

    /**
     * Encodes the bitmap as PNG bytes for the database row. PNG is lossless, so Android ignores
     * the quality argument of 0.
     */
    public static byte[] getBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
        return stream.toByteArray();
    }

    /**
     * Renders rootLayout, including the frame image and every sticker inside it, into a new bitmap
     * of the layout's current size. It draws views, so the save handler calls it on the UI thread
     * before starting the worker thread.
     */
    private Bitmap TakeScreenShotOfSave(RelativeLayout relativeLayout) {
        relativeLayout.setDrawingCacheEnabled(true);
        Bitmap.createBitmap(relativeLayout.getDrawingCache());
        relativeLayout.setDrawingCacheEnabled(false);
        // ARGB_8888 uses 4 bytes per pixel, so a 1080 × 1080 canvas gives a 4,665,600-byte bitmap,
        // and areas the layout leaves undrawn stay transparent in the PNG.
        Bitmap bitmap = Bitmap.createBitmap(relativeLayout.getWidth(), relativeLayout.getHeight(), Bitmap.Config.ARGB_8888);
        relativeLayout.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Registers the seven sticker pages. Their order fixes the positions 0 to 6 that
     * onPageSelected and setupTabIcons rely on, so reordering here means changing both of them.
     */
    private void addTabs(ViewPager viewPager) {
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFrag(new Stickers_nameart("celebration", 33), "Celebration");
        viewPagerAdapter.addFrag(new Stickers_nameart("stick", 26), "Couple");
        viewPagerAdapter.addFrag(new Stickers_nameart("fearther", 20), "Feather");
        viewPagerAdapter.addFrag(new Stickers_nameart("frame", 25), "Frame");
        viewPagerAdapter.addFrag(new Stickers_nameart("line", 20), "Line");
        viewPagerAdapter.addFrag(new Stickers_nameart("love", 15), "Love");
        viewPagerAdapter.addFrag(new Stickers_nameart("obj", 39), "Others");
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Writes the bitmap as a full-quality PNG and returns a URI for it. On Android 10 (Q) and
     * later it goes through the MediaStore into Pictures/CalligraphyFontApp; earlier versions
     * write a file directly. It runs on the save worker thread.
     */
    private Uri saveTempBitmap(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver contentResolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            // nextInt(1000) yields 0 to 999, so a draw of 417 gives "CalligraphyFontApp417.png".
            contentValues.put("_display_name", "CalligraphyFontApp" + new Random().nextInt(1000) + ".png");
            contentValues.put("mime_type", "image/png");
            contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + File.separator + "CalligraphyFontApp");
            // If the insert returns null, requireNonNull throws a NullPointerException, which the
            // IOException catch below does not handle.
            Uri insertImageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try {
                FileOutputStream fileOutputStream = (FileOutputStream) contentResolver.openOutputStream(Objects.requireNonNull(insertImageUri));
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            System.out.println("#### savedImageUri >Q " + insertImageUri);
            return insertImageUri;
        }
        // Below Q the image goes to a CalligraphyFontApp folder at the root of external storage,
        // created on first use.
        File directory = new File(Environment.getExternalStorageDirectory() + "/CalligraphyFontApp");
        if (!directory.exists()) {
            directory.mkdirs();
        }
        long saveTime = System.currentTimeMillis();
        // For example, a save at 1734567890123 gives "CalligraphyFontApp_1734567890123.png". The
        // save time keeps each name new, so no earlier file is written over.
        File imageFile = new File(directory, String.format("%s_%d.png", "CalligraphyFontApp", saveTime));
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.close();
        } catch (Exception e) {
        }
        // The row records title, MIME type and the absolute path in the _data column so the
        // gallery lists the file.
        ContentValues contentValues = new ContentValues(3);
        contentValues.put("title", "CalligraphyFontApp");
        contentValues.put("mime_type", "image/*");
        contentValues.put("_data", imageFile.getAbsolutePath());
        // This is a file-scheme URI, so the background-delete branch of the save handler skips its
        // content-resolver delete and removes the file by path.
        Uri fileUri = Uri.fromFile(imageFile.getAbsoluteFile());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        System.out.println("#### savedImageUri <Q " + fileUri);
        return fileUri;
    }

    /**
     * Loads the interstitial that may play after saving, using the ad unit id from
     * R.string.fullscreenad. onCreate calls it once, and a show failure calls it again.
     */
    public void loadAdmobFullScreenAd() {
        InterstitialAd.load(this, getResources().getString(R.string.fullscreenad), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            public void onAdLoaded(InterstitialAd ad) {
                NameArtFrames.this.adReady = true;
                NameArtFrames.this.interstitialAd = ad;
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    // Clears the failed ad and requests a new one, so the next save can try again.
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        NameArtFrames.this.interstitialAd = null;
                        NameArtFrames.this.adReady = false;
                        NameArtFrames.this.loadAdmobFullScreenAd();
                        Log.d("TAG", "The ad failed to show.");
                    }

                    // The flag is picked up by onResume, which opens SaveActivity when this screen
                    // comes back after the ad.
                    public void onAdShowedFullScreenContent() {
                        NameArtFrames.this.adShown = true;
                        Log.d("TAG", "The ad was shown.");
                    }

                    // Does nothing while adShown is true; in that case the SaveActivity launch
                    // belongs to onResume, which also resets the flag.
                    public void onAdDismissedFullScreenContent() {
                        if (!NameArtFrames.this.adShown) {
                            NameArtFrames.this.shouldShowAd = false;
                            if (!NameArtFrames.this.isApplicationSentToBackground(NameArtFrames.this)) {
                                Intent intent = new Intent(NameArtFrames.this, SaveActivity.class);
                                intent.putExtra("getActivity", "nameart");
                                intent.putExtra("image", NameArtFrames.this.savedUri.toString());
                                NameArtFrames.this.startActivity(intent);
                            }
                            NameArtFrames.this.adReady = false;
                            Log.d("TAG", "The ad was dismissed.");
                        }
                    }
                });
            }

            // With no ad loaded, the save handler goes straight to SaveActivity.
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                NameArtFrames.this.interstitialAd = null;
                NameArtFrames.this.adReady = false;
                NameArtFrames.this.shouldShowAd = false;
            }
        });
    }

    /**
     * Re-enables the save button that the save handler disabled. When an interstitial was shown,
     * it also completes that save by opening SaveActivity with savedUri.
     */
    public void onResume() {
        this.saveButton.setClickable(true);
        this.shouldShowAd = true;
        if (this.adShown) {
            this.adShown = false;
            this.shouldShowAd = false;
            // When another app is in front, the flags are still cleared but no activity is
            // started.
            if (!isApplicationSentToBackground(this)) {
                Intent intent = new Intent(this, SaveActivity.class);
                intent.putExtra("getActivity", "nameart");
                intent.putExtra("image", this.savedUri.toString());
                startActivity(intent);
            }
        }
        super.onResume();
    }

    /**
     * Loads a rewarded ad into rewardedAd, or sets it to null on failure. onCreate, the back
     * button, cancelvideo and a watchvideo tap with no ad loaded all call it.
     */
    public void loadRewardAd() {
        RewardedAd.load(this, getResources().getString(R.string.rewardvideoad), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            public void onAdLoaded(RewardedAd rewardedAd) {
                NameArtFrames.this.rewardedAd = rewardedAd;
            }

            public void onAdFailedToLoad(LoadAdError loadAdError) {
                NameArtFrames.this.rewardedAd = null;
                System.out.println("########################@@!!@!@" + loadAdError);
            }
        });
    }

    /**
     * Does nothing when no rewarded ad is loaded. Earning the reward empties the watermark text
     * and removes its layout, which takes it out of later saved images.
     */
    public void showRewardAd() {
        if (this.rewardedAd != null) {
            this.rewardedAd.show(this, new OnUserEarnedRewardListener() {
                public void onUserEarnedReward(RewardItem rewardItem) {
                    NameArtFrames.this.watermarkText.setText("");
                    NameArtFrames.this.watermarkLayout.setVisibility(RelativeLayout.GONE);
                    System.out.println("!!!!!!!!!!!!!!!@#");
                }
            });
            this.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                public void onAdShowedFullScreenContent() {
                }

                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Toast.makeText(NameArtFrames.this, "There is no ad,Please try again", Toast.LENGTH_SHORT).show();
                }

                // Clears the used ad, so another watermark removal needs a fresh loadRewardAd.
                public void onAdDismissedFullScreenContent() {
                    NameArtFrames.this.rewardedAd = null;
                    Toast.makeText(NameArtFrames.this, "Watermark is removed", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Handles Back in three steps: it closes an open sticker panel, otherwise it closes an open
     * exit prompt, otherwise it shows the exit prompt. It never calls super, so leaving goes
     * through the Yes button.
     */
    @Override
    public void onBackPressed() {
        if (this.stickerScrollLayout.getVisibility() == View.VISIBLE) {
            this.stickerScrollLayout.setVisibility(View.INVISIBLE);
        } else if (this.exitLayout.getVisibility() == View.VISIBLE) {
            this.exitLayout.setVisibility(View.INVISIBLE);
            this.backButton.setColorFilter(getResources().getColor(R.color.sel_color));
            this.backText.setTextColor(getResources().getColor(R.color.sel_color));
        } else {
            this.exitLayout.setVisibility(View.VISIBLE);
        }
    }

    public void onCreate(Bundle bundle) {
        // Sets up ads, measures the square canvas, finds views, wires every toolbar handler,
        // builds frame and sticker pickers, and adds the first text sticker. The order matters:
        // views must be found before handlers that use them run, and the tab views must exist
        // before setupTabIcons.
        super.onCreate(bundle);
        // FLAG_FULLSCREEN hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // getSupportActionBar() returns null when the theme has no action bar, and this call then
        // throws.
        getSupportActionBar().hide();
        setContentView(R.layout.activity_name_art_frames);
        this.lottieAdLayout = findViewById(R.id.rel_lottie_ad);
        // The startup interstitial is attempted only while this app is in front.
        if (!isApplicationSentToBackground(this)) {
            // If a startup interstitial is already loaded in FullscreenAd, the overlay shows for
            // 2500 ms; after that the ad is shown if the app is still in front, and the overlay is
            // hidden in both cases.
            if (FullscreenAd.interstitialAd != null) {
                final Handler handler = new Handler();
                this.lottieAdLayout.setVisibility(View.VISIBLE);
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (!NameArtFrames.this.isApplicationSentToBackground(NameArtFrames.this)) {
                            NameArtFrames.this.lottieAdLayout.setVisibility(View.INVISIBLE);
                            FullscreenAd.interstitialAd.show(NameArtFrames.this);
                            return;
                        }
                        NameArtFrames.this.lottieAdLayout.setVisibility(View.INVISIBLE);
                    }
                }, 2500);
                // On a show failure or a dismissal, the overlay is hidden and a new FullscreenAd
                // is built with this activity.
                FullscreenAd.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        NameArtFrames.this.lottieAdLayout.setVisibility(View.INVISIBLE);
                        new FullscreenAd(NameArtFrames.this);
                    }

                    public void onAdShowedFullScreenContent() {
                    }

                    public void onAdDismissedFullScreenContent() {
                        NameArtFrames.this.lottieAdLayout.setVisibility(View.INVISIBLE);
                        new FullscreenAd(NameArtFrames.this);
                    }

                    public void onAdClicked() {
                        super.onAdClicked();
                    }
                });
            } else {
                // No loaded startup ad: a FullscreenAd is built with this activity instead.
                new FullscreenAd(this);
            }
        }
        loadRewardAd();
        loadAdmobFullScreenAd();
        // Screen width in pixels; on a 1080-pixel-wide display the canvas and frame image become
        // 1080 × 1080.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        D_Width = displayMetrics.widthPixels;
        this.watermarkText = findViewById(R.id.watermarktext);
        this.saveLayout = findViewById(R.id.savelayout);
        this.watermarkLayout = findViewById(R.id.removewatermark_layout);
        this.watermarkText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF"));
        this.slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        this.slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        this.dialogWindow = new DialogView_Window_nameart(this);
        this.textStickers = new ArrayList<>();
        this.stickerViews = new ArrayList<>();
        this.framesScrollView = findViewById(R.id.frames_scrollview);
        this.backStickerButton = findViewById(R.id.back_stickerScrollView);
        this.rootLayout = findViewById(R.id.rootlayout);
        this.frameImage = findViewById(R.id.frame_image);
        this.exitLayout = findViewById(R.id.exitlayout);
        this.backText = findViewById(R.id.back_text);
        this.saveText = findViewById(R.id.save_text);
        this.framesText = findViewById(R.id.frames_text);
        this.textStickerText = findViewById(R.id.textsticker_text);
        this.stickersText = findViewById(R.id.stickers_text);
        this.yesButton = findViewById(R.id.yes);
        this.noButton = findViewById(R.id.no);
        this.backButton = findViewById(R.id.back);
        this.saveButton = findViewById(R.id.save);
        this.framesButton = findViewById(R.id.frames);
        this.textStickerButton = findViewById(R.id.textsticker);
        this.stickersButton = findViewById(R.id.stickers);
        // Making rootLayout square makes every saved screenshot square, because
        // TakeScreenShotOfSave uses its size.
        this.rootLayout.getLayoutParams().width = D_Width;
        this.rootLayout.getLayoutParams().height = D_Width;
        this.frameImage.getLayoutParams().width = D_Width;
        this.frameImage.getLayoutParams().height = D_Width;
        // The back button opens the watermark prompt rather than leaving. It requests a rewarded
        // ad first, so one may be ready when Watch video is tapped.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NameArtFrames.this.loadRewardAd();
                NameArtFrames.this.saveLayout.setVisibility(View.VISIBLE);
            }
        });
        // Calls super.onBackPressed because this class's onBackPressed would only toggle the exit
        // prompt again.
        this.yesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NameArtFrames.this.exitLayout.setVisibility(View.INVISIBLE);
                NameArtFrames.this.backButton.setColorFilter(NameArtFrames.this.getResources().getColor(R.color.sel_color));
                NameArtFrames.this.backText.setTextColor(NameArtFrames.this.getResources().getColor(R.color.sel_color));
                NameArtFrames.this.finish();
                NameArtFrames.super.onBackPressed();
            }
        });
        this.noButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NameArtFrames.this.backButton.setColorFilter(NameArtFrames.this.getResources().getColor(R.color.sel_color));
                NameArtFrames.this.backText.setTextColor(NameArtFrames.this.getResources().getColor(R.color.sel_color));
                NameArtFrames.this.exitLayout.setVisibility(View.INVISIBLE);
            }
        });
        this.backStickerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NameArtFrames.this.stickerScrollLayout.setVisibility(RelativeLayout.INVISIBLE);
            }
        });
        // Watch video: closes the prompt and, when a rewarded ad is loaded and the app is in
        // front, plays it so the watermark can be removed.
        findViewById(R.id.watchvideo).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NameArtFrames.this.saveLayout.setVisibility(View.GONE);
                if (NameArtFrames.this.rewardedAd != null) {
                    if (!NameArtFrames.this.isApplicationSentToBackground(NameArtFrames.this)) {
                        NameArtFrames.this.showRewardAd();
                    }
                    // Replaces the callback showRewardAd just installed. The "Watermark is
                    // removed" toast and the clearing of rewardedAd in that callback therefore
                    // don't run on this path.
                    NameArtFrames.this.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            Toast.makeText(NameArtFrames.this, "There is no ad,Please try later", Toast.LENGTH_SHORT).show();
                        }
                    });
                    return;
                }
                NameArtFrames.this.loadRewardAd();
                Toast.makeText(NameArtFrames.this, "There is no ad,Please try later", Toast.LENGTH_SHORT).show();
            }
        });
        // Cancel: closes the prompt and requests another rewarded ad.
        findViewById(R.id.cancelvideo).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NameArtFrames.this.loadRewardAd();
                NameArtFrames.this.saveLayout.setVisibility(View.GONE);
            }
        });
        // Save handler: captures the canvas, stores it in the gallery and database on a worker
        // thread, then opens SaveActivity either directly or after an interstitial.
        this.saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Sticker handles and edit frames are turned off first so they are not drawn into
                // the saved image.
                if (NameArtFrames.this.currentTextSticker != null) {
                    NameArtFrames.this.currentTextSticker.setControlItemsHidden(true);
                }
                if (NameArtFrames.this.currentSticker != null) {
                    NameArtFrames.this.currentSticker.setInEdit(false);
                }
                final ProgressDialog progressDialog = ProgressDialog.show(NameArtFrames.this, "Please Wait", "Image is saving");
                // The button stays disabled until onResume, so repeated taps during a save start
                // no second save.
                NameArtFrames.this.saveButton.setClickable(false);
                NameArtFrames.this.saveButton.setColorFilter(NameArtFrames.this.getResources().getColor(R.color.selected_color));
                NameArtFrames.this.saveText.setTextColor(NameArtFrames.this.getResources().getColor(R.color.selected_color));
                // The capture runs on the UI thread because it draws views; compressing and
                // writing then happen on a new thread.
                final Bitmap screenshot = NameArtFrames.this.TakeScreenShotOfSave(NameArtFrames.this.rootLayout);
                new Thread(new Runnable() {
                    public void run() {
                        // The same bitmap feeds both the PNG bytes for the database and the
                        // gallery file.
                        byte[] imageBytes = NameArtFrames.getBytes(screenshot);
                        // savedUri is assigned before runOnUiThread, so the UI code and later ad
                        // callbacks read the new URI.
                        NameArtFrames.this.savedUri = NameArtFrames.this.saveTempBitmap(screenshot);
                        final String uri = NameArtFrames.this.savedUri.toString();
                        NameArtFrames.this.saveImageInDB(imageBytes);
                        NameArtFrames.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (!NameArtFrames.this.isApplicationSentToBackground(NameArtFrames.this)) {
                                    // SaveActivity opens directly unless an interstitial is
                                    // loaded, adReady is true and shouldShowAd is true. In that
                                    // case the ad is shown and SaveActivity opens once this screen
                                    // resumes with adShown set.
                                    if (NameArtFrames.this.interstitialAd == null || !NameArtFrames.this.adReady || !NameArtFrames.this.shouldShowAd) {
                                        NameArtFrames.this.shouldShowAd = false;
                                        System.out.println("#########save");
                                        progressDialog.dismiss();
                                        Intent intent = new Intent(NameArtFrames.this, SaveActivity.class);
                                        intent.putExtra("getActivity", "nameart");
                                        intent.putExtra("image", uri);
                                        NameArtFrames.this.startActivity(intent);
                                    } else {
                                        NameArtFrames.this.interstitialAd.show(NameArtFrames.this);
                                    }
                                } else {
                                    // Saving finished while another app was in front. The new file
                                    // is deleted (through the media store when its URI is a content
                                    // URI) and its path rescanned, so no gallery image is left
                                    // behind for a session the user abandoned. Its row in
                                    // MyDataBase stays.
                                    progressDialog.dismiss();
                                    // For a content URI, the media-store delete does the removal;
                                    // the File built from the URI's path is also tried.
                                    final File file = new File(NameArtFrames.this.savedUri.getPath());
                                    new AsyncTask<Void, Void, Void>() {
                                        public Void doInBackground(Void... voidArr) {
                                            String path = NameArtFrames.this.savedUri.getPath();
                                            if (ContentResolver.SCHEME_CONTENT.equals(NameArtFrames.this.savedUri.getScheme())) {
                                                NameArtFrames.this.getContentResolver().delete(NameArtFrames.this.savedUri, null, null);
                                            }
                                            file.delete();
                                            if (file.exists()) {
                                                file.delete();
                                            }
                                            // Rescanning the path lets the gallery drop its entry
                                            // for the deleted file.
                                            MediaScannerConnection.scanFile(NameArtFrames.this, new String[]{path}, null, null);
                                            return null;
                                        }
                                    }.execute(new Void[0]);
                                }
                                // Runs after either branch: restores the save button's normal
                                // color and dismisses the progress dialog.
                                NameArtFrames.this.saveButton.setColorFilter(NameArtFrames.this.getResources().getColor(R.color.sel_color));
                                NameArtFrames.this.saveText.setTextColor(NameArtFrames.this.getResources().getColor(R.color.sel_color));
                                progressDialog.dismiss();
                            }
                        });
                    }
                }).start();
            }
        });
        // Toggles the frame thumbnail row. Every main tool first resets all highlights and closes
        // text panels, so only this tool ends up highlighted.
        this.framesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NameArtFrames.this.changeMainColors();
                NameArtFrames.this.changeTextColor();
                NameArtFrames.this.hideTextLayouts();
                if (NameArtFrames.this.framesScrollView.getVisibility() == View.VISIBLE) {
                    NameArtFrames.this.framesScrollView.setVisibility(HorizontalScrollView.INVISIBLE);
                    NameArtFrames.this.framesButton.setColorFilter(NameArtFrames.this.getResources().getColor(R.color.sel_color));
                    NameArtFrames.this.framesText.setTextColor(NameArtFrames.this.getResources().getColor(R.color.sel_color));
                    return;
                }
                NameArtFrames.this.framesScrollView.setVisibility(HorizontalScrollView.VISIBLE);
                NameArtFrames.this.framesButton.setColorFilter(NameArtFrames.this.getResources().getColor(R.color.selected_color));
                NameArtFrames.this.framesText.setTextColor(NameArtFrames.this.getResources().getColor(R.color.selected_color));
            }
        });
        // Toggles the text editing toolbar. Each opening adds a new "Double tap to Edit" sticker;
        // closing plays the slide-down animation and adds nothing.
        this.textStickerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NameArtFrames.this.changeMainColors();
                NameArtFrames.this.changeTextColor();
                NameArtFrames.this.hideTextLayouts();
                NameArtFrames.this.framesScrollView.setVisibility(HorizontalScrollView.INVISIBLE);
                // Takes the selected image sticker out of edit mode so text editing does not leave
                // its handles showing.
                if (NameArtFrames.this.currentSticker != null) {
                    NameArtFrames.this.currentSticker.setInEdit(false);
                }
                if (NameArtFrames.this.textEditLayout.getVisibility() == View.VISIBLE) {
                    NameArtFrames.this.textEditLayout.setVisibility(LinearLayout.INVISIBLE);
                    NameArtFrames.this.textEditLayout.startAnimation(NameArtFrames.this.slideDownAnimation);
                    NameArtFrames.this.textStickerButton.setColorFilter(NameArtFrames.this.getResources().getColor(R.color.sel_color));
                    NameArtFrames.this.textStickerText.setTextColor(NameArtFrames.this.getResources().getColor(R.color.sel_color));
                    return;
                }
                NameArtFrames.this.textEditLayout.setVisibility(LinearLayout.VISIBLE);
                NameArtFrames.this.textEditLayout.startAnimation(NameArtFrames.this.slideUpAnimation);
                NameArtFrames.this.addTextSticker("Double tap to Edit");
                NameArtFrames.this.textStickerButton.setColorFilter(NameArtFrames.this.getResources().getColor(R.color.selected_color));
                NameArtFrames.this.textStickerText.setTextColor(NameArtFrames.this.getResources().getColor(R.color.selected_color));
            }
        });
        this.stickerScrollLayout = findViewById(R.id.stickerscroll_layout);
        // Toggles the sticker picker panel; only opening plays the slide-up animation.
        this.stickersButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NameArtFrames.this.changeMainColors();
                NameArtFrames.this.changeTextColor();
                NameArtFrames.this.hideTextLayouts();
                NameArtFrames.this.framesScrollView.setVisibility(HorizontalScrollView.INVISIBLE);
                if (NameArtFrames.this.currentSticker != null) {
                    NameArtFrames.this.currentSticker.setInEdit(false);
                }
                if (NameArtFrames.this.stickerScrollLayout.getVisibility() == View.VISIBLE) {
                    NameArtFrames.this.stickerScrollLayout.setVisibility(RelativeLayout.INVISIBLE);
                    return;
                }
                NameArtFrames.this.stickerScrollLayout.setVisibility(RelativeLayout.VISIBLE);
                NameArtFrames.this.stickerScrollLayout.startAnimation(NameArtFrames.this.slideUpAnimation);
            }
        });
        // The adapter must be set before setupWithViewPager, which creates the tabs that
        // setupTabIcons then fills through getTabAt.
        this.viewPager = findViewById(R.id.viewpager);
        addTabs(this.viewPager);
        this.tabLayout = findViewById(R.id.tabs);
        this.tabLayout.setupWithViewPager(this.viewPager);
        setupTabIcons();
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Resets all tab labels to black, then colors the selected one. Positions 0 to 6
            // follow addTabs.
            public void onPageSelected(int position) {
                System.out.println("######### po " + position);
                if (position == 0) {
                    NameArtFrames.this.scrollChangeColors();
                    NameArtFrames.this.celebrationText.setTextColor(NameArtFrames.this.getResources().getColor(R.color.selected_color));
                } else if (position == 1) {
                    NameArtFrames.this.scrollChangeColors();
                    NameArtFrames.this.coupleText.setTextColor(NameArtFrames.this.getResources().getColor(R.color.selected_color));
                } else if (position == 2) {
                    NameArtFrames.this.scrollChangeColors();
                    NameArtFrames.this.featherText.setTextColor(NameArtFrames.this.getResources().getColor(R.color.selected_color));
                } else if (position == 3) {
                    NameArtFrames.this.scrollChangeColors();
                    NameArtFrames.this.frameText.setTextColor(NameArtFrames.this.getResources().getColor(R.color.selected_color));
                } else if (position == 4) {
                    NameArtFrames.this.scrollChangeColors();
                    NameArtFrames.this.lineText.setTextColor(NameArtFrames.this.getResources().getColor(R.color.selected_color));
                } else if (position == 5) {
                    NameArtFrames.this.scrollChangeColors();
                    NameArtFrames.this.loveText.setTextColor(NameArtFrames.this.getResources().getColor(R.color.selected_color));
                } else if (position == 6) {
                    NameArtFrames.this.scrollChangeColors();
                    NameArtFrames.this.othersText.setTextColor(NameArtFrames.this.getResources().getColor(R.color.selected_color));
                }
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageScrollStateChanged(int state) {
            }
        });
        // Clearing the scroll view first keeps a single thumbnail row, since createFramesLayout
        // adds one row each time it runs.
        this.framesScrollView.removeAllViews();
        // Ten slots with index 5 skipped, which gives nine frame thumbnails.
        createFramesLayout("nameartframes", 10);
        My_Application.nameArtFrames = this;
        // Lookups for the text toolbar and its panels; they come after createFramesLayout but
        // before any handler that uses them can run.
        this.textEditLayout = findViewById(R.id.linear_modifytextButton);
        this.alignmentButton = findViewById(R.id.font_alligment);
        this.colorButton = findViewById(R.id.changeColor);
        this.fontButton = findViewById(R.id.font_changing);
        this.opacityButton = findViewById(R.id.seek_opacityId);
        this.shadowButton = findViewById(R.id.shadow_btnID);
        this.alignmentText = findViewById(R.id.text1);
        this.colorText = findViewById(R.id.text2);
        this.fontText = findViewById(R.id.text3);
        this.opacityText = findViewById(R.id.text4);
        this.shadowText = findViewById(R.id.text5);
        this.shadowColorScroll = findViewById(R.id.shadow_color_test);
        this.fontScroll = findViewById(R.id.font_test);
        this.formatAlignmentLayout = findViewById(R.id.format_allignment);
        this.colorScroll = findViewById(R.id.color_test);
        this.opacityLayout = findViewById(R.id.relative_seekbar);
        this.shadowLayout = findViewById(R.id.relative_seekbar1);
        this.opacitySeekBar = findViewById(R.id.textOpacoty_seek);
        this.shadowSeekBar = findViewById(R.id.seek_shadowColor);
        // Toggle for the shadow panel, which shows both the width bar and the color row.
        // Both branches first reset all sub-panels and highlights,
        // so at most one panel is ever open. It also clears the text-color and shadow-color
        // highlights on every tap.
        this.shadowButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (NameArtFrames.this.lastColorButton != null) {
                    NameArtFrames.this.lastColorButton.setBackgroundResource(0);
                }
                if (NameArtFrames.this.lastShadowButton != null) {
                    NameArtFrames.this.lastShadowButton.setBackgroundResource(0);
                }
                if (NameArtFrames.this.shadowColorScroll.getVisibility() == View.VISIBLE) {
                    NameArtFrames.this.hideTextLayouts();
                    NameArtFrames.this.changeTextColor();
                    return;
                }
                NameArtFrames.this.hideTextLayouts();
                NameArtFrames.this.changeTextColor();
                NameArtFrames.this.shadowButton.setColorFilter(NameArtFrames.this.getResources().getColor(R.color.selected_color));
                NameArtFrames.this.shadowText.setTextColor(NameArtFrames.this.getResources().getColor(R.color.selected_color));
                NameArtFrames.this.shadowLayout.setVisibility(RelativeLayout.VISIBLE);
                NameArtFrames.this.shadowLayout.startAnimation(NameArtFrames.this.slideUpAnimation);
                NameArtFrames.this.shadowColorScroll.setVisibility(View.VISIBLE);
                NameArtFrames.this.shadowColorScroll.startAnimation(NameArtFrames.this.slideUpAnimation);
            }
        });
        // Font, alignment, color and opacity buttons share one pattern: when their panel is
        // already visible, a tap only closes everything; otherwise it closes all panels, resets
        // highlights, then highlights itself and slides its own panel up.
        this.fontButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (NameArtFrames.this.fontScroll.getVisibility() == View.VISIBLE) {
                    NameArtFrames.this.hideTextLayouts();
                    NameArtFrames.this.changeTextColor();
                    return;
                }
                NameArtFrames.this.hideTextLayouts();
                NameArtFrames.this.changeTextColor();
                NameArtFrames.this.fontButton.setColorFilter(NameArtFrames.this.getResources().getColor(R.color.selected_color));
                NameArtFrames.this.fontText.setTextColor(NameArtFrames.this.getResources().getColor(R.color.selected_color));
                NameArtFrames.this.fontScroll.setVisibility(View.VISIBLE);
                NameArtFrames.this.fontScroll.startAnimation(NameArtFrames.this.slideUpAnimation);
            }
        });
        this.alignmentButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (NameArtFrames.this.formatAlignmentLayout.getVisibility() == View.VISIBLE) {
                    NameArtFrames.this.hideTextLayouts();
                    NameArtFrames.this.changeTextColor();
                    return;
                }
                NameArtFrames.this.hideTextLayouts();
                NameArtFrames.this.changeTextColor();
                NameArtFrames.this.alignmentButton.setColorFilter(NameArtFrames.this.getResources().getColor(R.color.selected_color));
                NameArtFrames.this.alignmentText.setTextColor(NameArtFrames.this.getResources().getColor(R.color.selected_color));
                NameArtFrames.this.formatAlignmentLayout.setVisibility(View.VISIBLE);
                NameArtFrames.this.formatAlignmentLayout.startAnimation(NameArtFrames.this.slideUpAnimation);
            }
        });
        this.colorButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (NameArtFrames.this.colorScroll.getVisibility() == View.VISIBLE) {
                    NameArtFrames.this.hideTextLayouts();
                    NameArtFrames.this.changeTextColor();
                    return;
                }
                NameArtFrames.this.hideTextLayouts();
                NameArtFrames.this.changeTextColor();
                NameArtFrames.this.colorButton.setColorFilter(NameArtFrames.this.getResources().getColor(R.color.selected_color));
                NameArtFrames.this.colorText.setTextColor(NameArtFrames.this.getResources().getColor(R.color.selected_color));
                NameArtFrames.this.colorScroll.setVisibility(View.VISIBLE);
                NameArtFrames.this.colorScroll.startAnimation(NameArtFrames.this.slideUpAnimation);
            }
        });
        this.opacityButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (NameArtFrames.this.opacityLayout.getVisibility() == View.VISIBLE) {
                    NameArtFrames.this.hideTextLayouts();
                    NameArtFrames.this.changeTextColor();
                    return;
                }
                NameArtFrames.this.hideTextLayouts();
                NameArtFrames.this.changeTextColor();
                NameArtFrames.this.opacityButton.setColorFilter(NameArtFrames.this.getResources().getColor(R.color.selected_color));
                NameArtFrames.this.opacityText.setTextColor(NameArtFrames.this.getResources().getColor(R.color.selected_color));
                // With no text sticker the button stays highlighted, but the size panel does not
                // open and a toast asks for text.
                if (NameArtFrames.this.currentTextSticker == null) {
                    Toast.makeText(NameArtFrames.this, "Please add Text", Toast.LENGTH_SHORT).show();
                    return;
                }
                NameArtFrames.this.opacityLayout.setVisibility(RelativeLayout.VISIBLE);
                NameArtFrames.this.opacityLayout.startAnimation(NameArtFrames.this.slideUpAnimation);
            }
        });
        // Shadow width bar; moves are ignored while no text sticker is current.
        this.shadowSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            // Progress becomes the shadow width and the sticker's current shadow color is
            // reapplied, so dragging to 25 calls setShadowColor(color, 25).
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (NameArtFrames.this.currentTextSticker != null) {
                    NameArtFrames.this.shadowWidth = progress;
                    System.out.println(progress);
                    NameArtFrames.this.shadowColor = NameArtFrames.this.currentTextSticker.getShadowColor();
                    NameArtFrames.this.currentTextSticker.setShadowColor(NameArtFrames.this.shadowColor, NameArtFrames.this.shadowWidth);
                }
            }
        });
        // Bar behind the opacity button; its progress is applied as text size.
        this.opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Puts the bar back to textSize, which holds the last progress applied while dragging.
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (NameArtFrames.this.currentTextSticker == null) {
                    return;
                }
                seekBar.setProgress(NameArtFrames.this.textSize);
            }

            // Progress is passed straight to setTextSize, so a value of 30 sets size 30.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (NameArtFrames.this.currentTextSticker != null) {
                    NameArtFrames.this.textSize = progress;
                    System.out.println(progress);
                    NameArtFrames.this.currentTextSticker.setTextSize(NameArtFrames.this.textSize);
                }
            }
        });
        this.rightAlignButton = findViewById(R.id.right_align);
        this.leftAlignButton = findViewById(R.id.leftAlign);
        this.centerAlignButton = findViewById(R.id.center_align);
        this.boldButton = findViewById(R.id.bold);
        this.underlineButton = findViewById(R.id.underline);
        // Alignment buttons set the gravity through apply_format and record a code on the sticker:
        // 1 right, 2 center, 3 left. AlignmentsSetOriginal reads that code back to light the
        // matching button.
        this.rightAlignButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NameArtFrames.this.apply_format(view);
                NameArtFrames.this.rightAlignButton.setColorFilter(NameArtFrames.this.getResources().getColor(R.color.selected_color));
                NameArtFrames.this.leftAlignButton.setColorFilter(Color.TRANSPARENT);
                NameArtFrames.this.centerAlignButton.setColorFilter(Color.TRANSPARENT);
                NameArtFrames.this.currentTextSticker.setAllignmentIntValue(1);
            }
        });
        this.leftAlignButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NameArtFrames.this.apply_format(view);
                NameArtFrames.this.rightAlignButton.setColorFilter(Color.TRANSPARENT);
                NameArtFrames.this.leftAlignButton.setColorFilter(NameArtFrames.this.getResources().getColor(R.color.selected_color));
                NameArtFrames.this.centerAlignButton.setColorFilter(Color.TRANSPARENT);
                NameArtFrames.this.currentTextSticker.setAllignmentIntValue(3);
            }
        });
        this.centerAlignButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NameArtFrames.this.apply_format(view);
                NameArtFrames.this.rightAlignButton.setColorFilter(Color.TRANSPARENT);
                NameArtFrames.this.leftAlignButton.setColorFilter(Color.TRANSPARENT);
                NameArtFrames.this.centerAlignButton.setColorFilter(NameArtFrames.this.getResources().getColor(R.color.selected_color));
                NameArtFrames.this.currentTextSticker.setAllignmentIntValue(2);
            }
        });
        // Bold is handled entirely in apply_format, which flips isBold and fontStyle.
        this.boldButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NameArtFrames.this.apply_format(view);
            }
        });
        // Underline toggle: with no text sticker the tap does nothing. Turning it on goes through
        // apply_format; turning it off calls removeUnderline and clears the button tint.
        this.underlineButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (NameArtFrames.this.currentTextSticker != null) {
                    if (!NameArtFrames.this.underlined) {
                        NameArtFrames.this.apply_format(view);
                        NameArtFrames.this.underlineButton.setColorFilter(NameArtFrames.this.getResources().getColor(R.color.selected_color));
                        NameArtFrames.this.underlined = true;
                    } else if (NameArtFrames.this.underlined) {
                        NameArtFrames.this.currentTextSticker.removeUnderline();
                        NameArtFrames.this.underlineButton.setColorFilter(Color.parseColor("#00ffffff"));
                        NameArtFrames.this.underlined = false;
                    }
                }
            }
        });
        // Fills the font picker buttons with their typefaces before the first text sticker is
        // added.
        initVal();
        // A tap on empty canvas deselects: it hides text-sticker controls and panels, closes the
        // text toolbar and takes the image sticker out of edit mode.
        this.rootLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (NameArtFrames.this.currentTextSticker != null) {
                    NameArtFrames.this.currentTextSticker.setControlItemsHidden(true);
                    NameArtFrames.this.hideTextLayouts();
                    NameArtFrames.this.changeTextColor();
                    NameArtFrames.this.textEditLayout.setVisibility(LinearLayout.INVISIBLE);
                    NameArtFrames.this.textStickerButton.setColorFilter(NameArtFrames.this.getResources().getColor(R.color.sel_color));
                    NameArtFrames.this.textStickerText.setTextColor(NameArtFrames.this.getResources().getColor(R.color.sel_color));
                }
                if (NameArtFrames.this.currentSticker != null) {
                    NameArtFrames.this.currentSticker.setInEdit(false);
                    NameArtFrames.this.stickersText.setTextColor(NameArtFrames.this.getResources().getColor(R.color.sel_color));
                    NameArtFrames.this.stickersButton.setColorFilter(NameArtFrames.this.getResources().getColor(R.color.sel_color));
                }
            }
        });
        // The starting sticker gets the "Type Text Here" text, which addTextSticker gives a shadow
        // width of 40. Its controls are then hidden so the screen opens with no handles showing.
        addTextSticker("Type Text Here");
        // Applies center gravity to the starting sticker to match the center alignment code set in
        // addTextSticker.
        apply_format(this.centerAlignButton);
        if (this.currentTextSticker != null) {
            this.currentTextSticker.setControlItemsHidden(true);
        }
        // Marks Frames as the active main tool when the screen opens.
        this.framesButton.setColorFilter(getResources().getColor(R.color.selected_color));
        this.framesText.setTextColor(getResources().getColor(R.color.selected_color));
    }

    // Each font button previews its own typeface
    public void initVal() {
        ((Button) findViewById(R.id.btn1)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ALGER.TTF"));
        ((Button) findViewById(R.id.btn2)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arialbd.ttf"));
        ((Button) findViewById(R.id.btn3)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arizonia_regular_0.ttf"));
        ((Button) findViewById(R.id.btn4)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF"));
        ((Button) findViewById(R.id.btn5)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BELL.TTF"));
        ((Button) findViewById(R.id.btn6)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BELLB.TTF"));
        ((Button) findViewById(R.id.btn7)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BELLI.TTF"));
        ((Button) findViewById(R.id.btn8)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/bernhc.TTF"));
        ((Button) findViewById(R.id.btn9)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/broadw.TTF"));
        ((Button) findViewById(R.id.btn10)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/brushsci.TTF"));
        ((Button) findViewById(R.id.btn12)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/castelar.TTF"));
        ((Button) findViewById(R.id.btn13)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/dancingScript-Regular.otf"));
        ((Button) findViewById(R.id.btn14)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forte.TTF"));
        ((Button) findViewById(R.id.btn15)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hugs & Kisses xoxo Demo.ttf"));
        ((Button) findViewById(R.id.btn17)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/magnet.TTF"));
        ((Button) findViewById(R.id.btn18)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/misteral.TTF"));
        ((Button) findViewById(R.id.btn19)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rage.TTF"));
        ((Button) findViewById(R.id.btn21)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/SCRIPTBL.TTF"));
        ((Button) findViewById(R.id.btn22)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/showg.TTF"));
        ((Button) findViewById(R.id.btn23)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Sofia-Regular.otf"));
        ((Button) findViewById(R.id.btn24)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ufonts.com_matura-mt-script-capitals.ttf"));
        ((Button) findViewById(R.id.btn25)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/VINERITC.TTF"));
        ((Button) findViewById(R.id.btn26)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/VIVALDII.TTF"));
        ((Button) findViewById(R.id.btn27)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/VLADIMIR.TTF"));
        ((Button) findViewById(R.id.btn28)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/harangton.TTF"));
        ((Button) findViewById(R.id.btn29)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/GIGI.TTF"));
        ((Button) findViewById(R.id.btn30)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Mathlete-Bulky.otf"));
        ((Button) findViewById(R.id.btn31)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/MTCORSVA.TTF"));
        ((Button) findViewById(R.id.btn32)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/NIAGENG.TTF"));
        ((Button) findViewById(R.id.btn33)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_BLAR.TTF"));
        ((Button) findViewById(R.id.btn34)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mtscriptcapitals.ttf"));
    }

    /**
     * Builds one horizontal row of frame thumbnails, count buttons with index 5 left out. A count of
     * 10 gives 9 buttons, and frameButtons[5] stays null. Any code that walks frameButtons has to
     * skip that slot. Button 0 starts highlighted to match the frame the layout shows first.
     */
    public void createFramesLayout(String namePrefix, int count) {
        // Both sides are 60 dp converted to pixels; at density 3.0 the width is 180 px and the
        // height (60 × 3.0 + 0.5) also truncates to 180. The width is truncated, while the height
        // adds 0.5 to round.
        int buttonWidth = (int) (60.0f * getResources().getDisplayMetrics().density);
        LinearLayout linearLayout = new LinearLayout(this);
        int buttonHeight = (int) ((60.0f * getResources().getDisplayMetrics().density) + 0.5f);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, buttonHeight));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The array has count slots, although only count − 1 buttons are created.
        this.frameButtons = new ImageButton[count];
        for (int index = 0; index < count; index++) {
            if (index != 5) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
                System.out.println("$$$$$$$$ i value " + index);
                this.frameButtons[index] = new ImageButton(this);
                this.frameButtons[index].setLayoutParams(layoutParams);
                this.frameButtons[index].setScaleType(ImageView.ScaleType.FIT_XY);
                this.frameButtons[index].setBackgroundColor(Color.TRANSPARENT);
                this.frameButtons[index].setPadding(5, 5, 5, 5);
                // The tag is what frameClickListener reads to pick the large frame, so the tag and
                // the thumbnail name both follow the loop index.
                this.frameButtons[index].setTag(index);
                // Ids 0 to count − 1 are given to these buttons.
                this.frameButtons[index].setId(index);
                // Thumbnail resource is namePrefix + (index + 1). For example, "nameartframes" and index = 0
                // give "nameartframes1". getIdentifier returns 0 when no such drawable exists.
                int thumbnailResId = getResources().getIdentifier(namePrefix + (index + 1), "drawable", getPackageName());
                System.out.println("jnrienrienrievgwnri" + namePrefix + (index + 1));
                if (index == 0) {
                    this.frameButtons[index].setBackgroundResource(R.drawable.transparent_bg);
                    this.frameButtons[index].setImageResource(thumbnailResId);
                } else {
                    this.frameButtons[index].setImageResource(thumbnailResId);
                }
                this.frameButtons[index].setOnClickListener(this.frameClickListener);
                linearLayout.addView(this.frameButtons[index]);
            }
        }
        // The finished row is the scroll view's only child, because onCreate clears it before
        // calling this method.
        this.framesScrollView.addView(linearLayout);
        this.framesScrollView.fullScroll(33);
        // Starts the row at its leftmost thumbnail.
        this.framesScrollView.smoothScrollTo(0, 0);
    }

    /**
     * Applies one formatting action to the current text sticker, chosen by the tapped view's id;
     * with no current sticker it does nothing. Alignment listeners and the underline button call
     * it, and onCreate calls it with the center button.
     */
    public void apply_format(View view) {
        if (this.currentTextSticker != null) {
            switch (view.getId()) {
                // Bold toggles on each call: on sets BOLD with the current typeface and fontStyle
                // 1, off sets NORMAL and fontStyle 0, with the button tint following.
                case R.id.bold:
                    if (!this.isBold) {
                        this.currentTextSticker.setFontFace(this.typeface, Typeface.BOLD);
                        this.fontStyle = 1;
                        this.boldButton.setColorFilter(getResources().getColor(R.color.selected_color));
                        this.isBold = true;
                        System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&& CASE 1");
                        return;
                    }
                    this.isBold = false;
                    this.currentTextSticker.setFontFace(this.typeface, Typeface.NORMAL);
                    this.fontStyle = 0;
                    this.boldButton.setColorFilter(getResources().getColor(R.color.sel_color));
                    System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&& CASE 2");
                    return;
                case R.id.center_align:
                    this.currentTextSticker.setText_Allignment(Gravity.CENTER);
                    return;
                case R.id.leftAlign:
                    this.currentTextSticker.setText_Allignment(Gravity.LEFT);
                    return;
                case R.id.right_align:
                    this.currentTextSticker.setText_Allignment(Gravity.RIGHT);
                    return;
                // Only adds the underline when the flag is off; the underline listener updates the
                // flag after this returns.
                case R.id.underline:
                    if (!this.underlined) {
                        this.currentTextSticker.setUnderline(this.underlineButton);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Sets the typeface for the tapped font button on the current text sticker and moves the
     * highlight to that button. Every case follows the same steps, so a new font needs its own
     * case with a matching asset path.
     */
    public void applyFonts(View view) {
        switch (view.getId()) {
            case R.id.btn1:
                // Typeface.createFromAsset loads the font file from the APK's assets folder.
                this.typeface = Typeface.createFromAsset(getAssets(), "fonts/ALGER.TTF");
                // fontStyle 1 keeps the text bold with the new font; any other value uses normal
                // style.
                if (this.fontStyle == 1) {
                    this.currentTextSticker.setFontFace(this.typeface, 1);
                } else {
                    this.currentTextSticker.setFontFace(this.typeface, 0);
                }
                // Clears the previous font button's highlight; the new button is highlighted after
                // the switch.
                if (this.lastFontButton != null) {
                    this.lastFontButton.setBackgroundResource(0);
                    break;
                }
                break;
            case R.id.btn10:
                this.typeface = Typeface.createFromAsset(getAssets(), "fonts/brushsci.TTF");
                if (this.fontStyle == 1) {
                    this.currentTextSticker.setFontFace(this.typeface, 1);
                } else {
                    this.currentTextSticker.setFontFace(this.typeface, 0);
                }
                if (this.lastFontButton != null) {
                    this.lastFontButton.setBackgroundResource(0);
                    break;
                }
                break;
            case R.id.btn12:
                this.typeface = Typeface.createFromAsset(getAssets(), "fonts/castelar.TTF");
                if (this.fontStyle == 1) {
                    this.currentTextSticker.setFontFace(this.typeface, 1);
                } else {
                    this.currentTextSticker.setFontFace(this.typeface, 0);
                }
                if (this.lastFontButton != null) {
                    this.lastFontButton.setBackgroundResource(0);
                    break;
                }
                break;
            case R.id.btn13:
                this.typeface = Typeface.createFromAsset(getAssets(), "fonts/dancingScript-Regular.otf");
                if (this.fontStyle == 1) {
                    this.currentTextSticker.setFontFace(this.typeface, 1);
                } else {
                    this.currentTextSticker.setFontFace(this.typeface, 0);
                }
                if (this.lastFontButton != null) {
                    this.lastFontButton.setBackgroundResource(0);
                    break;
                }
                break;
            case R.id.btn14:
                this.typeface = Typeface.createFromAsset(getAssets(), "fonts/forte.TTF");
                if (this.fontStyle == 1) {
                    this.currentTextSticker.setFontFace(this.typeface, 1);
                } else {
                    this.currentTextSticker.setFontFace(this.typeface, 0);
                }
                if (this.lastFontButton != null) {
                    this.lastFontButton.setBackgroundResource(0);
                    break;
                }
                break;
            case R.id.btn15:
                this.typeface = Typeface.createFromAsset(getAssets(), "fonts/Hugs & Kisses xoxo Demo.ttf");
                if (this.fontStyle == 1) {
                    this.currentTextSticker.setFontFace(this.typeface, 1);
                } else {
                    this.currentTextSticker.setFontFace(this.typeface, 0);
                }
                if (this.lastFontButton != null) {
                    this.lastFontButton.setBackgroundResource(0);
                    break;
                }
                break;
            case R.id.btn17:
                this.typeface = Typeface.createFromAsset(getAssets(), "fonts/magnet.TTF");
                if (this.fontStyle == 1) {
                    this.currentTextSticker.setFontFace(this.typeface, 1);
                } else {
                    this.currentTextSticker.setFontFace(this.typeface, 0);
                }
                if (this.lastFontButton != null) {
                    this.lastFontButton.setBackgroundResource(0);
                    break;
                }
                break;
            case R.id.btn18:
                this.typeface = Typeface.createFromAsset(getAssets(), "fonts/misteral.TTF");
                if (this.fontStyle == 1) {
                    this.currentTextSticker.setFontFace(this.typeface, 1);
                } else {
                    this.currentTextSticker.setFontFace(this.typeface, 0);
                }
                if (this.lastFontButton != null) {
                    this.lastFontButton.setBackgroundResource(0);
                    break;
                }
                break;
            case R.id.btn19:
                this.typeface = Typeface.createFromAsset(getAssets(), "fonts/rage.TTF");
                if (this.fontStyle == 1) {
                    this.currentTextSticker.setFontFace(this.typeface, 1);
                } else {
                    this.currentTextSticker.setFontFace(this.typeface, 0);
                }
                if (this.lastFontButton != null) {
                    this.lastFontButton.setBackgroundResource(0);
                    break;
                }
                break;
            case R.id.btn2:
                this.typeface = Typeface.createFromAsset(getAssets(), "fonts/arialbd.ttf");
                if (this.fontStyle == 1) {
                    this.currentTextSticker.setFontFace(this.typeface, 1);
                } else {
                    this.currentTextSticker.setFontFace(this.typeface, 0);
                }
                if (this.lastFontButton != null) {
                    this.lastFontButton.setBackgroundResource(0);
                    break;
                }
                break;
            case R.id.btn21:
                this.typeface = Typeface.createFromAsset(getAssets(), "fonts/SCRIPTBL.TTF");
                if (this.fontStyle == 1) {
                    this.currentTextSticker.setFontFace(this.typeface, 1);
                } else {
                    this.currentTextSticker.setFontFace(this.typeface, 0);
                }
                if (this.lastFontButton != null) {
                    this.lastFontButton.setBackgroundResource(0);
                    break;
                }
                break;
            case R.id.btn22:
                this.typeface = Typeface.createFromAsset(getAssets(), "fonts/showg.TTF");
                if (this.fontStyle == 1) {
                    this.currentTextSticker.setFontFace(this.typeface, 1);
                } else {
                    this.currentTextSticker.setFontFace(this.typeface, 0);
                }
                if (this.lastFontButton != null) {
                    this.lastFontButton.setBackgroundResource(0);
                    break;
                }
                break;
            case R.id.btn23:
                this.typeface = Typeface.createFromAsset(getAssets(), "fonts/Sofia-Regular.otf");
                if (this.fontStyle == 1) {
                    this.currentTextSticker.setFontFace(this.typeface, 1);
                } else {
                    this.currentTextSticker.setFontFace(this.typeface, 0);
                }
                if (this.lastFontButton != null) {
                    this.lastFontButton.setBackgroundResource(0);
                    break;
                }
                break;
            case R.id.btn24:
                this.typeface = Typeface.createFromAsset(getAssets(), "fonts/ufonts.com_matura-mt-script-capitals.ttf");
                if (this.fontStyle == 1) {
                    this.currentTextSticker.setFontFace(this.typeface, 1);
                } else {
                    this.currentTextSticker.setFontFace(this.typeface, 0);
                }
                if (this.lastFontButton != null) {
                    this.lastFontButton.setBackgroundResource(0);
                    break;
                }
                break;
            case R.id.btn25:
                this.typeface = Typeface.createFromAsset(getAssets(), "fonts/VINERITC.TTF");
                if (this.fontStyle == 1) {
                    this.currentTextSticker.setFontFace(this.typeface, 1);
                } else {
                    this.currentTextSticker.setFontFace(this.typeface, 0);
                }
                if (this.lastFontButton != null) {
                    this.lastFontButton.setBackgroundResource(0);
                    break;
                }
                break;
            case R.id.btn26:
                this.typeface = Typeface.createFromAsset(getAssets(), "fonts/VIVALDII.TTF");
                if (this.fontStyle == 1) {
                    this.currentTextSticker.setFontFace(this.typeface, 1);
                } else {
                    this.currentTextSticker.setFontFace(this.typeface, 0);
                }
                if (this.lastFontButton != null) {
                    this.lastFontButton.setBackgroundResource(0);
                    break;
                }
                break;
            case R.id.btn27:
                this.typeface = Typeface.createFromAsset(getAssets(), "fonts/VLADIMIR.TTF");
                if (this.fontStyle == 1) {
                    this.currentTextSticker.setFontFace(this.typeface, 1);
                } else {
                    this.currentTextSticker.setFontFace(this.typeface, 0);
                }
                if (this.lastFontButton != null) {
                    this.lastFontButton.setBackgroundResource(0);
                    break;
                }
                break;
            case R.id.btn28:
                this.typeface = Typeface.createFromAsset(getAssets(), "fonts/harangton.TTF");
                if (this.fontStyle == 1) {
                    this.currentTextSticker.setFontFace(this.typeface, 1);
                } else {
                    this.currentTextSticker.setFontFace(this.typeface, 0);
                }
                if (this.lastFontButton != null) {
                    this.lastFontButton.setBackgroundResource(0);
                    break;
                }
                break;
            case R.id.btn29:
                this.typeface = Typeface.createFromAsset(getAssets(), "fonts/GIGI.TTF");
                if (this.fontStyle == 1) {
                    this.currentTextSticker.setFontFace(this.typeface, 1);
                } else {
                    this.currentTextSticker.setFontFace(this.typeface, 0);
                }
                if (this.lastFontButton != null) {
                    this.lastFontButton.setBackgroundResource(0);
                    break;
                }
                break;
            case R.id.btn3:
                this.typeface = Typeface.createFromAsset(getAssets(), "fonts/arizonia_regular_0.ttf");
                if (this.fontStyle == 1) {
                    this.currentTextSticker.setFontFace(this.typeface, 1);
                } else {
                    this.currentTextSticker.setFontFace(this.typeface, 0);
                }
                if (this.lastFontButton != null) {
                    this.lastFontButton.setBackgroundResource(0);
                    break;
                }
                break;
            case R.id.btn30:
                this.typeface = Typeface.createFromAsset(getAssets(), "fonts/Mathlete-Bulky.otf");
                if (this.fontStyle == 1) {
                    this.currentTextSticker.setFontFace(this.typeface, 1);
                } else {
                    this.currentTextSticker.setFontFace(this.typeface, 0);
                }
                if (this.lastFontButton != null) {
                    this.lastFontButton.setBackgroundResource(0);
                    break;
                }
                break;
            case R.id.btn31:
                this.typeface = Typeface.createFromAsset(getAssets(), "fonts/MTCORSVA.TTF");
                if (this.fontStyle == 1) {
                    this.currentTextSticker.setFontFace(this.typeface, 1);
                } else {
                    this.currentTextSticker.setFontFace(this.typeface, 0);
                }
                if (this.lastFontButton != null) {
                    this.lastFontButton.setBackgroundResource(0);
                    break;
                }
                break;
            case R.id.btn32:
                this.typeface = Typeface.createFromAsset(getAssets(), "fonts/NIAGENG.TTF");
                if (this.fontStyle == 1) {
                    this.currentTextSticker.setFontFace(this.typeface, 1);
                } else {
                    this.currentTextSticker.setFontFace(this.typeface, 0);
                }
                if (this.lastFontButton != null) {
                    this.lastFontButton.setBackgroundResource(0);
                    break;
                }
                break;
            case R.id.btn33:
                this.typeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_BLAR.TTF");
                if (this.fontStyle == 1) {
                    this.currentTextSticker.setFontFace(this.typeface, 1);
                } else {
                    this.currentTextSticker.setFontFace(this.typeface, 0);
                }
                if (this.lastFontButton != null) {
                    this.lastFontButton.setBackgroundResource(0);
                    break;
                }
                break;
            case R.id.btn34:
                this.typeface = Typeface.createFromAsset(getAssets(), "fonts/mtscriptcapitals.ttf");
                if (this.fontStyle == 1) {
                    this.currentTextSticker.setFontFace(this.typeface, 1);
                } else {
                    this.currentTextSticker.setFontFace(this.typeface, 0);
                }
                if (this.lastFontButton != null) {
                    this.lastFontButton.setBackgroundResource(0);
                    break;
                }
                break;
            case R.id.btn4:
                this.typeface = Typeface.createFromAsset(getAssets(), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF");
                if (this.fontStyle == 1) {
                    this.currentTextSticker.setFontFace(this.typeface, 1);
                } else {
                    this.currentTextSticker.setFontFace(this.typeface, 0);
                }
                if (this.lastFontButton != null) {
                    this.lastFontButton.setBackgroundResource(0);
                    break;
                }
                break;
            case R.id.btn5:
                this.typeface = Typeface.createFromAsset(getAssets(), "fonts/BELL.TTF");
                if (this.fontStyle == 1) {
                    this.currentTextSticker.setFontFace(this.typeface, 1);
                } else {
                    this.currentTextSticker.setFontFace(this.typeface, 0);
                }
                if (this.lastFontButton != null) {
                    this.lastFontButton.setBackgroundResource(0);
                    break;
                }
                break;
            case R.id.btn6:
                this.typeface = Typeface.createFromAsset(getAssets(), "fonts/BELLB.TTF");
                if (this.fontStyle == 1) {
                    this.currentTextSticker.setFontFace(this.typeface, 1);
                } else {
                    this.currentTextSticker.setFontFace(this.typeface, 0);
                }
                if (this.lastFontButton != null) {
                    this.lastFontButton.setBackgroundResource(0);
                    break;
                }
                break;
            case R.id.btn7:
                this.typeface = Typeface.createFromAsset(getAssets(), "fonts/BELLI.TTF");
                if (this.fontStyle == 1) {
                    this.currentTextSticker.setFontFace(this.typeface, 1);
                } else {
                    this.currentTextSticker.setFontFace(this.typeface, 0);
                }
                if (this.lastFontButton != null) {
                    this.lastFontButton.setBackgroundResource(0);
                    break;
                }
                break;
            case R.id.btn8:
                this.typeface = Typeface.createFromAsset(getAssets(), "fonts/bernhc.TTF");
                if (this.fontStyle == 1) {
                    this.currentTextSticker.setFontFace(this.typeface, 1);
                } else {
                    this.currentTextSticker.setFontFace(this.typeface, 0);
                }
                if (this.lastFontButton != null) {
                    this.lastFontButton.setBackgroundResource(0);
                    break;
                }
                break;
            case R.id.btn9:
                this.typeface = Typeface.createFromAsset(getAssets(), "fonts/broadw.TTF");
                if (this.fontStyle == 1) {
                    this.currentTextSticker.setFontFace(this.typeface, 1);
                } else {
                    this.currentTextSticker.setFontFace(this.typeface, 0);
                }
                if (this.lastFontButton != null) {
                    this.lastFontButton.setBackgroundResource(0);
                    break;
                }
                break;
            // An unknown id returns before the highlight code, so lastFontButton is left as it
            // was.
            default:
                return;
        }
        // The cast to Button requires every font button in the layout to be a Button.
        this.lastFontButton = (Button) view;
        this.lastFontButton.setBackgroundResource(R.drawable.transparent_bg);
    }

    /**
     * Sets the current text sticker's text color from the tapped swatch and moves the round
     * highlight to it; with no text sticker nothing changes.
     */
    public void applycolor(View view) {
        if (this.currentTextSticker != null) {
            switch (view.getId()) {
                case R.id.color10:
                    // Color.argb takes alpha, red, green and blue from 0 to 255; alpha 255 makes
                    // the text fully opaque.
                    this.currentTextSticker.setTextColor(Color.argb(255, 198, 113, 113));
                    if (this.lastColorButton != null) {
                        this.lastColorButton.setBackgroundResource(0);
                        break;
                    }
                    break;
                case R.id.color11:
                    this.currentTextSticker.setTextColor(Color.argb(255, 255, 165, 0));
                    if (this.lastColorButton != null) {
                        this.lastColorButton.setBackgroundResource(0);
                        break;
                    }
                    break;
                case R.id.color12:
                    // Color.parseColor reads "#RRGGBB" hex; six digits give full opacity.
                    this.currentTextSticker.setTextColor(Color.parseColor("#2e9f83"));
                    if (this.lastColorButton != null) {
                        this.lastColorButton.setBackgroundResource(0);
                        break;
                    }
                    break;
                case R.id.color13:
                    this.currentTextSticker.setTextColor(Color.parseColor("#666633"));
                    if (this.lastColorButton != null) {
                        this.lastColorButton.setBackgroundResource(0);
                        break;
                    }
                    break;
                case R.id.color14:
                    this.currentTextSticker.setTextColor(Color.parseColor("#ffcc66"));
                    if (this.lastColorButton != null) {
                        this.lastColorButton.setBackgroundResource(0);
                        break;
                    }
                    break;
                case R.id.color15:
                    this.currentTextSticker.setTextColor(Color.parseColor("#006699"));
                    if (this.lastColorButton != null) {
                        this.lastColorButton.setBackgroundResource(0);
                        break;
                    }
                    break;
                case R.id.color17:
                    this.currentTextSticker.setTextColor(Color.parseColor("#f58996"));
                    if (this.lastColorButton != null) {
                        this.lastColorButton.setBackgroundResource(0);
                        break;
                    }
                    break;
                case R.id.color18:
                    this.currentTextSticker.setTextColor(Color.parseColor("#900c3e"));
                    if (this.lastColorButton != null) {
                        this.lastColorButton.setBackgroundResource(0);
                        break;
                    }
                    break;
                case R.id.color19:
                    this.currentTextSticker.setTextColor(Color.parseColor("#FFFFFF"));
                    if (this.lastColorButton != null) {
                        this.lastColorButton.setBackgroundResource(0);
                        break;
                    }
                    break;
                case R.id.color1_indian_red:
                    this.currentTextSticker.setTextColor(Color.parseColor("#000000"));
                    if (this.lastColorButton != null) {
                        this.lastColorButton.setBackgroundResource(0);
                        break;
                    }
                    break;
                case R.id.color2:
                    this.currentTextSticker.setTextColor(Color.argb(255, 255, 255, 0));
                    if (this.lastColorButton != null) {
                        this.lastColorButton.setBackgroundResource(0);
                        break;
                    }
                    break;
                case R.id.color20:
                    this.currentTextSticker.setTextColor(Color.argb(255, 176, 23, 31));
                    if (this.lastColorButton != null) {
                        this.lastColorButton.setBackgroundResource(0);
                        break;
                    }
                    break;
                case R.id.color3:
                    this.currentTextSticker.setTextColor(Color.argb(255, 255, 0, 0));
                    if (this.lastColorButton != null) {
                        this.lastColorButton.setBackgroundResource(0);
                        break;
                    }
                    break;
                case R.id.color4:
                    this.currentTextSticker.setTextColor(Color.argb(255, 0, 255, 255));
                    if (this.lastColorButton != null) {
                        this.lastColorButton.setBackgroundResource(0);
                        break;
                    }
                    break;
                case R.id.color5:
                    this.currentTextSticker.setTextColor(Color.parseColor("#1A37DF"));
                    if (this.lastColorButton != null) {
                        this.lastColorButton.setBackgroundResource(0);
                        break;
                    }
                    break;
                case R.id.color6:
                    this.currentTextSticker.setTextColor(Color.argb(255, 255, 0, 255));
                    if (this.lastColorButton != null) {
                        this.lastColorButton.setBackgroundResource(0);
                        break;
                    }
                    break;
                case R.id.color7:
                    this.currentTextSticker.setTextColor(Color.argb(255, 142, 56, 142));
                    if (this.lastColorButton != null) {
                        this.lastColorButton.setBackgroundResource(0);
                        break;
                    }
                    break;
                case R.id.color8:
                    this.currentTextSticker.setTextColor(Color.argb(255, 113, 113, 198));
                    if (this.lastColorButton != null) {
                        this.lastColorButton.setBackgroundResource(0);
                        break;
                    }
                    break;
                case R.id.color9:
                    this.currentTextSticker.setTextColor(Color.argb(255, 142, 142, 56));
                    if (this.lastColorButton != null) {
                        this.lastColorButton.setBackgroundResource(0);
                        break;
                    }
                    break;
                // An unknown id leaves the color and the highlight unchanged.
                default:
                    return;
            }
            // The cast requires every swatch that calls this method to be a CircleButton.
            this.lastColorButton = (CircleButton) view;
            this.lastColorButton.setBackgroundResource(R.drawable.circlebg);
        }
    }

    /**
     * Sets the shadow color from the tapped swatch while keeping the width from the shadow bar;
     * with width 25, any swatch calls setShadowColor(color, 25). The highlight moves the same way
     * as in applycolor.
     */
    public void applyShadowColor(View view) {
        if (this.currentTextSticker != null) {
            switch (view.getId()) {
                case R.id.shadow_color1:
                    this.currentTextSticker.setShadowColor(Color.WHITE, this.shadowWidth);
                    if (this.lastShadowButton != null) {
                        this.lastShadowButton.setBackgroundResource(0);
                        break;
                    }
                    break;
                case R.id.shadow_color10:
                    this.currentTextSticker.setShadowColor(Color.parseColor("#d50000"), this.shadowWidth);
                    if (this.lastShadowButton != null) {
                        this.lastShadowButton.setBackgroundResource(0);
                        break;
                    }
                    break;
                case R.id.shadow_color11:
                    this.currentTextSticker.setShadowColor(Color.parseColor("#18FFFF"), this.shadowWidth);
                    if (this.lastShadowButton != null) {
                        this.lastShadowButton.setBackgroundResource(0);
                        break;
                    }
                    break;
                case R.id.shadow_color12:
                    this.currentTextSticker.setShadowColor(Color.parseColor("#1E32F7"), this.shadowWidth);
                    if (this.lastShadowButton != null) {
                        this.lastShadowButton.setBackgroundResource(0);
                        break;
                    }
                    break;
                case R.id.shadow_color13:
                    this.currentTextSticker.setShadowColor(Color.parseColor("#BA68C8"), this.shadowWidth);
                    if (this.lastShadowButton != null) {
                        this.lastShadowButton.setBackgroundResource(0);
                        break;
                    }
                    break;
                case R.id.shadow_color14:
                    this.currentTextSticker.setShadowColor(Color.parseColor("#FF5722"), this.shadowWidth);
                    if (this.lastShadowButton != null) {
                        this.lastShadowButton.setBackgroundResource(0);
                        break;
                    }
                    break;
                case R.id.shadow_color15:
                    this.currentTextSticker.setShadowColor(Color.parseColor("#055008"), this.shadowWidth);
                    if (this.lastShadowButton != null) {
                        this.lastShadowButton.setBackgroundResource(0);
                        break;
                    }
                    break;
                case R.id.shadow_color2:
                    this.currentTextSticker.setShadowColor(Color.parseColor("#045392"), this.shadowWidth);
                    if (this.lastShadowButton != null) {
                        this.lastShadowButton.setBackgroundResource(0);
                        break;
                    }
                    break;
                case R.id.shadow_color3:
                    this.currentTextSticker.setShadowColor(Color.parseColor("#07AEC4"), this.shadowWidth);
                    if (this.lastShadowButton != null) {
                        this.lastShadowButton.setBackgroundResource(0);
                        break;
                    }
                    break;
                case R.id.shadow_color4:
                    this.currentTextSticker.setShadowColor(Color.parseColor("#000000"), this.shadowWidth);
                    if (this.lastShadowButton != null) {
                        this.lastShadowButton.setBackgroundResource(0);
                        break;
                    }
                    break;
                case R.id.shadow_color5:
                    this.currentTextSticker.setShadowColor(Color.parseColor("#CEB903"), this.shadowWidth);
                    if (this.lastShadowButton != null) {
                        this.lastShadowButton.setBackgroundResource(0);
                        break;
                    }
                    break;
                case R.id.shadow_color6:
                    this.currentTextSticker.setShadowColor(Color.parseColor("#043B66"), this.shadowWidth);
                    if (this.lastShadowButton != null) {
                        this.lastShadowButton.setBackgroundResource(0);
                        break;
                    }
                    break;
                case R.id.shadow_color7:
                    this.currentTextSticker.setShadowColor(Color.parseColor("#424242"), this.shadowWidth);
                    if (this.lastShadowButton != null) {
                        this.lastShadowButton.setBackgroundResource(0);
                        break;
                    }
                    break;
                case R.id.shadow_color8:
                    this.currentTextSticker.setShadowColor(Color.parseColor("#9E9E9E"), this.shadowWidth);
                    if (this.lastShadowButton != null) {
                        this.lastShadowButton.setBackgroundResource(0);
                        break;
                    }
                    break;
                case R.id.shadow_color9:
                    this.currentTextSticker.setShadowColor(Color.parseColor("#E91E63"), this.shadowWidth);
                    if (this.lastShadowButton != null) {
                        this.lastShadowButton.setBackgroundResource(0);
                        break;
                    }
                    break;
                default:
                    return;
            }
            // The highlighted shadow swatch is cleared by the shadow button's listener whenever
            // that button is tapped.
            this.lastShadowButton = (CircleButton) view;
            this.lastShadowButton.setBackgroundResource(R.drawable.circlebg);
        }
    }

    /**
     * Adds the image sticker named by the thumbnail's tag and highlights that thumbnail. With 10
     * stickers already placed it only shows a toast.
     */
    public void click(View view) {
        if (this.stickerViews.size() > 9) {
            Toast.makeText(this, "remove some stickers to add more stickers", Toast.LENGTH_SHORT).show();
            return;
        }
        // A tag of 7 gives the drawable "sticker_7"; a missing drawable gives an id of 0.
        int stickerNumber = Integer.parseInt(view.getTag().toString());
        System.out.println("############## index " + stickerNumber);
        addStickerView(getApplicationContext().getResources().getIdentifier("sticker_" + stickerNumber, "drawable", getApplicationContext().getPackageName()));
        if (this.lastStickerButton != null) {
            this.lastStickerButton.setBackgroundResource(0);
        }
        this.lastStickerButton = (ImageView) view;
        this.lastStickerButton.setBackgroundResource(R.drawable.transparent_bg);
    }

    /**
     * Creates an image sticker from a drawable id, wires its callbacks, adds it centered over the
     * whole canvas when fewer than 10 exist, and makes it the one being edited.
     */
    public String addStickerView(final int resId) {
        final StickerView1_nameart stickerView = new StickerView1_nameart(this);
        // The decoded bitmap replaces the previous stickerBitmap reference; only the most recent
        // one is recycled in onDestroy.
        this.stickerBitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), resId);
        stickerView.setBitmap(this.stickerBitmap);
        stickerView.setImageResource(resId);
        stickerView.setOperationListener(new StickerView1_nameart.OperationListener() {
            // Deletion removes the view from the canvas and from stickerViews, which frees one of
            // the 10 slots.
            public void onDeleteClick() {
                NameArtFrames.this.rootLayout.removeView(stickerView);
                NameArtFrames.this.stickerViews.remove(stickerView);
            }

            // Touching a sticker deselects the previous text and image stickers, closes the text
            // tools and makes this sticker the one in edit mode.
            public void onEdit(StickerView1_nameart editedView) {
                if (NameArtFrames.this.currentTextSticker != null) {
                    NameArtFrames.this.currentTextSticker.setControlItemsHidden(true);
                }
                if (NameArtFrames.this.currentSticker != null) {
                    NameArtFrames.this.currentSticker.setInEdit(false);
                }
                NameArtFrames.this.changeMainColors();
                NameArtFrames.this.hideTextLayouts();
                NameArtFrames.this.changeTextColor();
                NameArtFrames.this.textEditLayout.setVisibility(LinearLayout.INVISIBLE);
                NameArtFrames.this.currentSticker = editedView;
                editedView.setInEdit(true);
            }

            // Rotating switches edit mode to this sticker and brings its view in front of the
            // others on the canvas.
            public void onRotate(StickerView1_nameart rotatedView) {
                NameArtFrames.this.currentSticker.setInEdit(false);
                NameArtFrames.this.currentSticker = rotatedView;
                rotatedView.setInEdit(true);
                NameArtFrames.this.currentSticker.bringToFront();
            }

            // Moves the sticker to the end of stickerViews when it is not already last; the
            // on-screen views are not reordered here.
            public void onTop(StickerView1_nameart topView) {
                int index = NameArtFrames.this.stickerViews.indexOf(topView);
                if (index != NameArtFrames.this.stickerViews.size() - 1) {
                    StickerView1 removed = (StickerView1) NameArtFrames.this.stickerViews.remove(index);
                    ArrayList<View> arrayList = NameArtFrames.this.stickerViews;
                    arrayList.add(arrayList.size(), removed);
                }
            }

            public void onNext(StickerView1_nameart nextView) {
                System.out.println(" viewss" + resId);
            }
        });
        // Each sticker view fills the whole canvas, centered.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        System.out.println("#$$$%$#size" + this.stickerViews.size());
        // Same cap as click(): 9 or fewer existing stickers allows a tenth.
        if (this.stickerViews.size() <= 9) {
            this.rootLayout.addView(stickerView, layoutParams);
            this.stickerViews.add(stickerView);
        } else {
            Toast.makeText(this, "remove some stickers to add more stickers", Toast.LENGTH_SHORT).show();
        }
        setCurrentSticker(stickerView);
        return null;
    }

    /**
     * Makes the given sticker the only one in edit mode by turning edit mode off on the previous
     * one.
     */
    private void setCurrentSticker(StickerView1_nameart stickerView) {
        if (this.currentSticker != null) {
            this.currentSticker.setInEdit(false);
        }
        this.currentSticker = stickerView;
        stickerView.setInEdit(true);
    }

    /**
     * Creates a text sticker with default styling (BELL font, size 42, white, centered), makes it
     * current, syncs the toolbar, wires its callbacks and adds it to the canvas.
     */
    public void addTextSticker(String text) {
        if (this.currentTextSticker != null) {
            this.currentTextSticker.setControlItemsHidden(true);
        }
        final StickerTextView_nameart stickerTextView = new StickerTextView_nameart(this);
        stickerTextView.setText(text);
        this.typeface = Typeface.createFromAsset(getAssets(), "fonts/BELL.TTF");
        stickerTextView.setFontFace(this.typeface, Typeface.NORMAL);
        // opacitySeekBar's and shadowSeekBar's listeners apply progress changes to whichever
        // sticker is current, so none is current while both bars are reset to 0.
        this.currentTextSticker = null;
        this.opacitySeekBar.setProgress(0);
        // The starting "Type Text Here" sticker gets a black shadow of width 40; any other text
        // gets width 0.
        if (text.equals("Type Text Here")) {
            stickerTextView.setShadowColor(Color.BLACK, 40);
        } else {
            stickerTextView.setShadowColor(Color.BLACK, 0);
        }
        stickerTextView.setTextSize(42.0f);
        stickerTextView.setFontFace(this.typeface, Typeface.NORMAL);
        stickerTextView.setTextColor(Color.WHITE);
        stickerTextView.setAllignmentIntValue(2);
        // Copies the new sticker's shadow values so later color picks in applyShadowColor keep its
        // width.
        this.shadowColor = stickerTextView.getShadowColor();
        this.shadowWidth = stickerTextView.getShadowWidth();
        this.shadowSeekBar.setProgress(0);
        // Must come before AlignmentsSetOriginal, which reads the alignment code from
        // currentTextSticker.
        this.currentTextSticker = stickerTextView;
        AlignmentsSetOriginal();
        this.currentTextSticker.setAllignmentIntValue(2);
        stickerTextView.setOperationListener(new StickerView_nameart.OperationListener() {
            // Deletion removes the view from the canvas, closes the text tools and resets their
            // highlights.
            public void onDelete() {
                NameArtFrames.this.hideTextLayouts();
                NameArtFrames.this.changeMainColors();
                NameArtFrames.this.rootLayout.removeView(stickerTextView);
                NameArtFrames.this.textStickerButton.setColorFilter(NameArtFrames.this.getResources().getColor(R.color.sel_color));
                NameArtFrames.this.textStickerText.setTextColor(NameArtFrames.this.getResources().getColor(R.color.sel_color));
                NameArtFrames.this.textEditLayout.setVisibility(LinearLayout.INVISIBLE);
                NameArtFrames.this.textEditLayout.startAnimation(NameArtFrames.this.slideDownAnimation);
                NameArtFrames.this.AlignmentsSetOriginal();
            }

            // A click on the sticker opens the shared edit dialog aimed at this sticker.
            @RequiresApi(api = 21)
            public void onClick(MotionEvent motionEvent) {
                NameArtFrames.this.dialogWindow.setUpdateText(stickerTextView);
                NameArtFrames.this.dialogWindow.show();
            }

            // Moves this sticker to the end of textStickers when it is not already last; the
            // views' drawing order is unchanged.
            public void onTop(View.OnTouchListener listener) {
                int index = NameArtFrames.this.textStickers.indexOf(stickerTextView);
                if (index != NameArtFrames.this.textStickers.size() - 1) {
                    StickerTextView_nameart removed = (StickerTextView_nameart) NameArtFrames.this.textStickers.remove(index);
                    ArrayList<View> arrayList = NameArtFrames.this.textStickers;
                    arrayList.add(arrayList.size(), removed);
                }
            }

            // Selecting a sticker makes it current: the frame row closes, the text toolbar opens,
            // typeface and dialog target follow this sticker, and AlignmentsSetOriginal syncs the
            // alignment, bold and underline buttons.
            @RequiresApi(api = 21)
            public void onEdit(View.OnTouchListener listener) {
                if (NameArtFrames.this.currentSticker != null) {
                    NameArtFrames.this.currentSticker.setInEdit(false);
                }
                if (NameArtFrames.this.currentTextSticker != null) {
                    NameArtFrames.this.currentTextSticker.setControlItemsHidden(true);
                }
                NameArtFrames.this.framesScrollView.setVisibility(HorizontalScrollView.INVISIBLE);
                NameArtFrames.this.textEditLayout.setVisibility(LinearLayout.VISIBLE);
                NameArtFrames.this.changeMainColors();
                NameArtFrames.this.currentTextSticker = stickerTextView;
                NameArtFrames.this.typeface = NameArtFrames.this.currentTextSticker.getFontType();
                NameArtFrames.this.dialogWindow.setUpdateText(stickerTextView);
                NameArtFrames.this.textStickerButton.setColorFilter(NameArtFrames.this.getResources().getColor(R.color.selected_color));
                NameArtFrames.this.textStickerText.setTextColor(NameArtFrames.this.getResources().getColor(R.color.selected_color));
                NameArtFrames.this.textEditLayout.setVisibility(LinearLayout.VISIBLE);
                NameArtFrames.this.currentTextSticker.setControlItemsHidden(false);
                NameArtFrames.this.AlignmentsSetOriginal();
            }
        });
        // Fixed 500 × 300 pixel box, centered.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(500, 300);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // The sticker is listed and then added as a child of rootLayout, so it is drawn into saved
        // images.
        this.textStickers.add(stickerTextView);
        this.rootLayout.addView(stickerTextView, layoutParams);
    }

    /**
     * Opens the shared edit dialog on the current text sticker.
     */
    @RequiresApi(api = 21)
    public void showTextForEdit() {
        this.dialogWindow.setUpdateText(this.currentTextSticker);
        this.dialogWindow.show();
    }

    /**
     * Restores the normal tint on the five text-tool buttons and labels and removes the font
     * button highlight. Panel handlers call it before highlighting their own button.
     */
    public void changeTextColor() {
        if (this.lastFontButton != null) {
            this.lastFontButton.setBackgroundResource(0);
        }
        this.alignmentText.setTextColor(getResources().getColor(R.color.sel_color));
        this.colorText.setTextColor(getResources().getColor(R.color.sel_color));
        this.fontText.setTextColor(getResources().getColor(R.color.sel_color));
        this.opacityText.setTextColor(getResources().getColor(R.color.sel_color));
        this.shadowText.setTextColor(getResources().getColor(R.color.sel_color));
        this.shadowButton.setColorFilter(getResources().getColor(R.color.sel_color));
        this.fontButton.setColorFilter(getResources().getColor(R.color.sel_color));
        this.alignmentButton.setColorFilter(getResources().getColor(R.color.sel_color));
        this.colorButton.setColorFilter(getResources().getColor(R.color.sel_color));
        this.opacityButton.setColorFilter(getResources().getColor(R.color.sel_color));
    }

    /**
     * Resets the three main toolbar buttons, hides the text sticker's controls and takes the image
     * sticker out of edit mode. The text-sticker label is set to black, while the other two labels
     * use sel_color.
     */
    public void changeMainColors() {
        this.framesButton.setColorFilter(getResources().getColor(R.color.sel_color));
        this.framesText.setTextColor(getResources().getColor(R.color.sel_color));
        this.textStickerButton.setColorFilter(getResources().getColor(R.color.sel_color));
        this.textStickerText.setTextColor(Color.BLACK);
        this.stickersButton.setColorFilter(getResources().getColor(R.color.sel_color));
        this.stickersText.setTextColor(getResources().getColor(R.color.sel_color));
        if (this.currentTextSticker != null) {
            this.currentTextSticker.setControlItemsHidden(true);
        }
        if (this.currentSticker != null) {
            this.currentSticker.setInEdit(false);
        }
    }

    /**
     * Hides all six text-tool panels; the shadow width bar and the shadow color row are hidden
     * separately.
     */
    public void hideTextLayouts() {
        this.shadowColorScroll.setVisibility(HorizontalScrollView.INVISIBLE);
        this.fontScroll.setVisibility(HorizontalScrollView.INVISIBLE);
        this.formatAlignmentLayout.setVisibility(LinearLayout.INVISIBLE);
        this.colorScroll.setVisibility(HorizontalScrollView.INVISIBLE);
        this.opacityLayout.setVisibility(RelativeLayout.INVISIBLE);
        this.shadowLayout.setVisibility(RelativeLayout.INVISIBLE);
    }

    /**
     * Syncs the alignment, underline and bold buttons with the current text sticker. The alignment
     * code 1 lights right, 2 center and 3 left; 0 or any other value leaves all three plain.
     */
    public void AlignmentsSetOriginal() {
        this.rightAlignButton.setColorFilter(getResources().getColor(R.color.sel_color));
        this.centerAlignButton.setColorFilter(getResources().getColor(R.color.sel_color));
        this.leftAlignButton.setColorFilter(getResources().getColor(R.color.sel_color));
        int allignmentIntValue = this.currentTextSticker.getAllignmentIntValue();
        System.out.println("getting align val" + allignmentIntValue);
        if (allignmentIntValue != 0) {
            switch (allignmentIntValue) {
                case 1:
                    this.rightAlignButton.setColorFilter(getResources().getColor(R.color.selected_color));
                    break;
                case 2:
                    this.centerAlignButton.setColorFilter(getResources().getColor(R.color.selected_color));
                    break;
                case 3:
                    this.leftAlignButton.setColorFilter(getResources().getColor(R.color.selected_color));
                    break;
                default:
                    this.rightAlignButton.setColorFilter(getResources().getColor(R.color.sel_color));
                    this.centerAlignButton.setColorFilter(getResources().getColor(R.color.sel_color));
                    this.leftAlignButton.setColorFilter(getResources().getColor(R.color.sel_color));
                    break;
            }
        }
        if (this.currentTextSticker != null) {
            // The toolbar's typeface follows the sticker, so a later bold toggle reapplies that
            // sticker's font.
            this.typeface = this.currentTextSticker.getTypefaceFonts();
            // An underline value of 0 from the sticker lights the underline button; any other
            // value dims it.
            if (this.currentTextSticker.getUnderlineFind() == 0) {
                this.underlineButton.setColorFilter(getResources().getColor(R.color.selected_color));
            } else {
                this.underlineButton.setColorFilter(getResources().getColor(R.color.sel_color));
            }
            // A true result from getFonttype lights the bold button.
            if (this.currentTextSticker.getFonttype()) {
                this.boldButton.setColorFilter(getResources().getColor(R.color.selected_color));
            } else {
                this.boldButton.setColorFilter(getResources().getColor(R.color.sel_color));
            }
        }
    }

    /**
     * Resets all seven sticker tabs to a black label with no icon background; onPageSelected then
     * colors the selected tab.
     */
    public void scrollChangeColors() {
        this.celebrationIcon.setBackgroundResource(0);
        this.celebrationText.setTextColor(Color.BLACK);
        this.coupleIcon.setBackgroundResource(0);
        this.coupleText.setTextColor(Color.BLACK);
        this.featherIcon.setBackgroundResource(0);
        this.featherText.setTextColor(Color.BLACK);
        this.frameIcon.setBackgroundResource(0);
        this.frameText.setTextColor(Color.BLACK);
        this.lineIcon.setBackgroundResource(0);
        this.lineText.setTextColor(Color.BLACK);
        this.loveIcon.setBackgroundResource(0);
        this.loveText.setTextColor(Color.BLACK);
        this.othersIcon.setBackgroundResource(0);
        this.othersText.setTextColor(Color.BLACK);
    }

    /**
     * Called with a drawable id from the sticker picker pages. It closes the picker and adds the
     * sticker unless 10 are already placed.
     */
    @Override
    public void someEvent_nameart(int resId) {
        this.stickerScrollLayout.setVisibility(RelativeLayout.INVISIBLE);
        if (this.stickerViews.size() <= 9) {
            addStickerView(resId);
        } else {
            Toast.makeText(this, "Please remove some stickers to add new stickers", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inflates one custom view per tab, 0 to 6 in addTabs order. getTabAt only has tabs after
     * setupWithViewPager, so this must run after it. Tab 0 starts in selected_color to match the
     * first page.
     */
    public void setupTabIcons() {
        View celebrationTab = getLayoutInflater().inflate(R.layout.tab_layout, null);
        this.celebrationIcon = celebrationTab.findViewById(R.id.imageViewTab);
        this.celebrationIcon.setImageResource(R.drawable.celebration);
        this.celebrationText = celebrationTab.findViewById(R.id.textViewTab);
        this.celebrationText.setText("Celebration");
        this.celebrationText.setTextColor(getResources().getColor(R.color.selected_color));
        this.tabLayout.getTabAt(0).setCustomView(celebrationTab);
        View coupleTab = getLayoutInflater().inflate(R.layout.tab_layout, null);
        this.coupleIcon = coupleTab.findViewById(R.id.imageViewTab);
        this.coupleIcon.setImageResource(R.drawable.couple);
        this.coupleText = coupleTab.findViewById(R.id.textViewTab);
        this.coupleText.setText("Couple");
        this.coupleText.setTextColor(Color.BLACK);
        this.tabLayout.getTabAt(1).setCustomView(coupleTab);
        View featherTab = getLayoutInflater().inflate(R.layout.tab_layout, null);
        this.featherIcon = featherTab.findViewById(R.id.imageViewTab);
        this.featherIcon.setImageResource(R.drawable.feather);
        this.featherText = featherTab.findViewById(R.id.textViewTab);
        this.featherText.setText("Feather");
        this.featherText.setTextColor(Color.BLACK);
        this.tabLayout.getTabAt(2).setCustomView(featherTab);
        View frameTab = getLayoutInflater().inflate(R.layout.tab_layout, null);
        this.frameIcon = frameTab.findViewById(R.id.imageViewTab);
        this.frameIcon.setImageResource(R.drawable.frame);
        this.frameText = frameTab.findViewById(R.id.textViewTab);
        this.frameText.setText("Frame");
        this.frameText.setTextColor(Color.BLACK);
        this.tabLayout.getTabAt(3).setCustomView(frameTab);
        View lineTab = getLayoutInflater().inflate(R.layout.tab_layout, null);
        this.lineIcon = lineTab.findViewById(R.id.imageViewTab);
        this.lineIcon.setImageResource(R.drawable.line);
        this.lineText = lineTab.findViewById(R.id.textViewTab);
        this.lineText.setText("Line");
        this.lineText.setTextColor(Color.BLACK);
        this.tabLayout.getTabAt(4).setCustomView(lineTab);
        View loveTab = getLayoutInflater().inflate(R.layout.tab_layout, null);
        this.loveIcon = loveTab.findViewById(R.id.imageViewTab);
        this.loveIcon.setImageResource(R.drawable.love);
        this.loveText = loveTab.findViewById(R.id.textViewTab);
        this.loveText.setText("Love");
        this.loveText.setTextColor(Color.BLACK);
        this.tabLayout.getTabAt(5).setCustomView(loveTab);
        View othersTab = getLayoutInflater().inflate(R.layout.tab_layout, null);
        this.othersIcon = othersTab.findViewById(R.id.imageViewTab);
        this.othersIcon.setImageResource(R.drawable.object);
        this.othersText = othersTab.findViewById(R.id.textViewTab);
        this.othersText.setText("Others");
        this.othersText.setTextColor(Color.BLACK);
        this.tabLayout.getTabAt(6).setCustomView(othersTab);
    }

    /**
     * Recycles the last sticker bitmap, requests a garbage collection, and deletes the app's cache
     * directory.
     */
    public void onDestroy() {
        super.onDestroy();
        if (this.stickerBitmap != null) {
            this.stickerBitmap.recycle();
            this.stickerBitmap = null;
        }
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        deleteCache(this);
        freeMemory();
    }

    /**
     * Removes the cache directory and everything in it; any exception is ignored.
     */
    public void deleteCache(Context context) {
        try {
            deleteDir(context.getCacheDir());
        } catch (Exception e) {
        }
    }

    /**
     * Deletes a file or a directory tree depth first. It stops and returns false at the first
     * child that cannot be deleted, and returns false for null or for a path that is neither a
     * file nor a directory.
     */
    public boolean deleteDir(File file) {
        if (file != null && file.isDirectory()) {
            String[] list = file.list();
            for (int i = 0; i < list.length; i++) {
                if (!deleteDir(new File(file, list[i]))) {
                    return false;
                }
            }
            return file.delete();
        } else if (file == null || !file.isFile()) {
            return false;
        } else {
            return file.delete();
        }
    }

    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * True only when the top task's top activity belongs to another package. An empty task list
     * gives false, and so does any exception.
     */
    public boolean isApplicationSentToBackground(Context context) {
        try {
            List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
            return !runningTasks.isEmpty() && !runningTasks.get(0).topActivity.getPackageName().equals(context.getPackageName());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Inserts the PNG bytes as a new row through a fresh MyDataBase connection, closing it on both
     * paths. Returns true on success and false on any exception.
     */
    public Boolean saveImageInDB(byte[] imageBytes) {
        try {
            this.database = new MyDataBase(this);
            this.database.open();
            this.database.InsertImages(imageBytes);
            this.database.Close();
            return true;
        } catch (Exception e) {
            this.database.Close();
            return false;
        }
    }

    /**
     * Pager adapter backed by two parallel lists, so a page and its title share an index.
     */
    public static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        public Fragment getItem(int position) {
            return this.mFragmentList.get(position);
        }

        public int getCount() {
            return this.mFragmentList.size();
        }

        /**
         * Adds the page and its title together, which keeps both lists the same length.
         */
        public void addFrag(Fragment fragment, String title) {
            this.mFragmentList.add(fragment);
            this.mFragmentTitleList.add(title);
        }

        /**
         * The title at the page's index; TabLayout.setupWithViewPager uses these titles when it
         * creates the tabs.
         */
        public CharSequence getPageTitle(int position) {
            return this.mFragmentTitleList.get(position);
        }
    }
}
