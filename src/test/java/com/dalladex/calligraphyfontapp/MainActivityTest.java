/*
 * Drives MainActivity under Robolectric against a real local HTTP server, started by PromoServer
 * over a temporary folder, whose host and port go into the promo.server system property before
 * each activity is built. The tests cover the tiles that open other screens once storage is
 * granted, the denial path that ends on the app settings page, promotions and the exit list read
 * from the served files, and an answer that is not JSON. Background loads are awaited with
 * waitFor, which sleeps and drains the main looper in turn.
 */
package com.dalladex.calligraphyfontapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import promoserver.PromoServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;
    private String host;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the real one is read back from the server's
        // address.
        server = PromoServer.start(folder.getRoot(), 0);
        host = "127.0.0.1:" + server.getAddress().getPort();
        // MainActivity builds its server URLs from this property, as the privacy-policy check
        // shows, so it must be set before home() is called.
        System.setProperty("promo.server", host);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Creates any missing parent folders so nested paths such as ads/exitad_new.xml can be served;
     * the text is stored as UTF-8.
     */
    private void write(String path, String text) throws Exception {
        File file = new File(folder.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Polls up to 500 times, 10 ms apart (about 5 s), draining the main looper after each sleep so
     * results posted from background threads reach the views; fails the test if the condition is
     * still false at the end.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private File savedExitList(MainActivity home) {
        // In the directory that MainActivity's getDir makes: the data directory's only app_ folder.
        File[] dirs = new File(home.getApplicationInfo().dataDir).listFiles((dir, name) -> name.startsWith("app_"));
        // With no app_ folder, or more than one, falls back to the data directory itself.
        return new File(dirs.length == 1 ? dirs[0] : new File(home.getApplicationInfo().dataDir), "exitadd.xml");
    }

    @Test
    public void tilesOpenTheirScreensOnceStorageIsGrantedAndBackFinishes() {
        // Granting both storage permissions up front lets each tile open its screen directly
        // instead of asking first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity home = home();
        // tiles and screens are parallel arrays: the tile at each index must open the screen at
        // the same index.
        int[] tiles = {R.id.Gotoeditmain, R.id.calligrapher, R.id.nameartedit, R.id.MyImages};
        Class<?>[] screens = {EditActivity.class, Calligrapher.class, NameArtFrames.class, MyImages.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            // getNextStartedActivity consumes the intent, so each pass sees only the screen its
            // own click started.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /**
     * The user denies the permission request in flight, through the system's answer to the activity.
     */
    private static void deny(MainActivity home) {
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // The pending permission request shows up as an activity started for result; receiving a
        // result for that intent, with the names and a denied code, is how the answer reaches the
        // activity.
        Intent asked = shadowOf(home).getNextStartedActivityForResult().intent;
        // A single PERMISSION_DENIED entry is sent, whatever the number of names in the request.
        shadowOf(home).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED}));
    }

    @Test
    public void withoutStorageTheTileAsksAndADenialOffersTheSettings() {
        MainActivity home = home();
        // Without storage, building the activity already asks for permission; that first request
        // is denied before any tile is touched.
        deny(home);
        home.findViewById(R.id.calligrapher).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        deny(home);
        // The denial is expected to show home.snackbar, whose action button is looked up by its
        // standard snackbar_action id.
        TextView enable = home.snackbar.getView().findViewById(R.id.snackbar_action);
        assertEquals("ENABLE", enable.getText().toString());
        enable.performClick();
        // The tile opened nothing: the next screen started is the settings page.
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent points at this app through a package: URI.
        assertEquals("package:" + home.getPackageName(), settings.getDataString());
    }

    @Test
    public void promotionsComeFromTheServer() throws Exception {
        // Registers Picasso's content provider by hand so Picasso has a context to load the icon
        // URL with.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // A real 8x8 PNG is served so the image load can produce a drawable for the slot.
        Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(folder.getRoot(), "icon.png"))) {
            icon.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String image = "http://" + host + "/icon.png";
        // One promotion for the first slot, under Category: its image URL, name and package id.
        write("FirstScreenAd.json", "{\"Category\":[{\"imageurl\":\"" + image
                + "\",\"appname\":\"Alpha\",\"apkid\":\"com.example.alpha\"}]}");
        // The exit list as XML with only Beta in it, so the grid later has exactly one child.
        write("ads/exitad_new.xml", "<apps><application><apkid>com.example.beta</apkid><appname>Beta</appname>"
                + "<imageurl>" + image + "</imageurl></application></apps>");

        MainActivity home = home();
        ImageButton slot = home.findViewById(R.id.app_id1);
        // The drawable arrives from a network load, so the test polls instead of asserting at
        // once.
        waitFor(() -> slot.getDrawable() != null);
        assertEquals("Alpha", ((TextView) home.findViewById(R.id.app_name1)).getText().toString());
        slot.performClick();
        // Tapping a filled slot opens the market details page for its apkid.
        assertEquals("market://details?id=com.example.alpha", shadowOf(home).getNextStartedActivity().getDataString());
        // A slot with no app searches the publisher's apps instead.
        home.findViewById(R.id.app_id2).performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().startsWith("market://search?q=pub:"));
        home.findViewById(R.id.privacy_policy).performClick();
        assertEquals("http://" + host + "/privacypolicynew.php", shadowOf(home).getNextStartedActivity().getDataString());

        // The exit list saved by this start is the one the next start lists in the grid.
        waitFor(() -> savedExitList(home).length() > 0);
        // A second MainActivity reads the list the first one saved; one listed app means one grid
        // child.
        MainActivity next = home();
        GridView grid = next.findViewById(R.id.gridView1);
        waitFor(() -> grid.getChildCount() == 1);
        assertEquals("Beta", ((TextView) grid.getChildAt(0).findViewById(R.id.textView1)).getText().toString());
    }

    @Test
    public void anAnswerThatIsNotJsonLeavesTheSlotsAsTheyWere() throws Exception {
        // An HTML body served where JSON is expected.
        write("FirstScreenAd.json", "<html>maintenance</html>");
        MainActivity home = home();
        // The exit list file appearing shows the start-up loads have run; the extra idle delivers
        // anything they posted.
        waitFor(() -> savedExitList(home).exists());
        shadowOf(Looper.getMainLooper()).idle();
        // The name stays empty and the button keeps no drawable, as in a slot that was never
        // filled.
        assertEquals("", ((TextView) home.findViewById(R.id.app_name1)).getText().toString());
        assertNull(((ImageButton) home.findViewById(R.id.app_id1)).getDrawable());
    }
}
