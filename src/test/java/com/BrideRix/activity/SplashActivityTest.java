/*
 * Robolectric checks that the splash screen ends by opening HomeActivity exactly once. This holds
 * whether the permissions were already granted or had to be requested and answered. Both paths
 * must also leave English stored as the language code and its name.
 */
package com.BrideRix.activity;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;

import com.BrideRix.R;
import com.BrideRix.fragment.StopFragment;
import com.BrideRix.util.SharedPreference;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Order matters, because the second test compares the requested array with this one element by
     * element.
     */
    private static final String[] PERMISSIONS =
            {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION};
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // An installed app has signatures; the host gives none.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3, 4})};
    }

    @Test
    public void launchWithPermissionsOpensHomeOnTheStopsTab() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 1.5 seconds of main-looper time lets a delayed start posted by the splash run, and the
        // splash must be finishing by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEnglish();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The intent from the splash must open Home on the Stops tab.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof StopFragment);
    }

    private void assertEnglish() {
        assertEquals("en", SharedPreference.getInstance(app).getString("language"));
        assertEquals("English", SharedPreference.getInstance(app).getString("language_name"));
    }

    @Test
    public void missingPermissionIsAskedAndEveryAnswerOpensHomeOnce() {
        // Only three of the four are granted, yet the whole array must be requested.
        shadowOf(app).grantPermissions(PERMISSIONS[0], PERMISSIONS[1], PERMISSIONS[2]);
        // Answers: all granted; fine location denied (-1).
        for (int[] answer : new int[][]{{0, 0, 0, 0}, {0, 0, 0, -1}}) {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertArrayEquals(PERMISSIONS, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
            shadowOf(splash).getNextStartedActivity(); // the system's permission screen
            // The answer goes straight to the callback. Even with fine location denied, the splash
            // must move on to Home.
            splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode,
                    PERMISSIONS, answer);
            assertTrue(splash.isFinishing());
            assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            // Four seconds covers any timer. A second Home start here would mean both the
            // permission path and a timer fired.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertNull("HomeActivity started twice", shadowOf(splash).getNextStartedActivity());
            assertEnglish();
        }
    }
}
