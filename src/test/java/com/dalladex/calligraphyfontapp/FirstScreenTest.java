/*
 * Checks with Robolectric that the launcher intent resolves to FirstScreen, that once the main
 * looper has run its queued work the splash starts MainActivity and finishes, and that a later
 * call to startNextIntent starts no second screen.
 */
package com.dalladex.calligraphyfontapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FirstScreenTest {
    @Test
    public void splashHandsOverToHomeWhenItsAdFailsToLoad() {
        // An implicit MAIN/LAUNCHER intent limited to this app's package, so resolveActivity picks
        // the manifest's launcher activity.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(FirstScreen.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0).activityInfo.name);
        ActivityController<FirstScreen> splash = Robolectric.buildActivity(FirstScreen.class, launch).setup();
        // Runs every queued main-looper task, which the test needs to carry the splash through to
        // its hand-over before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        // A late hand-over, from the timer or a slow ad load's failure, opens nothing more.
        splash.get().startNextIntent();
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
