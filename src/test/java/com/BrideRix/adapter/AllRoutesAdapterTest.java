/*
 * Checks how the routes adapter mixes ad rows with route rows for lists of 1, 4 and 5 routes. The
 * view type at position 0 is taken as the ad type, and every position of that type must be a
 * multiple of five.
 */
package com.BrideRix.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import com.BrideRix.model.AllRoutesData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AllRoutesAdapterTest {

    @Test
    public void adRowsAtEveryFifthPositionHideNoRoute() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        for (int n : new int[]{1, 4, 5}) {
            List<AllRoutesData> routes = new ArrayList<>();
            List<String> shown = new ArrayList<>();
            List<String> expected = new ArrayList<>();
            for (int i = 0; i < n; i++) {
                AllRoutesData r = new AllRoutesData();
                r.setName("r" + i);
                r.setFrom("a");
                r.setTo("b");
                routes.add(r);
                expected.add("r" + i);
            }
            // The test passes null for the other two arguments, so creating and binding rows must
            // not need them.
            AllRoutesAdapter adapter = new AllRoutesAdapter(null, routes, null);
            int ad = adapter.getItemViewType(0);
            for (int p = 0; p < adapter.getItemCount(); p++) {
                if (adapter.getItemViewType(p) == ad) {
                    assertEquals(0, p % 5);
                } else {
                    AllRoutesAdapter.ViewHolder h = adapter.onCreateViewHolder(parent, adapter.getItemViewType(p));
                    adapter.onBindViewHolder(h, p);
                    shown.add(h.tvLocation.getText().toString());
                }
            }
            // With 5 routes, the bound names must still read r0 to r4 in order. That shows ad rows
            // are added alongside routes and never take a route's place.
            assertEquals(expected, shown);
        }
    }
}
