/*
 * Robolectric checks of the home screen: tab switching, the GPS prompt shown at launch, and when
 * the rating dialog appears. Every launch goes through launch(), which drains the main looper so
 * dialogs and fragment changes have happened before any assertion. ShadowDialog records every
 * dialog shown within a test, and rateDialog relies on that to find the one a single launch
 * produced.
 */
package com.BrideRix.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.*;

import com.BrideRix.R;
import com.BrideRix.fragment.*;
import com.BrideRix.util.SharedPreference;
import com.google.android.gms.ads.AdView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Both settings are written before any activity exists, so the screen's first read sees
        // English.
        SharedPreference.getInstance(app).putString("language", "en");
        SharedPreference.getInstance(app).putString("language_name", "English");
    }

    private static HomeActivity launch() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Without idling, work the activity posts to the main thread, such as a dialog or a
        // fragment commit, would not yet be visible.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static void click(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString();
    }

    @Test
    public void tabsSwapTheFragmentAndTheSelectedLook() {
        HomeActivity home = launch();
        assertTrue(home.findViewById(R.id.adView) instanceof AdView);
        int[] rows = {R.id.ll_stops, R.id.ll_routes, R.id.ll_setting};
        int[] on = {R.drawable.ic_select_location, R.drawable.ic_select_route, R.drawable.ic_select_settings};
        int[] off = {R.drawable.ic_unselect_location, R.drawable.ic_unselect_route, R.drawable.ic_unselect_settings};
        Class<?>[] fragments = {StopFragment.class, RoutesFragment.class, SettingFragment.class};
        // step % 3 maps steps 0 to 3 onto tabs 0, 1, 2, 0. Step 0 checks the default tab without a
        // click, and step 3 checks that going back to Stops works.
        for (int step = 0; step < 4; step++) { // Stops, then Routes, Settings, Stops
            int tab = step % 3;
            if (step > 0) {
                home.findViewById(rows[tab]).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(fragments[tab].isInstance(home.getSupportFragmentManager().findFragmentById(R.id.main_container)));
            for (int i = 0; i < 3; i++) {
                ViewGroup row = home.findViewById(rows[i]);
                ImageView icon = (ImageView) row.getChildAt(0);
                // Icons are matched by the resource they were created from. For example, on tab 1,
                // row 0 must show ic_unselect_location and row 1 ic_select_route.
                assertEquals((i == tab ? on : off)[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
                assertEquals(home.getColor(i == tab ? R.color.colorPrimary : R.color.gray_1),
                        ((TextView) row.getChildAt(1)).getCurrentTextColor());
            }
        }
    }

    @Test
    public void gpsOffAsksForLocationSettingsAndGpsOnSaysEnabled() {
        ShadowLocationManager gps = shadowOf(app.getSystemService(LocationManager.class));
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        HomeActivity home = launch();
        assertEquals("GPS Required !", title(ShadowDialog.getLatestDialog()));
        // The positive button of the GPS prompt must open the system's location settings screen.
        click(ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
        // A fresh launch shows the prompt again, and declining it must finish the activity.
        home = launch();
        click(ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(home.isFinishing());

        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        launch();
        assertTrue(ShadowToast.showedToast("GPS Enable"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    // The rate dialog, if any, is the first dialog a launch shows.
    private static Dialog rateDialog() {
        int before = ShadowDialog.getShownDialogs().size();
        launch();
        // get(before) throws if this launch shows no dialog at all.
        Dialog first = ShadowDialog.getShownDialogs().get(before);
        return first instanceof AlertDialog ? first : null;
    }

    @Test
    public void rateDialogComesOnceDueAndNotAfterRatedOrDeclined() {
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            // The file name matches RateThisApp's. Clearing it resets both the count and the done
            // flag, so each pass starts from zero launches.
            app.getSharedPreferences("rate_this_app", 0).edit().clear().commit();
            // Launches one to four leave the count below five, so no prompt appears. The fifth
            // launch, on the next line, must show it.
            for (int i = 1; i < 5; i++) assertNull(rateDialog());
            Dialog rate = rateDialog();
            assertEquals("Rate this app", title(rate));
            click(rate, button);
            // Declining starts nothing. Rating starts a view of the store URL built from the
            // package name.
            Intent market = shadowOf(app).getNextStartedActivity();
            if (button == AlertDialog.BUTTON_NEGATIVE) assertNull(market);
            else assertEquals("market://details?id=com.BrideRix", market.getDataString());
            // A sixth launch: the done flag now blocks the prompt even though the count is past
            // five.
            assertNull(rateDialog());
        }
    }
}
