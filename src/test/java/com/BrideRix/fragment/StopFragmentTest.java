/*
 * Exercises the stops tab, which HomeActivity shows without any click. The tab has a map with a
 * marker per street, a pickup card that swaps the map for searchable stop and recents lists, and
 * location updates that move the camera. open stores the language, builds the activity, keeps the
 * tab's root view and waits for the GoogleMap through getMapAsync. Every helper reads from those
 * two fields, so open must run first. Recents are seeded through SharedPreferenceRecent, and
 * location fixes are simulated on Robolectric's LocationManager, where the fused provider requests
 * them.
 */
package com.BrideRix.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.ProgressDialog;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.BrideRix.R;
import com.BrideRix.activity.HomeActivity;
import com.BrideRix.custom.DataBaseHelper;
import com.BrideRix.model.StopPointData;
import com.BrideRix.util.SharedPreference;
import com.BrideRix.util.SharedPreferenceRecent;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StopFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferenceRecent recents = new SharedPreferenceRecent();
    private View root;
    private GoogleMap map;

    /**
     * The language is stored before reading, so the returned list is the one read with that
     * language.
     */
    List<StopPointData> stops(String lang) {
        SharedPreference.getInstance(app).putString("language", lang);
        return new DataBaseHelper(app).getAllStopData();
    }

    void open(String lang) {
        // The stop list is discarded here; the call is made only to store the language.
        stops(lang);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.main_container);
        root = f.getView();
        ((SupportMapFragment) f.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map = m);
        idle();
    }

    void openWithTwoRecents() {
        List<StopPointData> all = stops("en");
        // Stop 11 is saved first and stop 6 (Fahad Al-Salem Street) second. Recents row 0 is stop
        // 11 and row 1 is Fahad.
        recents.addFavorite(app, all.get(11));
        recents.addFavorite(app, all.get(6));
        open("en");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    RecyclerView list(int id) {
        return root.findViewById(id);
    }

    View row(int id, int pos) {
        // Scrolling first matters because a row off screen has no view holder and the lookup would
        // return null.
        list(id).scrollToPosition(pos);
        idle();
        return list(id).findViewHolderForAdapterPosition(pos).itemView;
    }

    void assertCamera(double lat, double lng, float zoom) {
        assertEquals(new LatLng(lat, lng), map.getCameraPosition().target);
        // A delta of 0 demands the exact zoom.
        assertEquals(zoom, map.getCameraPosition().zoom, 0);
    }

    /**
     * Showing the map means lin_map and the activity's static search bar are visible and lin_stop
     * is not; false expects all three the other way round.
     */
    void assertMapShown(boolean shown) {
        assertEquals(shown, root.findViewById(R.id.lin_map).getVisibility() == View.VISIBLE);
        assertEquals(shown, root.findViewById(R.id.lin_stop).getVisibility() != View.VISIBLE);
        assertEquals(shown, HomeActivity.lin_search.getVisibility() == View.VISIBLE);
    }

    void assertFahadMarker(int index, String street) {
        assertEquals(street, map.getMarkers().get(index).getSnippet());
        assertEquals("Routes 11,17", map.getMarkers().get(index).getTitle());
    }

    /**
     * A picked stop leaves 14 markers, one more than the 13 shown at open. The camera must be on
     * Fahad at zoom 17, and the pickup must show "11".
     */
    void assertFahadShownOnTheMap() {
        assertMapShown(true);
        assertEquals(14, map.getMarkers().size());
        assertCamera(29.3712, 47.9771, 17);
        assertEquals("11", HomeActivity.tvPickup.getText().toString());
    }

    @Test
    public void mapReadyShowsAMarkerPerStreetAndCentresOnTheSecondStop() {
        open("en");
        // Marker index 6 is Fahad Al-Salem Street, matching its position in the English stop list.
        assertEquals(13, map.getMarkers().size());
        assertFahadMarker(6, "Fahad Al-Salem Street");
        assertCamera(29.345, 47.996, 17);
    }

    @Test
    public void pickupCardOpensTheListAndAPickedStopIsSavedAndShown() {
        open("en");
        HomeActivity.llPickup.performClick();
        assertMapShown(false);
        // All 13 stops are listed. The recents heading stays hidden because nothing has been saved
        // yet.
        assertEquals(13, list(R.id.rv_stop_point).getAdapter().getItemCount());
        assertEquals(View.GONE, root.findViewById(R.id.tv_recent_search).getVisibility());

        row(R.id.rv_stop_point, 6).performClick();
        assertEquals("Fahad Al-Salem Street", recents.getFavorites(app).get(0).getStreet());
        assertFahadShownOnTheMap();
    }

    @Test
    public void recentPickSavesThePickedStopAndShowsIt() {
        openWithTwoRecents();
        HomeActivity.llPickup.performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_recent_search).getVisibility());

        // Picking Fahad from the recents saves it again at the end rather than moving it. The
        // recents list then holds three entries, with two of them Fahad.
        row(R.id.rv_recent_search, 1).performClick();
        List<StopPointData> saved = recents.getFavorites(app);
        assertEquals(3, saved.size());
        assertEquals("Fahad Al-Salem Street", saved.get(2).getStreet());
        assertFahadShownOnTheMap();
    }

    @Test
    public void backShowsTheMapAndTypingFiltersStopsByStreetAreaOrRouteAndRecentsByStreet() {
        openWithTwoRecents();
        HomeActivity.llPickup.performClick();
        root.findViewById(R.id.iv_back).performClick();
        assertMapShown(true);
        HomeActivity.llPickup.performClick();
        TextView search = root.findViewById(R.id.et_search);
        String[] typed = {"FAHAD", "mirqab", "", "38"};
        // Worked cases: "FAHAD" gives 1 stop and 1 recent, so matching ignores case. "mirqab"
        // finds 1 stop but no recent, because recents match on street only. "" lists all 13 and
        // both recents. "38" gives 5 stops through their routes and no recent.
        int[] stopCounts = {1, 1, 13, 5}, recentCounts = {1, 0, 2, 0};
        for (int i = 0; i < typed.length; i++) {
            search.setText(typed[i]);
            assertEquals(typed[i], stopCounts[i], list(R.id.rv_stop_point).getAdapter().getItemCount());
            assertEquals(typed[i], recentCounts[i], list(R.id.rv_recent_search).getAdapter().getItemCount());
        }
    }

    void simulateFix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(29.37);
        fix.setLongitude(47.98);
        // The fix goes through Robolectric's LocationManager shadow to listeners on the GPS
        // provider, where the stubbed fused provider registered the fragment.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        idle();
    }

    @Test
    public void firstLocationFixClosesTheProgressDialogAndCentresTheMap() {
        // Both permissions are granted before open so the fragment asks for updates. Without them,
        // as in the next test, the dialog is closed straight away.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        open("en");
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        simulateFix();
        assertFalse(dialog.isShowing());
        // The first fix centres on its own coordinates at zoom 18, not the zoom 17 used for stops.
        assertCamera(29.37, 47.98, 18);
    }

    @Test
    public void withoutLocationPermissionTheProgressDialogCloses() {
        open("en");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void leavingTheStopsTabStopsItsLocationUpdates() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        open("en");
        ((HomeActivity) root.getContext()).findViewById(R.id.ll_routes).performClick();
        idle();
        simulateFix();
        assertCamera(29.345, 47.996, 17);
    }

    @Test
    public void arabicLanguageReadsTheArabicColumns() {
        // The recent is saved from the English list before the tab opens in Arabic, so the Arabic
        // street shown below must come from the saved stop's Arabic column.
        recents.addFavorite(app, stops("en").get(6));
        open("ar");
        // In Arabic the Fahad marker sits at index 11 rather than 6.
        assertFahadMarker(11, "شارع فهد السالم");
        HomeActivity.llPickup.performClick();
        assertEquals("شارع فهد السالم", ((TextView) row(R.id.rv_recent_search, 0).findViewById(R.id.tv_location_name)).getText().toString());
    }
}
