// Stand-in for AMap's search SDK (com.amap.api.services; it needs the vendor's route server); own code.
package com.amap.api.services.route;

import java.util.List;

public class DrivePath {
    private final List<DriveStep> steps;
    private float distance;

    public DrivePath(List<DriveStep> steps) {
        this.steps = steps;
        for (DriveStep step : steps) {
            distance += step.getDistance();
        }
    }

    public List<DriveStep> getSteps() {
        return steps;
    }

    /** In metres. */
    public float getDistance() {
        return distance;
    }
}
