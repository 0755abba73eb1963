/*
 * Robolectric tests with native graphics that drive Calligrapher through its buttons and synthetic
 * touches, then read pixels back. A test opens the screen, sends strokes through the stroke helper
 * and renders the drawing view with picture, so each check sees background and strokes in view
 * coordinates. Most strokes run horizontally from x 40 to 200, and most checks sample x 120, where
 * the single move event lands. Dialog work is settled by idling the main looper before the test
 * reads the dialog's views.
 */
package com.dalladex.calligraphyfontapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.flask.colorpicker.ColorPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CalligrapherTest {

    @Before
    public void setUp() {
        // Runs before each test, so any activity that reads the promo.server property gets this
        // address.
        System.setProperty("promo.server", "127.0.0.1:9");
    }

    @Test
    public void drawsAndSavesFromTheHomeScreen() throws Exception {
        // The permissions are granted before any activity starts. The test then follows each
        // started intent by building its activity, as a user's taps would.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.calligrapher).performClick();
        Calligrapher calligrapher = Robolectric.buildActivity(Calligrapher.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        stroke(calligrapher.mDrawingView, 40, 100, 200, 100);

        calligrapher.findViewById(R.id.saveimage).performClick();
        // One second of main-looper time must be enough for the save to start SaveActivity before
        // the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent saved = shadowOf(calligrapher).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), saved.getComponent().getClassName());
        assertEquals("calligrapher", saved.getStringExtra("getActivity"));
        // The gallery copy is read through the content resolver from the image URI. The plain copy
        // comes from temp_img.png in the without_watermark directory. Both must show the stroke at
        // its midpoint, yet the two bitmaps must differ.
        Bitmap gallery = BitmapFactory.decodeStream(calligrapher.getContentResolver()
                .openInputStream(Uri.parse(saved.getStringExtra("image"))));
        Bitmap plain = BitmapFactory.decodeFile(new File(saved.getStringExtra("without_watermark"), "temp_img.png").getPath());
        assertEquals(Color.BLACK, gallery.getPixel(120, 100));
        assertEquals(Color.BLACK, plain.getPixel(120, 100));
        assertFalse(gallery.sameAs(plain));

        SaveActivity save = Robolectric.buildActivity(SaveActivity.class, saved).setup().get();
        ImageView output = save.findViewById(R.id.outputimage);
        assertTrue(((BitmapDrawable) output.getDrawable()).getBitmap().sameAs(gallery));
    }

    @Test
    public void undoTakesBackOnlyTheLastStroke() {
        Calligrapher calligrapher = open();
        // The pen brush gets no nib path effect, so each stroke is a plain round line. Undo must
        // drop only the later stroke, at y 200; with no background set, that pixel turns
        // transparent.
        calligrapher.findViewById(R.id.pen).performClick();
        stroke(calligrapher.mDrawingView, 40, 100, 200, 100);
        stroke(calligrapher.mDrawingView, 40, 200, 200, 200);
        calligrapher.findViewById(R.id.undo).performClick();
        Bitmap canvas = picture(calligrapher.mDrawingView);
        assertEquals(Color.BLACK, canvas.getPixel(120, 100));
        assertEquals(Color.TRANSPARENT, canvas.getPixel(120, 200));
    }

    @Test
    public void eraserRemovesStrokesAndKeepsTheBackground() {
        Calligrapher calligrapher = open();
        // The first background button gives a backdrop, so an erased stroke can be told from
        // erased background. After the eraser retraces the stroke, its midpoint must match an
        // untouched background pixel at y 300.
        calligrapher.bgButtons[0].performClick();
        calligrapher.findViewById(R.id.pen).performClick();
        stroke(calligrapher.mDrawingView, 40, 100, 200, 100);
        assertEquals(Color.BLACK, picture(calligrapher.mDrawingView).getPixel(120, 100));
        calligrapher.findViewById(R.id.erase).performClick();
        stroke(calligrapher.mDrawingView, 40, 100, 200, 100);
        Bitmap canvas = picture(calligrapher.mDrawingView);
        assertEquals(canvas.getPixel(120, 300), canvas.getPixel(120, 100));
        assertEquals(0xFFF2C7B5, canvas.getPixel(120, 100));
    }

    @Test
    public void eachBrushKeepsItsSize() {
        Calligrapher calligrapher = open();
        calligrapher.findViewById(R.id.pen).performClick();
        // The asserts tie bar progress to size as progress / 100: 10 gives 0.1 and 40 gives 0.4.
        // Switching brushes must move the bar to the newly selected brush's own size.
        calligrapher.sizeSeekBar.setProgress(10);
        calligrapher.findViewById(R.id.calligraphy).performClick();
        assertEquals(40, calligrapher.sizeSeekBar.getProgress());
        assertEquals(0.4f, calligrapher.mDrawingView.getBrushSettings().getSelectedBrushSize(), 0f);
        calligrapher.findViewById(R.id.pen).performClick();
        assertEquals(10, calligrapher.sizeSeekBar.getProgress());
        assertEquals(0.1f, calligrapher.mDrawingView.getBrushSettings().getSelectedBrushSize(), 0f);
    }

    @Test
    public void zoomModePansAndDrawsNothing() {
        Calligrapher calligrapher = open();
        calligrapher.findViewById(R.id.zoom).performClick();
        // In zoom mode the down at x 40 only records the focus. The move to x 120 pans by 120 - 40
        // = 80, and the up changes no translation, so the view ends 80 to the right with nothing
        // drawn.
        stroke(calligrapher.mDrawingView, 40, 100, 200, 100);
        assertEquals(80f, calligrapher.mDrawingView.getTranslationX(), 0.01f);
        assertEquals(Color.TRANSPARENT, picture(calligrapher.mDrawingView).getPixel(120, 100));
    }

    @Test
    public void aFingerDownSinceZoomModeDrawsNothingAfterIt() {
        Calligrapher calligrapher = open();
        View zoom = calligrapher.findViewById(R.id.zoom);
        zoom.performClick();
        // This down arrives in zoom mode, which drops any stroke under way. The second zoom click
        // comes before the move and up, so no down outside zoom mode has begun a stroke.
        calligrapher.mDrawingView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 100, 0));
        zoom.performClick();
        calligrapher.mDrawingView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 200, 100, 0));
        calligrapher.mDrawingView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 200, 100, 0));
        assertEquals(Color.TRANSPARENT, picture(calligrapher.mDrawingView).getPixel(120, 100));
    }

    @Test
    public void aPatternFillGivesWayToAColour() {
        Calligrapher calligrapher = open();
        calligrapher.findViewById(R.id.pen).performClick();
        // The first text-background button sets a pattern fill for the stroke at y 96. Column x 96
        // lies on both strokes.
        calligrapher.textBgButtons[0].performClick();
        stroke(calligrapher.mDrawingView, 40, 96, 200, 96);

        calligrapher.findViewById(R.id.pencolor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        View picker = find(dialog.getWindow().getDecorView(), ColorPickerView.class);
        // Tapping the picker and pressing the positive button picks a colour. The second stroke
        // must come out pure red while the first keeps its pattern pixel.
        tap(picker, picker.getWidth() / 24f, picker.getWidth() / 24f);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        stroke(calligrapher.mDrawingView, 40, 160, 200, 160);

        Bitmap canvas = picture(calligrapher.mDrawingView);
        assertEquals(0xFFCC5928, canvas.getPixel(96, 96));
        assertEquals(Color.RED, canvas.getPixel(96, 160));
    }

    private static Calligrapher open() {
        return Robolectric.buildActivity(Calligrapher.class).setup().get();
    }

    /**
     * Sends a down at the start, one move to the midpoint and an up at the end, at times 0, 10 and
     * 20.
     */
    private static void stroke(View view, float x0, float y0, float x1, float y1) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    private static void tap(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Draws the view, background included, into a fresh ARGB_8888 bitmap of the view's size;
     * undrawn pixels stay transparent.
     */
    static Bitmap picture(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * A depth-first search that checks the root first, then children in order. It returns the
     * first view of the type, or null when none matches.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
