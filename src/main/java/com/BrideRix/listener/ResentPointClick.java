/*
 * Callback for a tapped recent stop and its list position.
 */
package com.BrideRix.listener;

import com.BrideRix.model.StopPointData;

public interface ResentPointClick {
    void recentPointClick(int position, StopPointData item);
}
