/*
 * Builds a RecyclerView with an ItemAdapter over the stops the database returns for English, then
 * checks one row. The third row must show its street and area, and a click on it must hand that
 * exact stop to the adapter's click callback.
 */
package com.BrideRix.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.BrideRix.R;
import com.BrideRix.custom.DataBaseHelper;
import com.BrideRix.model.StopPointData;
import com.BrideRix.util.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ItemAdapterTest {

    @Test
    public void rowsShowStreetAndAreaAndATapReportsThatRowsStop() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SharedPreference.getInstance(activity).putString("language", "en");
        List<StopPointData> stops = new DataBaseHelper(activity).getAllStopData();
        // A one-slot array lets the lambda record the tapped stop, because a captured local must
        // stay effectively final.
        StopPointData[] tapped = new StopPointData[1];
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new ItemAdapter(stops, item -> tapped[0] = item));
        activity.setContentView(list);
        // Idling the main looper lets the list lay out its rows, so that position 2 has a view
        // holder below.
        shadowOf(Looper.getMainLooper()).idle();

        View row = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Arabian Gulf Street", ((TextView) row.findViewById(R.id.tv_location_name)).getText().toString());
        assertEquals("Dasman", ((TextView) row.findViewById(R.id.tv_route_name)).getText().toString());
        row.performClick();
        // assertSame requires the list element itself, not an equal copy.
        assertSame(stops.get(2), tapped[0]);
    }
}
