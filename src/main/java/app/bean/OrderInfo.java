/*
 * Describes one trip order: ids, start and end addresses split into province, city, towns and
 * business area, the earliest time, the trip type, an int status with separate status text, and an
 * int order type. getOrderTypeText maps the order type to a label. status and status_txt are
 * stored independently and neither is derived from the other. Everything except status and
 * order_type is a string that stays null until set.
 */
package app.bean;

public class OrderInfo {

    /**
     * dt_id, ut_id and trip_order_id are three separate string ids; none of them is derived from
     * another here.
     */
    public String dt_id;
    public String trip_order_id;
    public String end_address;
    public String status_txt;
    public String trip_type;
    public String earliest_time;
    public String start_address;
    public String end_province;
    public int status;
    /**
     * order_type has a getter but no setter, so it changes only through direct field access or
     * field-based deserialization.
     */
    public int order_type;
    public String start_business_area;
    public String end_business_area;
    public String start_province;
    public String ut_id;
    public String end_city;
    public String start_city;
    /**
     * Start and end places are each split over four fields; nothing here joins them into one line,
     * and start_address and end_address are kept apart from them.
     */
    public String end_towns;
    public String start_towns;

    public String getDtId() {
        return dt_id;
    }

    public String getEarliestTime() {
        return earliest_time;
    }

    public String getEndAddress() {
        return end_address;
    }

    public String getEndBusinessArea() {
        return end_business_area;
    }

    public String getEndCity() {
        return end_city;
    }

    public String getEndProvince() {
        return end_province;
    }

    public String getEndTowns() {
        return end_towns;
    }

    public int getOrderType() {
        return order_type;
    }

    public void setStartAddress(String start_address) {
        this.start_address = start_address;
    }

    public void setStartBusinessArea(String start_business_area) {
        this.start_business_area = start_business_area;
    }

    public void setStartCity(String start_city) {
        this.start_city = start_city;
    }

    public void setStartProvince(String start_province) {
        this.start_province = start_province;
    }

    public String getStartProvince() {
        return start_province;
    }

    public String getStartTowns() {
        return start_towns;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Writes trip_type just as setTripType does, so both setters change the same field.
     */
    public void setTripType2(String tripType) {
        this.trip_type = tripType;
    }

    public void setUtId(String utId) {
        this.ut_id = utId;
    }

    public String getTripType() {
        return trip_type;
    }

    public String getUtId() {
        return ut_id;
    }

    public void setDtId(String dtId) {
        this.dt_id = dtId;
    }

    public void setEarliestTime(String earliestTime) {
        this.earliest_time = earliestTime;
    }

    public void setEndAddress(String endAddress) {
        this.end_address = endAddress;
    }

    public void setEndBusinessArea(String endBusinessArea) {
        this.end_business_area = endBusinessArea;
    }

    public void setEndCity(String endCity) {
        this.end_city = endCity;
    }

    public void setEndProvince(String endProvince) {
        this.end_province = endProvince;
    }

    public void setEndTowns(String endTowns) {
        this.end_towns = endTowns;
    }

    public void setTripType(String tripType) {
        this.trip_type = tripType;
    }

    public String getOrderTypeText() {
        // 1 gives the ride-share label 顺风车 and 2 gives the express label 快送; 0 before assignment
        // and any other value give 未知.
        if (order_type == 1) {
            return "顺风车";
        } else if (order_type == 2) {
            return "快送";
        } else {
            return "未知";
        }
    }

    public String getStartAddress() {
        return start_address;
    }

    public String getStartBusinessArea() {
        return start_business_area;
    }

    public String getStartCity() {
        return start_city;
    }

    public void setStartTowns(String start_towns) {
        this.start_towns = start_towns;
    }

    public void setStatusTxt(String statusTxt) {
        this.status_txt = statusTxt;
    }

    public void setTripOrderId(String trip_order_id) {
        this.trip_order_id = trip_order_id;
    }

    public String getStatusTxt() {
        return status_txt;
    }

    public String getTripOrderId() {
        return trip_order_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
