/*
 * Callback receiving a tapped route and its list position.
 */
package com.BrideRix.listener;

import com.BrideRix.model.AllRoutesData;

public interface AllRoutesDetailListener {
    void allRoutesDetailListener(int pos, AllRoutesData data);
}
