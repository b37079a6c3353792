/*
 * One test taps a route on the routes tab and starts RoutesPointActivity with the intent that tap
 * produced. It captures the map through getMapAsync, then checks the title, route name, stop
 * markers, camera and drawn line. Finally, the back arrow must finish the activity.
 */
package com.BrideRix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.BrideRix.R;
import com.BrideRix.fragment.RoutesFragmentTest;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoutesPointActivityTest {

    @Test
    public void tappedRouteShowsItsStopsCameraAndLineAndBackFinishes() {
        RecyclerView rv = RoutesFragmentTest.openRoutesTab();
        // Child 0 is the ad row at position 0 that AllRoutesAdapterTest allows, so child 1 is the
        // first route.
        rv.getChildAt(1).performClick();
        RoutesPointActivity activity = Robolectric.buildActivity(RoutesPointActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(m -> map[0] = m);
        // Idling delivers the map to the callback and lets the activity place its markers and line
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Routes 11", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Qibla - Daiya", ((TextView) activity.findViewById(R.id.tv_route_name)).getText().toString());
        List<String> stops = new ArrayList<>();
        // Markers are compared in order as title/snippet pairs, so the route's stop order matters.
        for (Marker m : map[0].getMarkers()) {
            stops.add(m.getTitle() + "/" + m.getSnippet());
        }
        assertEquals(Arrays.asList("Soor Street/Qibla", "Fahad Al-Salem Street/Mirqab",
                "Hilali Street/Sharq", "Arabian Gulf Street/Dasman", "Istiqlal Street/Daiya"), stops);
        // The target equals the second point of the expected line below.
        assertEquals(new LatLng(29.3712, 47.9771), map[0].getCameraPosition().target);
        assertEquals(12f, map[0].getCameraPosition().zoom, 0f);
        assertEquals(1, map[0].getPolylines().size());
        assertEquals(Arrays.asList(new LatLng(29.3718, 47.9668), new LatLng(29.3712, 47.9771),
                new LatLng(29.376, 47.989), new LatLng(29.388, 48.003), new LatLng(29.363, 48.009)),
                map[0].getPolylines().get(0).getPoints());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
