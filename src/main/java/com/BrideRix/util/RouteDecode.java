package com.BrideRix.util;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class RouteDecode {

    /**
     * Decodes an encoded polyline: each value is a zig-zag signed delta from the previous one, in
     * units of 1e-5 degrees, sent as 5-bit chunks (low first) offset by 63, where 0x20 means more
     * chunks follow. Latitude and longitude alternate.
     */
    public static ArrayList<LatLng> decodePoly(String encoded) {
        ArrayList<LatLng> poly = new ArrayList<>();
        int[] coords = new int[2];
        int index = 0;
        while (index < encoded.length()) {
            for (int c = 0; c < 2; c++) {
                int b, shift = 0, result = 0;
                do {
                    b = encoded.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                coords[c] += (result & 1) != 0 ? ~(result >> 1) : result >> 1;
            }
            poly.add(new LatLng(coords[0] / 1e5, coords[1] / 1e5));
        }
        return poly;
    }
}
