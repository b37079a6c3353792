/*
 * Robolectric checks of the stop picker. It lists the stops passed in the "stop_point" extra,
 * filters them and the recent list as the search text changes, and finishes with the chosen stop.
 * A pick from the main list must save the stop as a recent and return code 101 under "stop_point".
 * A pick from recents returns 201 under "recent".
 */
package com.BrideRix.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.BrideRix.R;
import com.BrideRix.custom.DataBaseHelper;
import com.BrideRix.model.StopPointData;
import com.BrideRix.util.SharedPreference;
import com.BrideRix.util.SharedPreferenceRecent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class StopPointActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferenceRecent recents = new SharedPreferenceRecent();
    private ArrayList<StopPointData> stops;

    @Before
    public void setUp() {
        SharedPreference.getInstance(app).putString("language", "en");
        // Every stop from DataBaseHelper goes into the intent, so the counts and streets below
        // depend on that data: 13 stops in all.
        stops = new DataBaseHelper(app).getAllStopData();
    }

    private StopPointActivity start() {
        // ArrayList is Serializable, so the whole list travels as one extra.
        Intent intent = new Intent(app, StopPointActivity.class).putExtra("stop_point", stops);
        return Robolectric.buildActivity(StopPointActivity.class, intent).setup().get();
    }

    private static int count(StopPointActivity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    private static View firstRow(StopPointActivity a, int id) {
        // Idling lets the RecyclerView lay out after a filter change. Without it, there is no view
        // holder at position 0.
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) a.findViewById(id)).findViewHolderForAdapterPosition(0).itemView;
    }

    private static void assertFinishedWith(StopPointActivity a, int code, String key, String street) {
        assertTrue(a.isFinishing());
        assertEquals(code, shadowOf(a).getResultCode());
        // The returned stop is compared only by its street.
        assertEquals(street, ((StopPointData) shadowOf(a).getResultIntent().getSerializableExtra(key)).getStreet());
    }

    @Test
    public void pickingAStopSavesItAndReturnsItWith101() {
        StopPointActivity a = start();
        assertEquals(13, count(a, R.id.rv_stop_point));
        // No recents are stored yet, so the recent header stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.tv_recent_search).getVisibility());
        ((TextView) a.findViewById(R.id.et_search)).setText("Mirqab");
        // The filter applies as the text is set. "Mirqab" leaves one stop, whose street is Fahad
        // Al-Salem Street.
        assertEquals(1, count(a, R.id.rv_stop_point));

        firstRow(a, R.id.rv_stop_point).performClick();
        // Robolectric gives each test fresh preferences, so this pick is the first saved entry.
        assertEquals("Fahad Al-Salem Street", recents.getFavorites(app).get(0).getStreet());
        assertFinishedWith(a, 101, "stop_point", "Fahad Al-Salem Street");
    }

    @Test
    public void pickingARecentReturnsItWith201() {
        // The stops at indexes 6 and 11 become recents before launch. The lower-case search "soor"
        // then keeps one of them, Soor Street, so matching ignores case.
        recents.addFavorite(app, stops.get(6));
        recents.addFavorite(app, stops.get(11));
        StopPointActivity a = start();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_recent_search).getVisibility());
        assertEquals(2, count(a, R.id.rv_recent_search));
        ((TextView) a.findViewById(R.id.et_search)).setText("soor");
        assertEquals(1, count(a, R.id.rv_recent_search));

        firstRow(a, R.id.rv_recent_search).performClick();
        assertFinishedWith(a, 201, "recent", "Soor Street");
    }

    @Test
    public void backArrowFinishes() {
        StopPointActivity a = start();
        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
    }
}
