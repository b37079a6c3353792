/*
 * Callback for a tapped stop and its list position.
 */
package com.BrideRix.listener;

import com.BrideRix.model.StopPointData;

public interface StopPointClick {
    void stopPointClick(int position, StopPointData item);
}
