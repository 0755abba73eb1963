/*
 * Checks SaveActivity under Robolectric with native graphics: sharing and wallpaper for a picture
 * saved by Calligrapher, the rate dialog and the native ad, the watermark removed only after a
 * rewarded ad, and the toasts for missing apps. The static interstitialAd is cleared before each
 * test and test fill is reset after, so ad state does not leak between tests. Most tests open the
 * screen through open, which writes solid-colour PNGs into a fresh temporary folder and passes
 * their locations as intent extras.
 */
package com.dalladex.calligraphyfontapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void noAdWaiting() {
        FullscreenAd.interstitialAd = null;
    }

    @After
    public void adsFailAgain() {
        MobileAds.setTestFill(false);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes a 20x20 solid PNG and returns the same file, so it can be used inline while the
     * intent is built.
     */
    private File png(File file, int colour) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Opens SaveActivity as a screen that saved a red picture does; "calligrapher" also leaves a blue copy
     * without the watermark.
     */
    private SaveActivity open(String from) throws Exception {
        // A fresh folder on each call keeps every opened screen's files apart.
        File dir = folder.newFolder();
        // SaveActivity is expected to find the copy without watermark as temp_img.png in the
        // folder named by without_watermark.
        png(new File(dir, "temp_img.png"), Color.BLUE);
        // image carries the red picture's file URI as a string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaveActivity.class)
                .putExtra("getActivity", from)
                .putExtra("image", Uri.fromFile(png(new File(dir, "saved.png"), Color.RED)).toString())
                .putExtra("without_watermark", dir.getPath());
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class, intent).setup().get();
        idle();
        return save;
    }

    @Test
    public void aPictureSavedByCalligrapherIsSharedAndSetAsWallpaper() throws Exception {
        Calligrapher calligrapher = Robolectric.buildActivity(Calligrapher.class).setup().get();
        calligrapher.findViewById(R.id.saveimage).performClick();
        // Advances the main looper's clock by one second, running posted work due by then, before
        // the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent saved = shadowOf(calligrapher).getNextStartedActivity();
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class, saved).setup().get();
        idle();

        save.findViewById(R.id.share).performClick();
        // Sharing starts a chooser that wraps the real share intent, whose stream must be the
        // saved image URI.
        Intent chooser = shadowOf(save).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(saved.getStringExtra("image"), share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        save.findViewById(R.id.wallpaper).performClick();
        // The wallpaper that was set must equal the saved image, decoded, pixel for pixel.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(save)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        try (InputStream in = save.getContentResolver().openInputStream(Uri.parse(saved.getStringExtra("image")))) {
            assertTrue(wallpaper.sameAs(BitmapFactory.decodeStream(in)));
        }
    }

    @Test
    public void theRateDialogShowsUntilRateNowStoresTheFlag() throws Exception {
        SaveActivity first = open("nameart");
        // The rate dialog shows on the first open.
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.rate_now).performClick();
        idle();
        assertFalse(rate.isShowing());
        // Rate now opens this app's market page.
        assertEquals("market://details?id=" + first.getPackageName(),
                shadowOf(first).getNextStartedActivity().getDataString());
        // The native ad asked for on closing is not served: the frame picture stays.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.card_view).getVisibility());

        // Test fill is on for the second open, so its native ad can load.
        MobileAds.setTestFill(true);
        SaveActivity second = open("nameart");
        // No new dialog: the latest is still the one from the first open, since rate now stored
        // the flag.
        assertSame(rate, ShadowDialog.getLatestDialog());
        FrameLayout placeholder = second.findViewById(R.id.fl_adplaceholder);
        TextView headline = placeholder.findViewById(R.id.ad_headline);
        // The served native ad's headline shows the sharescreennativead string.
        assertEquals(second.getString(R.string.sharescreennativead), headline.getText().toString());
    }

    @Test
    public void theWatermarkGoesOnlyAfterTheReward() throws Exception {
        // Opened as calligrapher, so a blue copy without watermark exists.
        SaveActivity save = open("calligrapher");
        View watermark = save.findViewById(R.id.watermark_lay);
        // removewatermark opens the prompt; yes_save without fill only gives the toast.
        save.findViewById(R.id.removewatermark).performClick();
        save.findViewById(R.id.yes_save).performClick();
        assertEquals("There is no ad,Please try later", ShadowToast.getTextOfLatestToast());

        MobileAds.setTestFill(true);
        // With fill on: one tap and an idle, then a second tap; the watermark is still visible
        // right after that tap and gone only after the next idle.
        save.findViewById(R.id.yes_save).performClick();
        idle();
        save.findViewById(R.id.yes_save).performClick();
        assertEquals(View.VISIBLE, watermark.getVisibility());
        idle();
        assertEquals(View.GONE, watermark.getVisibility());
        ImageView shown = save.findViewById(R.id.outputimage);
        // The shown image is now the blue copy without watermark, not the red picture.
        assertEquals(Color.BLUE, ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void aMissingAppGivesTheToast() throws Exception {
        SaveActivity save = open("nameart");
        // Neither app is installed under Robolectric, so each tap gives its own toast.
        save.findViewById(R.id.instagram).performClick();
        assertEquals("Instagram not installed ,please try later", ShadowToast.getTextOfLatestToast());
        save.findViewById(R.id.facebook).performClick();
        assertEquals("Facebook app is not installed", ShadowToast.getTextOfLatestToast());
    }
}
