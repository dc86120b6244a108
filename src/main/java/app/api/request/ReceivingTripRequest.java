/*
 * Collects ut_id, driver_id, dt_id, earliest time, cart id and relatives flag through chained
 * setters that each return this. Nothing comes from LoginSession, so driver_id must be set
 * explicitly. Any field left unset stays null, and no value is checked, so an empty or missing id
 * reaches c() unchanged.
 */
package app.api.request;

import d.l.d.j.c_2;

//接单
public class ReceivingTripRequest implements c_2 {

    public String ut_id;
    public String driver_id;
    public String dt_id;
    public String earliest_time;
    public String cart_id;
    public String is_relatives;

    public ReceivingTripRequest setCartId(String cart_id) {
        this.cart_id = cart_id;
        return this;
    }

    public ReceivingTripRequest setDriverId(String driver_id) {
        this.driver_id = driver_id;
        return this;
    }

    public ReceivingTripRequest setDtId(String dt_id) {
        this.dt_id = dt_id;
        return this;
    }

    public ReceivingTripRequest setEarliestTime(String earliest_time) {
        this.earliest_time = earliest_time;
        return this;
    }

    public ReceivingTripRequest setIsRelatives(String is_relatives) {
        this.is_relatives = is_relatives;
        return this;
    }

    public ReceivingTripRequest setUtId(String ut_id) {
        this.ut_id = ut_id;
        return this;
    }

    @Override
    public String c() {
        return "driver/receivingTrip";
    }
}
