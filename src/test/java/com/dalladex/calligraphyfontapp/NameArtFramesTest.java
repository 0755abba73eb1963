/*
 * Exercises NameArtFrames under Robolectric with native graphics: frames, text and image stickers,
 * saving to SaveActivity and the database, the back-button states, bold and underline toggles, the
 * sticker limit and touch order, and the rewarded and interstitial ads switched on through
 * MobileAds.setTestFill. Screens are built either from the home tile's intent or directly, and the
 * main looper is drained after building before any view is checked. idleUntil polls with real
 * sleeps for results that come from other threads. Tests that turn test fill on turn it off in
 * finally, so later tests see ads fail again.
 */
package com.dalladex.calligraphyfontapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NameArtFramesTest {

    static NameArtFrames openFromHome() {
        // MainActivity reads this property when it is built, so it is set first.
        System.setProperty("promo.server", "127.0.0.1:9");
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted so the tile opens NameArtFrames directly.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.nameartedit).performClick();
        NameArtFrames art = Robolectric.buildActivity(NameArtFrames.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return art;
    }

    @Test
    public void frameTextAndImageStickersAreSavedAndShown() throws Exception {
        NameArtFrames art = openFromHome();
        // The button at index 2 of frameButtons is expected to show nameartframes_3.
        art.frameButtons[2].performClick();
        assertEquals(R.drawable.nameartframes_3, shadowOf(art.frameImage.getDrawable()).getCreatedFromResId());

        // A new text sticker becomes currentTextSticker; its iv_edit handle opens dialogWindow,
        // whose positive button applies the typed text.
        art.textStickerButton.performClick();
        StickerTextView_nameart sticker = art.currentTextSticker;
        sticker.findViewWithTag("iv_edit").performClick();
        art.dialogWindow.editText.setText("Anna");
        art.dialogWindow.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Anna", sticker.getText());

        art.stickersButton.performClick();
        // Page 5 of the sticker pager; idling lets its fragment be created before its grid is
        // read.
        art.viewPager.setCurrentItem(5);
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = ((Stickers_nameart) ((NameArtFrames.ViewPagerAdapter) art.viewPager.getAdapter()).getItem(5)).gridView;
        grid.performItemClick(null, 2, 2);
        // Picking a sticker hides the picker and adds exactly one image sticker.
        assertEquals(View.INVISIBLE, art.stickerScrollLayout.getVisibility());
        assertEquals(1, art.stickerViews.size());

        art.saveButton.performClick();
        // idleUntil gives up silently after about 5 s; the next line fails if nothing was started
        // by then.
        idleUntil(() -> shadowOf(art).peekNextStartedActivity() != null);
        Intent save = shadowOf(art).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), save.getComponent().getClassName());
        assertEquals("nameart", save.getStringExtra("getActivity"));
        SaveActivity saved = Robolectric.buildActivity(SaveActivity.class, save).setup().get();
        // The picture handed to SaveActivity is D_Width wide.
        assertEquals(NameArtFrames.D_Width, saved.originalBitmap.getWidth());

        // The same picture is also stored as a PNG blob in column 1 of the only database row;
        // decoded, it must match SaveActivity's bitmap pixel for pixel.
        MyDataBase database = new MyDataBase(art);
        Cursor rows = database.getAllData();
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        byte[] png = rows.getBlob(1);
        assertTrue(BitmapFactory.decodeByteArray(png, 0, png.length).sameAs(saved.originalBitmap));
        rows.close();
        database.Close();
    }

    static NameArtFrames start() {
        NameArtFrames art = Robolectric.buildActivity(NameArtFrames.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return art;
    }

    /** The save writes on a worker thread, then goes on on the main thread. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of 50 ms, about 5 s; unlike MainActivityTest's waitFor it does not
        // assert, so callers check the result themselves.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Sends one synthetic touch at view-relative coordinates, with down time and event time both
     * now and meta state 0.
     */
    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void atMostTenImageStickers() {
        NameArtFrames art = start();
        // The thumbnail tagged "1" is found anywhere under the content view; each click on it is
        // meant to add one image sticker.
        View thumbnail = art.findViewById(android.R.id.content).findViewWithTag("1");
        // Eleven taps: ten stickers are accepted, and the eleventh only shows the toast.
        for (int i = 0; i < 11; i++) {
            thumbnail.performClick();
        }
        assertEquals(10, art.stickerViews.size());
        assertEquals("remove some stickers to add more stickers", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesThePickerThenOpensAndClosesTheExitPrompt() {
        NameArtFrames art = start();
        // The first back closes the open picker without showing the exit prompt; the second shows
        // the prompt, the third hides it, and the screen never finishes.
        art.stickersButton.performClick();
        art.onBackPressed();
        assertEquals(View.INVISIBLE, art.stickerScrollLayout.getVisibility());
        assertEquals(View.INVISIBLE, art.exitLayout.getVisibility());
        art.onBackPressed();
        assertEquals(View.VISIBLE, art.exitLayout.getVisibility());
        art.onBackPressed();
        assertEquals(View.INVISIBLE, art.exitLayout.getVisibility());
        assertFalse(art.isFinishing());
    }

    @Test
    public void boldAndUnderlineToggle() {
        NameArtFrames art = start();
        StickerTextView_nameart text = art.currentTextSticker;
        // ALGER's placeholder is a regular face (BELL's, the default, is a bold one).
        art.findViewById(R.id.btn1).performClick();
        // Snapshot of the bold button before bold is on, compared pixel by pixel below.
        Bitmap plain = CalligrapherTest.picture(art.boldButton);
        art.boldButton.performClick();
        assertTrue(text.getFonttype());
        // The button shows that bold is on.
        assertFalse(plain.sameAs(CalligrapherTest.picture(art.boldButton)));
        art.boldButton.performClick();
        assertFalse(text.getFonttype());
        // getUnderlineFind goes to 0 after the first tap and back to 1 after the second.
        art.underlineButton.performClick();
        assertEquals(0, text.getUnderlineFind());
        art.underlineButton.performClick();
        assertEquals(1, text.getUnderlineFind());
        // The underline toggles alone; the text stays anti-aliased.
        assertTrue(((TextView) text.getMainView()).getPaint().isAntiAlias());
    }

    @Test
    public void aNewTextStickerLeavesThePreviousOnesSizeAndShadow() {
        NameArtFrames art = start();
        StickerTextView_nameart first = art.currentTextSticker;
        // Opacity and shadow are set while the first sticker is current.
        art.opacitySeekBar.setProgress(30);
        art.shadowSeekBar.setProgress(12);
        float size = first.getTextSixe();
        art.textStickerButton.performClick();
        assertNotSame(first, art.currentTextSticker);
        assertEquals(size, first.getTextSixe(), 0f);
        // The first sticker keeps the shadow width of 12 it got while it was current.
        assertEquals(12, first.getShadowWidth());
    }

    @Test
    public void switchingFontKeepsBold() {
        NameArtFrames art = start();
        // Bold is turned on before the font is switched with btn1.
        art.boldButton.performClick();
        art.findViewById(R.id.btn1).performClick();
        // The face itself is not bold: bold stays as a flag on the sticker, which holds the very
        // same typeface object as the screen.
        assertFalse(art.typeface.isBold());
        assertTrue(art.currentTextSticker.getFonttype());
        assertSame(art.typeface, art.currentTextSticker.getTypefaceFonts());
    }

    @Test
    public void touchingAStickerThatIsNotLastMakesItCurrentAndLast() {
        NameArtFrames art = start();
        // Two image stickers, from thumbnails 1 and 2; the touches below expect both at the point
        // c.
        art.findViewById(android.R.id.content).findViewWithTag("1").performClick();
        art.findViewById(android.R.id.content).findViewWithTag("2").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View first = art.stickerViews.get(0);
        // c is used for both x and y: half of D_Width.
        float c = NameArtFrames.D_Width / 2f;
        // The second sticker lies over the first: drag it aside, then touch the first.
        touch(art.rootLayout, MotionEvent.ACTION_DOWN, c, c);
        touch(art.rootLayout, MotionEvent.ACTION_MOVE, c + 100, c);
        touch(art.rootLayout, MotionEvent.ACTION_UP, c + 100, c);
        touch(art.rootLayout, MotionEvent.ACTION_DOWN, c, c);
        touch(art.rootLayout, MotionEvent.ACTION_UP, c, c);
        // The touched sticker becomes currentSticker and moves to the end of stickerViews, the top
        // of the stack.
        assertSame(first, art.currentSticker);
        assertSame(first, art.stickerViews.get(1));
        // Its delete handle sits on the top-left corner of its 64 px bitmap.
        touch(art.rootLayout, MotionEvent.ACTION_DOWN, c - 32, c - 32);
        // That touch removed it from both stickerViews and rootLayout.
        assertEquals(1, art.stickerViews.size());
        assertEquals(-1, art.rootLayout.indexOfChild(first));
    }

    @Test
    public void rewardedAdRemovesTheWatermark() {
        NameArtFrames art = start();
        // Without test fill, watching is refused with the toast.
        art.findViewById(R.id.watchvideo).performClick();
        assertEquals("There is no ad,Please try later", ShadowToast.getTextOfLatestToast());
        MobileAds.setTestFill(true);
        try {
            // With test fill on, the looper is drained after backButton and after the retry so
            // posted ad callbacks run before the checks.
            art.backButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            art.findViewById(R.id.watchvideo).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            MobileAds.setTestFill(false);
        }
        // The reward hides watermarkLayout and clears its text.
        assertEquals(View.GONE, art.watermarkLayout.getVisibility());
        assertEquals("", art.watermarkText.getText().toString());
    }

    @Test
    public void withALoadedInterstitialSaveActivityOpensWhenTheAdCloses() throws Exception {
        MobileAds.setTestFill(true);
        try {
            ActivityController<NameArtFrames> screen = Robolectric.buildActivity(NameArtFrames.class).setup();
            NameArtFrames art = screen.get();
            shadowOf(Looper.getMainLooper()).idle();
            art.saveButton.performClick();
            // With an interstitial loaded, saving shows the ad first and starts no screen.
            idleUntil(() -> art.adShown);
            assertNull(shadowOf(art).getNextStartedActivity());
            // The ad's own screen covered this one; closing it resumes this screen.
            screen.pause().resume();
            // SaveActivity starts only after the resume, with the same getActivity extra as a save
            // without an ad.
            assertEquals("nameart", shadowOf(art).getNextStartedActivity().getStringExtra("getActivity"));
        } finally {
            MobileAds.setTestFill(false);
            // interstitialAd is static, so it is cleared here or the next test would find an ad
            // waiting.
            FullscreenAd.interstitialAd = null;
        }
    }

    @Test
    public void afterARecreateThePickerStillPlacesStickers() {
        ActivityController<NameArtFrames> screen = Robolectric.buildActivity(NameArtFrames.class).setup();
        // Recreating rebuilds the activity and restores its fragments; stickers picked in them
        // must still reach the new activity.
        screen.recreate();
        NameArtFrames art = screen.get();
        art.stickersButton.performClick();
        art.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // After a recreate the pages come from the fragment manager; the page with its menu
        // visible is the pager's current one.
        for (Fragment page : art.getSupportFragmentManager().getFragments()) {
            if (page.isMenuVisible()) {
                GridView grid = ((Stickers_nameart) page).gridView;
                // Page 1 is expected to hold 26 stickers.
                assertEquals(26, grid.getCount());
                grid.performItemClick(null, 2, 2);
            }
        }
        assertEquals(1, art.stickerViews.size());
    }
}
