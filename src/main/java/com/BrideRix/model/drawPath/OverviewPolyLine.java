/*
 * Gson model holding the points string read from the JSON key points.
 */
package com.BrideRix.model.drawPath;

import com.google.gson.annotations.SerializedName;

public class OverviewPolyLine {
    public String getPoints() {
        return points;
    }

    @SerializedName("points")
    public String points;
}
