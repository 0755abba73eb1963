/*
 * Saves three one-colour PNGs through Calligrapher's saveImageInDB, opens MyImages the way the
 * home screen's tile does, and checks the grid count, the deletion of the tapped picture after the
 * dialog's positive button, and an empty grid when nothing was saved. Native graphics mode lets
 * the test read real pixel colours from the adapter's bitmaps.
 */
package com.dalladex.calligraphyfontapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyImagesTest {
    /**
     * Grants storage first so the tile starts MyImages instead of asking for permission; the
     * screen is then built from the intent the tile started.
     */
    private MyImages openFromHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.MyImages).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(MyImages.class, next).setup().get();
    }

    /**
     * Reads the top-left pixel of the adapter's bitmap at a position; each test picture is one
     * solid colour, so that pixel tells which one it is.
     */
    private static int colourAt(GridView grid, int position) {
        return ((GridViewBaseAdapter) grid.getAdapter()).bitmaps.get(position).getPixel(0, 0);
    }

    @Test
    public void showsSavedPicturesAndDeletesTheTappedOne() {
        // Built but not set up: only its database save is used.
        Calligrapher saver = Robolectric.buildActivity(Calligrapher.class).get();
        for (int colour : new int[]{Color.RED, Color.GREEN, Color.BLUE}) {
            Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            picture.eraseColor(colour);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            // Saved in the order red, green, blue.
            saver.saveImageInDB(bytes.toByteArray());
        }
        MyImages myImages = openFromHome();
        assertEquals(3, myImages.gridView.getAdapter().getCount());

        // Tapping position 1, the green picture, opens the confirmation dialog.
        myImages.gridView.performItemClick(null, 1, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets work posted by the delete run before the grid is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, myImages.gridView.getAdapter().getCount());
        // Red and blue keep their order once green is gone.
        assertEquals(Color.RED, colourAt(myImages.gridView, 0));
        assertEquals(Color.BLUE, colourAt(myImages.gridView, 1));
    }

    @Test
    public void anEmptyDatabaseShowsAnEmptyGrid() {
        assertEquals(0, openFromHome().gridView.getAdapter().getCount());
    }
}
