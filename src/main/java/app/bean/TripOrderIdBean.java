/*
 * Holds one trip order id string, with camelCase accessors over a snake_case field.
 */
package app.bean;

public class TripOrderIdBean {
    public String trip_order_id;

    public String getTripOrderId() {
        return trip_order_id;
    }

    public void setTripOrderId(String trip_order_id) {
        this.trip_order_id = trip_order_id;
    }
}
