/*
 * Receives asynchronous route-search results for MapActions.searchDriveRoute and draws one driving
 * path on the MapController's map. Bus, ride and walk results arrive in empty handlers and are
 * dropped, so only driving searches change the map.
 */
package app.map;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import app.route.DrivingRouteOverlay;

public class DriveRouteListener implements RouteSearch.OnRouteSearchListener {
    public final MapController mapView;

    public DriveRouteListener(final MapController mapController) {
        this.mapView = mapController;
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        // Clearing happens before the error code is checked. A failed search therefore still
        // leaves the map empty, including the start and end markers that searchDriveRoute added
        // before searching.
        mapView.getAMap().clear();// 清理地图上的所有覆盖物
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {

                if (driveRouteResult.getPaths().size() > 0) {
                    // Only the first returned path is drawn; any other paths are ignored.
                    final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                    if (drivePath == null) {
                        return;
                    }
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            mapView.getMapActivity(), mapView.getAMap(), drivePath,
                            driveRouteResult.getStartPos(),
                            driveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisible(false);
                    drivingRouteOverlay.setColorfulLine(true);
                    drivingRouteOverlay.removeFromMap();
                    // Node icons are hidden and the line is drawn in varied colours; zoomToSpan
                    // runs after addToMap so the camera fits the route now on the map.
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                }
            }
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i2) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i2) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i2) {

    }
}
