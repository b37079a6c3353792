/*
 * Gson model for one leg, holding its steps from the JSON key steps.
 */
package com.BrideRix.model.drawPath;

import java.util.List;

public class Legs {
    public List<Steps> getSteps() {
        return steps;
    }

    private List<Steps> steps;
}
