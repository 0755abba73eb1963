/*
 * Robolectric tests of EditActivity. Stickers are placed from the sticker pager's grid or through
 * someEvent, quotes from the quote pager's text views, and a save is followed into the database
 * and SaveActivity. The helpers build the editor, turn a drawable name into its resource id, and
 * move a pager to a page before finding that page's fragment. Placed items are read back from the
 * static EditActivity.rootlayout, stickerViews and previewBitmap.
 */
package com.dalladex.calligraphyfontapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest {

    private static void idle() {
        // Gives 100 ms of main-looper time, so posted work such as a pager page change can settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static EditActivity openEditor() {
        return Robolectric.buildActivity(EditActivity.class).setup().get();
    }

    private static int drawable(String name) {
        // getIdentifier returns 0 for a name with no drawable of that name.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "drawable",
                RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The fragment of the pager's current page. */
    private static <T extends Fragment> T page(EditActivity edit, int pagerId, int page, Class<T> type) {
        ((ViewPager) edit.findViewById(pagerId)).setCurrentItem(page);
        // After the page change settles, the current page is taken to be the first fragment of the
        // type that is menu-visible and has a view. If no fragment matches, an AssertionError
        // names the page.
        idle();
        for (Fragment fragment : edit.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isMenuVisible() && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no page " + page);
    }

    @Test
    public void placeStickerAndQuoteThenSave() throws Exception {
        System.setProperty("promo.server", "127.0.0.1:9");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.Gotoeditmain).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), open.getComponent().getClassName());
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, open).setup().get();
        assertEquals(edit, My_Application.editActivity);

        edit.findViewById(R.id.stickers).performClick();
        idle();
        GridView grid = page(edit, R.id.viewpager, 1, Stickers.class).gridView;
        // Grid position 2 is the third sticker, so the preview must match stick_3. Placing it
        // hides the sticker panel and adds one sticker view.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertEquals(View.INVISIBLE, edit.stickerLayout.getVisibility());
        assertEquals(1, edit.stickerViews.size());
        assertTrue(edit.previewBitmap.sameAs(BitmapFactory.decodeResource(edit.getResources(), drawable("stick_3"))));

        edit.findViewById(R.id.quotes).performClick();
        Birthdayquote quotes = page(edit, R.id.quote_viewpager, 0, Birthdayquote.class);
        // Clicking the fourth quote hides the quote panel. It also adds a StickerTextView holding
        // that quote's text as the root layout's last child.
        quotes.textViews[3].performClick();
        assertEquals(View.INVISIBLE, edit.quoteLayout.getVisibility());
        StickerTextView quote = (StickerTextView) EditActivity.rootlayout.getChildAt(EditActivity.rootlayout.getChildCount() - 1);
        assertEquals(quotes.textViews[3].getText().toString(), quote.getText());
        idle();

        edit.findViewById(R.id.save).performClick();
        Intent saved = null;
        // Each round sleeps as well as idling, so work outside the main looper gets time too. The
        // loop ends at the first started activity or after 200 rounds of 20 ms.
        for (int i = 0; i < 200 && saved == null; i++) {
            Thread.sleep(20);
            idle();
            saved = shadowOf(edit).getNextStartedActivity();
        }
        assertEquals(SaveActivity.class.getName(), saved.getComponent().getClassName());
        // The saved image is read back from the database. There must be exactly one entry, as wide
        // as the root layout, with a centre pixel other than 0xFF424242, and SaveActivity must
        // hold the same bitmap.
        MyDataBase database = new MyDataBase(edit);
        database.addArrylist();
        assertEquals(1, database.images.size());
        Bitmap stored = BitmapFactory.decodeByteArray(database.images.get(0), 0, database.images.get(0).length);
        assertEquals(EditActivity.rootlayout.getWidth(), stored.getWidth());
        assertNotEquals(0xFF424242, stored.getPixel(stored.getWidth() / 2, stored.getHeight() / 2));
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class, saved).setup().get();
        assertTrue(save.originalBitmap.sameAs(stored));
    }

    @Test
    public void atMostTenStickers() {
        EditActivity edit = openEditor();
        // Eleven requests are made. Ten stickers must end up both in stickerViews and on the
        // canvas, and the eleventh must only raise the toast.
        for (int i = 0; i < 11; i++) {
            edit.someEvent(drawable("celebration_1"));
        }
        assertEquals(10, edit.stickerViews.size());
        int onCanvas = 0;
        for (int i = 0; i < EditActivity.rootlayout.getChildCount(); i++) {
            onCanvas += EditActivity.rootlayout.getChildAt(i) instanceof StickerView1 ? 1 : 0;
        }
        assertEquals(10, onCanvas);
        assertEquals("Please reove some stickers to add new stickers", ShadowToast.getTextOfLatestToast());
        // The refused sticker does not become the current one.
        assertSame(edit.stickerViews.get(9), edit.currentStickerView);
    }

    @Test
    public void eachTabPlacesItsOwnCategory() {
        EditActivity edit = openEditor();
        // Each prefix names the category of the tab at its index. Placing that category's second
        // drawable while its tab is showing must make it the preview. A failure reports
        // defaultCategoryName.
        String[] prefixes = {"celebration", "stick", "fearther", "frame", "line", "love", "obj"};
        ViewPager pager = edit.findViewById(R.id.viewpager);
        for (int tab = 0; tab < prefixes.length; tab++) {
            pager.setCurrentItem(tab);
            edit.someEvent(drawable(prefixes[tab] + "_2"));
            Bitmap expected = BitmapFactory.decodeResource(edit.getResources(), drawable(prefixes[tab] + "_2"));
            assertTrue(edit.defaultCategoryName, edit.previewBitmap.sameAs(expected));
        }
    }

    @Test
    public void loveTabShowsOnlyItsFortyQuotes() {
        EditActivity edit = openEditor();
        // Page 5 of the quote pager is the love category. Each of its 40 text views must hold text
        // other than the bare category name.
        Birthdayquote love = page(edit, R.id.quote_viewpager, 5, Birthdayquote.class);
        assertEquals("love", love.category);
        assertEquals(40, love.textViews.length);
        for (int i = 0; i < 40; i++) {
            assertNotEquals("love", love.textViews[i].getText().toString());
        }
    }

    @Test
    public void afterARecreateStickersAndQuotesAreStillPlaced() {
        ActivityController<EditActivity> screen = Robolectric.buildActivity(EditActivity.class).setup();
        // recreate replaces the activity, so the pagers, stickerViews and the static rootlayout
        // must all serve the new instance. A sticker and a quote placed afterwards must land as
        // before.
        screen.recreate();
        EditActivity edit = screen.get();
        GridView grid = page(edit, R.id.viewpager, 1, Stickers.class).gridView;
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertEquals(1, edit.stickerViews.size());
        assertTrue(edit.previewBitmap.sameAs(BitmapFactory.decodeResource(edit.getResources(), drawable("stick_3"))));
        Birthdayquote quotes = page(edit, R.id.quote_viewpager, 5, Birthdayquote.class);
        assertEquals(40, quotes.textViews.length);
        quotes.textViews[3].performClick();
        View last = EditActivity.rootlayout.getChildAt(EditActivity.rootlayout.getChildCount() - 1);
        assertEquals(quotes.textViews[3].getText().toString(), ((StickerTextView) last).getText());
    }
}
