package com.amap.api.services.route;

import java.util.List;

/** Stand-in for AMap's DistanceResult: one DistanceItem per origin of the query. */
public class DistanceResult {
    private final List<DistanceItem> distanceResults;

    DistanceResult(List<DistanceItem> distanceResults) {
        this.distanceResults = distanceResults;
    }

    public List<DistanceItem> getDistanceResults() {
        return distanceResults;
    }
}
