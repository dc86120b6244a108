package com.amap.api.maps.model;

import java.util.List;

/** Stand-in for AMap's Polyline: a line on the map holding the options it was added with. */
public class Polyline {
    private final List<Polyline> owner;
    private final PolylineOptions options;
    private boolean dottedLine;

    /** Made by AMap.addPolyline; owner is the map's line list. */
    public Polyline(List<Polyline> owner, PolylineOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public void setDottedLine(boolean dottedLine) {
        this.dottedLine = dottedLine;
    }

    /** Removes the line from its map. */
    public void remove() {
        owner.remove(this);
    }
}
