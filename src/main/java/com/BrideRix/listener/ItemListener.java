/*
 * Callback receiving a tapped stop, without its position.
 */
package com.BrideRix.listener;

import com.BrideRix.model.StopPointData;

public interface ItemListener {
    void onItemClick(StopPointData item);
}
