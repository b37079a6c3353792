/*
 * Checks RealmController's round trip for stops, routes, route points and route-stop responses.
 * fill inserts two records of each kind, and sizes packs the four counts into one string. The test
 * reads every set field back, then deletes each kind in turn. It also empties everything with
 * deleteRecord, including while a transaction is already open.
 */
package com.BrideRix.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.BrideRix.model.*;

import io.realm.RealmList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RealmControllerTest {

    /**
     * getInstance gives a shared controller whose records outlive a single test, which is why the
     * test first clears everything.
     */
    private final RealmController rc = RealmController.getInstance();
    /**
     * These instances are kept so that assertSame can prove the nested objects read back are the
     * ones inserted.
     */
    private final RouteDetail[] details = {new RouteDetail(), new RouteDetail()};
    private final RoutesStopData[] stops = {new RoutesStopData(), new RoutesStopData()};

    private void fill() {
        for (int i = 0; i < 2; i++) {
            StopPointData s = new StopPointData();
            s.setId("s" + i);
            s.setLatitude("29." + i);
            s.setLongitude("47." + i);
            s.setStreet("Street" + i);
            s.setStreetAr("شارع" + i);
            s.setArea("Area" + i);
            s.setAreaAr("منطقة" + i);
            s.setRouteDetail(new RealmList<RouteDetail>());
            s.getRouteDetail().add(details[i]);
            rc.insertStopData(s);
            AllRoutesData r = new AllRoutesData();
            r.setId("r" + i);
            r.setName("1" + i);
            r.setFrom("From" + i);
            r.setToAr("إلى" + i);
            rc.insertRouteData(r);
            RoutesPointData p = new RoutesPointData();
            p.setId("p" + i);
            p.setLatitude("29.5" + i);
            p.setPointOrder("" + i);
            p.setRouteId("r" + i);
            rc.insertRoutePoint(p);
            RoutesStopResponse rs = new RoutesStopResponse();
            rs.setData(new RealmList<RoutesStopData>());
            rs.getData().add(stops[i]);
            rc.insertRouteStop(rs);
        }
    }

    private String sizes() {
        // The leading "" turns the sum into string concatenation, so counts of 2, 2, 2 and 2 give
        // "2222" rather than 8. A single digit per count keeps the string unambiguous.
        return "" + rc.getStopData().size() + rc.getAllRouteData().size()
                + rc.getAllRoutePoint().size() + rc.getRouteStopRes().size();
    }

    @Test
    public void insertsReadBackAndDeletesEmptyOnlyTheirKind() {
        rc.deleteRecord();
        fill();
        assertEquals("2222", sizes());
        for (int i = 0; i < 2; i++) {
            StopPointData s = rc.getStopData().get(i);
            assertEquals("s" + i + " 29." + i + " 47." + i + " Street" + i + " شارع" + i + " Area" + i
                    + " منطقة" + i, s.getId() + " " + s.getLatitude() + " " + s.getLongitude() + " "
                    + s.getStreet() + " " + s.getStreetAr() + " " + s.getArea() + " " + s.getAreaAr());
            assertSame(details[i], s.getRouteDetail().get(0));
            AllRoutesData r = rc.getAllRouteData().get(i);
            assertEquals("r" + i + " 1" + i + " From" + i + " إلى" + i,
                    r.getId() + " " + r.getName() + " " + r.getFrom() + " " + r.getToAr());
            RoutesPointData p = rc.getAllRoutePoint().get(i);
            assertEquals("p" + i + " 29.5" + i + " " + i + " r" + i,
                    p.getId() + " " + p.getLatitude() + " " + p.getPointOrder() + " " + p.getRouteId());
            assertSame(stops[i], rc.getRouteStopRes().get(i).getData().get(0));
        }
        // Each delete must empty only its own kind, so one more digit drops to 0 at each step:
        // "0222", "0022", "0002", "0000".
        rc.deleteStop();
        assertEquals("0222", sizes());
        rc.deleteRoutes();
        assertEquals("0022", sizes());
        rc.deleteRoutesPoint();
        assertEquals("0002", sizes());
        rc.deleteRoutesStop();
        assertEquals("0000", sizes());

        fill();
        rc.deleteRecord();
        assertEquals("0000", sizes());
        fill();
        // deleteRecord must succeed with a transaction already begun by the caller and must leave
        // no transaction open afterwards.
        rc.getRealm().beginTransaction();
        rc.deleteRecord();
        assertEquals("0000", sizes());
        assertFalse(rc.getRealm().isInTransaction());
    }
}
