package app.route;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.dalvatro.ajin.R;

import java.util.ArrayList;
import java.util.List;

import app.map.GeoUtils;

/**
 * Draws one driving path on a map: the line from the start through the path's points to the end,
 * with a start and an end marker (and one at each through-point while node icons are visible). Keeps what it added so
 * removeFromMap takes exactly that away again.
 */
public class DrivingRouteOverlay {
    private static final int ROUTE_COLOR = Color.parseColor("#537EDC");
    private static final int SPAN_PADDING = 150;

    private final AMap aMap;
    private final DrivePath drivePath;
    private final LatLonPoint start;
    private final LatLonPoint end;
    private final List<LatLonPoint> throughPoints;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> lines = new ArrayList<>();
    private boolean nodeIconVisible = true;
    private boolean colorfulLine;

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPoints) {
        this.aMap = aMap;
        this.drivePath = drivePath;
        this.start = start;
        this.end = end;
        this.throughPoints = throughPoints;
    }

    /** Whether markers are drawn at the through-points. */
    public void setNodeIconVisible(boolean visible) {
        this.nodeIconVisible = visible;
    }

    /** A colourful line is coloured by traffic; with no traffic data it keeps the route colour. */
    public void setColorfulLine(boolean colorful) {
        this.colorfulLine = colorful;
    }

    /** Draws the line and the markers. */
    public void addToMap() {
        lines.add(aMap.addPolyline(routeOptions()));
        markers.add(aMap.addMarker(new MarkerOptions().position(GeoUtils.convertToLatLng(start))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_start))));
        markers.add(aMap.addMarker(new MarkerOptions().position(GeoUtils.convertToLatLng(end))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_end))));
        if (nodeIconVisible && throughPoints != null) {
            for (LatLonPoint point : throughPoints) {
                markers.add(aMap.addMarker(new MarkerOptions().position(GeoUtils.convertToLatLng(point))));
            }
        }
    }

    /** Removes what addToMap drew. */
    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.destroy();
        }
        for (Polyline line : lines) {
            line.remove();
        }
        markers.clear();
        lines.clear();
    }

    /** Moves the camera so the whole route fits on screen. */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : routePoints()) {
            builder.include(latLng);
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), SPAN_PADDING));
    }

    private PolylineOptions routeOptions() {
        return new PolylineOptions().addAll(routePoints()).width(18f).color(ROUTE_COLOR);
    }

    /** Start, the path's own points, end. */
    private List<LatLng> routePoints() {
        List<LatLng> points = new ArrayList<>();
        points.add(GeoUtils.convertToLatLng(start));
        if (drivePath.getPolyline() != null) {
            for (LatLonPoint point : drivePath.getPolyline()) {
                points.add(GeoUtils.convertToLatLng(point));
            }
        }
        points.add(GeoUtils.convertToLatLng(end));
        return points;
    }
}
