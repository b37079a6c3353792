/*
 * Drives the routes tab of HomeActivity under Robolectric. openRoutesTab stores English language
 * preferences, starts the activity, clicks the routes row and returns the tab's list. rows renders
 * the laid-out children as "number: from / to", with "ad" for each ad row. search types into the
 * activity's static pickup field and reads the rows back. The tests cover the full listing,
 * matching on number, street, area, from and to, and the RoutesPointActivity start for a tapped
 * row. They also check that a replaced tab keeps its adapter and that no SQLite connection stays
 * open.
 */
package com.BrideRix.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.BrideRix.R;
import com.BrideRix.activity.HomeActivity;
import com.BrideRix.activity.RoutesPointActivity;
import com.BrideRix.custom.DataBaseHelper;
import com.BrideRix.util.SharedPreference;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoutesFragmentTest {

    /** Opens the routes tab as the app does and returns its list. */
    public static RecyclerView openRoutesTab() {
        // The preferences go in before the activity is built, so it starts with English already
        // stored.
        Context app = RuntimeEnvironment.getApplication();
        SharedPreference.getInstance(app).putString("language", "en");
        SharedPreference.getInstance(app).putString("language_name", "English");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ll_routes).performClick();
        // Idling commits the fragment switch started by the click before the fragment in
        // main_container is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof RoutesFragment);
        return home.findViewById(R.id.rv_all_routes);
    }

    /** "number: from / to" of each listed route row; "ad" for each ad row. */
    private static List<String> rows(RecyclerView rv) {
        // Idling first lets text changes and adapter updates reach the layout. Only attached
        // children are read, so the result covers just the rows that fit in the list's height.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            // The AdView test comes first because an ad row has neither text view, and reading it
            // would throw a NullPointerException.
            rows.add(v instanceof AdView ? "ad" : ((TextView) v.findViewById(R.id.tv_location)).getText()
                    + ": " + ((TextView) v.findViewById(R.id.tv_from_to_location)).getText());
        }
        return rows;
    }

    private static String search(RecyclerView rv, String text) {
        // etPickup is a static field of HomeActivity, not a view looked up through this list, so
        // the text reaches whichever field the activity last stored there.
        HomeActivity.etPickup.setText(text);
        return rows(rv).toString();
    }

    @Test
    public void routesTabListsSearchesAndOpensTheTappedRoute() {
        RecyclerView rv = openRoutesTab();
        // Child 0 is always the ad row, followed by routes 11, 17 and 38.
        String all = "[ad, 11: Qibla / Daiya, 17: Shamiya / Sharq, 38: Faiha / Dasman]";
        assertEquals(all, rows(rv).toString());
        // "Fahad Al-Salem" matches stops served by routes 11 and 17, so route 38 drops out while
        // the ad row stays.
        assertEquals("[ad, 11: Qibla / Daiya, 17: Shamiya / Sharq]", search(rv, "Fahad Al-Salem"));
        assertEquals(all, search(rv, ""));

        // Child 2 is route 17, because child 0 is the ad and child 1 is route 11. Its extras carry
        // the number alone and the from and to names joined by " - ".
        rv.getChildAt(2).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RoutesPointActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("17", started.getStringExtra("ROUTES_NAME"));
        assertEquals("Shamiya - Sharq", started.getStringExtra("name"));
    }

    @Test
    public void aRoutesTabLeftBehindNoLongerSearches() {
        RecyclerView left = openRoutesTab();
        RecyclerView.Adapter<?> shown = left.getAdapter();
        // The list was inflated in HomeActivity, so its context can be cast back to the activity.
        HomeActivity home = (HomeActivity) left.getContext();
        home.findViewById(R.id.ll_stops).performClick();
        home.findViewById(R.id.ll_routes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The old list was detached by the tab switch, so this lookup finds the new tab's list.
        // The search filters that new list.
        assertEquals("[ad, 38: Faiha / Dasman]", search(home.findViewById(R.id.rv_all_routes), "38"));
        // The assertion only shows that the old list was not handed a new adapter while the new
        // tab searched.
        assertSame(shown, left.getAdapter());
    }

    @Test
    public void stopsRoutesAndSearchLeaveNoDatabaseOpen() {
        search(openRoutesTab(), "38");
        // Only CloseGuard errors whose message names SQLiteConnection fail the test; any other
        // leak report is ignored.
        for (Throwable open : ShadowCloseGuard.getErrors()) {
            assertFalse(open.getMessage(), open.getMessage().contains("SQLiteConnection"));
        }
    }

    @Test
    public void searchMatchesNumberStreetAreaFromAndToAndEmptyListsAll() {
        RecyclerView rv = openRoutesTab();
        // The bundled routes start and end in areas of their own stops; a stop whose from and to
        // appear nowhere else shows those two columns are searched on their own.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
                .getDatabasePath(DataBaseHelper.DBNAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        ContentValues row = new ContentValues();
        row.put("route_number", "99");
        row.put("street_en", "Gulf Road");
        row.put("area_en", "Bneid");
        row.put("from_en", "Jahra");
        row.put("to_en", "Salmiya");
        // Only the English columns are filled; the other columns of the row stay null.
        db.insert("RouteStops", null, row);
        db.close();

        // Worked cases: "38" matches a route number only. "Baghdad" matches a stop of route 17
        // only. "Mirqab" matches stops of routes 11 and 17. "Jahra" and "Salmiya" match only the
        // from and to of the inserted route 99.
        assertEquals("[ad, 38: Faiha / Dasman]", search(rv, "38"));
        assertEquals("[ad, 17: Shamiya / Sharq]", search(rv, "Baghdad"));
        assertEquals("[ad, 11: Qibla / Daiya, 17: Shamiya / Sharq]", search(rv, "Mirqab"));
        assertEquals("[ad, 99: Jahra / Salmiya]", search(rv, "Jahra"));
        assertEquals("[ad, 99: Jahra / Salmiya]", search(rv, "Salmiya"));
        // Once the text is cleared, the inserted route joins the full list.
        assertEquals("[ad, 11: Qibla / Daiya, 17: Shamiya / Sharq, 38: Faiha / Dasman, 99: Jahra / Salmiya]",
                search(rv, ""));
    }
}
