/*
 * Holds start and end places, start and end day, hour and minute, and the tripType, goNumber,
 * thanksFee, remark, passenger, mileage, channel and utId fields, all as strings. Most accessors
 * just store and return fields, but a few derive values: getStartLatLon and getEndLatLon parse the
 * coordinate strings into a LatLonPoint through GeoUtils, getStartTime and getEndTime join day,
 * hour and minute into one text, and setPassengerType may also fill passengerPhone from
 * LoginSession. The time and point methods need their source fields set first.
 */
package app.kv.pack;

import com.amap.api.services.core.LatLonPoint;
import app.map.GeoUtils;
import app.session.LoginSession;

public class ClientBean {


	public String startFormatAddress;
	public String startLatitude;
	public String startLongitude;

	public String startProvince;
	public String startCity;

	public String startDistrict;
	public String startBusinessArea;


	public String startDay;
	public String startHH;
	public String startMM;

	public String endFormatAddress;
	public String endLatitude;
	public String endLongitude;
	public String endProvince;
	public String endCity;
	public String endDistrict;
	public String endBusinessArea;

	public String endDay;
	public String endHH;
	public String endMM;


	public String tripType;

	public String goNumber;

	public String thanksFee;
	public String remark;
	public String passengerType;
	public String passengerPhone;
	public String mileage;

	public String channel;
	public String utId;

	/**
	 * Every new instance starts with channel "1"; setChannel or a direct assignment replaces it.
	 */
	public ClientBean() {
		this.channel="1";
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setUtId(String utId) {
		this.utId = utId;
	}

	public String getStartFormatAddress() {
		return startFormatAddress;
	}

	public String getThanksFee() {
		return thanksFee;
	}

	public String getTripType() {
		return tripType;
	}

	public String getChannel() {
		return channel;
	}

	public String getUtId() {
		return utId;
	}

	public void setEndBusinessArea(String endBusinessArea) {
		this.endBusinessArea = endBusinessArea;
	}

	public String getEndBusinessArea() {
		return endBusinessArea;
	}

	public String getEndCity() {
		return endCity;
	}

	public void setEndHH(String endHH) {
		this.endHH = endHH;
	}

	public String getEndHH() {
		return endHH;
	}

	public LatLonPoint getEndLatLon() {
		// Double.valueOf throws NullPointerException if a coordinate is unset and
		// NumberFormatException if it is not numeric; e.g. endLatitude "31.2" parses to 31.2 and
		// is passed first, latitude before longitude.
		return GeoUtils.createLatLonPoint(Double.valueOf(endLatitude),Double.valueOf(endLongitude));
	}

	public void setEndMM(String endMM) {
		this.endMM = endMM;
	}

	public String getEndLongitude() {
		return endLongitude;
	}

	public String getEndMM() {
		return endMM;
	}

	public void setGoNumber(String goNumber) {
		this.goNumber = goNumber;
	}

	/**
	 * Stored as given; nothing here computes or parses mileage.
	 */
	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	public void setPassengerPhone(String passengerPhone) {
		this.passengerPhone = passengerPhone;
	}

	public void setPassengerType(String passengerType) {
		// The field is assigned before the check, so a null type is stored and then equals throws
		// NullPointerException; any type other than "1" leaves passengerPhone as it was, and a
		// phone set earlier is overwritten when the type is "1".
		this.passengerType = passengerType;
		// Type "1" fills in the phone of the logged-in user
		if(passengerType.equals("1")){
			setPassengerPhone(LoginSession.getPhone());
		}
	}

	public String getMileage() {
		return mileage;
	}

	public String getRouteText(){
		// Passes startCity and endCity, in that order, to LoginSession.compareIds and returns its
		// result unchanged.
		return LoginSession.compareIds(startCity,endCity);
	}

	public String getPassengerPhone() {
		return passengerPhone;
	}

	public String getPassengerType() {
		return passengerType;
	}

	public String getRemark() {
		return remark;
	}

	public String getStartBusinessArea() {
		return startBusinessArea;
	}

	public void setStartLatitude(String startLatitude) {
		this.startLatitude = startLatitude;
	}

	public String getStartDay() {
		return startDay;
	}

	public void setStartMM(String startMM) {
		this.startMM = startMM;
	}

	public String getStartHH() {
		return startHH;
	}

	public LatLonPoint getStartLatLon() {
		// Same parsing as getEndLatLon, on the start coordinates; call it only after both start
		// coordinate setters.
		return GeoUtils.createLatLonPoint(Double.valueOf(startLatitude),Double.valueOf(startLongitude));
	}

	public void setThanksFee(String thanksFee) {
		this.thanksFee = thanksFee;
	}

	public void setTripType(String tripType) {
		this.tripType = tripType;
	}

	public String getStartMM() {
		return startMM;
	}

	public String getStartProvince() {
		return startProvince;
	}

	public String getStartTime(){
		// Concatenates with a fixed seconds part, e.g. startDay "D", startHH "08", startMM "30"
		// give "D 08:30:00"; unset parts appear as the text null, and hour or minute are not
		// padded, so "8" stays "8".
		return getStartDay()+" "+getStartHH()+":"+getStartMM()+":"+"00";
	}

	public void setEndCity(String endCity) {
		this.endCity = endCity;
	}

	public String getEndDistrict() {
		return endDistrict;
	}

	public void setEndDistrict(String endDistrict) {
		this.endDistrict = endDistrict;
	}

	public void setEndLatitude(String endLatitude) {
		this.endLatitude = endLatitude;
	}

	public String getEndLatitude() {
		return endLatitude;
	}

	public void setEndLongitude(String endLongitude) {
		this.endLongitude = endLongitude;
	}

	public void setEndProvince(String endProvince) {
		this.endProvince = endProvince;
	}

	public String getEndProvince() {
		return endProvince;
	}

	public void setEndFormatAddress(String endFormatAddress) {
		this.endFormatAddress = endFormatAddress;
	}

	public String getEndFormatAddress() {
		return endFormatAddress;
	}

	public String getGoNumber() {
		return goNumber;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setStartBusinessArea(String startBusinessArea) {
		this.startBusinessArea = startBusinessArea;
	}

	public void setStartCity(String startCity) {
		this.startCity = startCity;
	}

	public void setStartDay(String startDay) {
		this.startDay = startDay;
	}

	public void setStartDistrict(String startDistrict) {
		this.startDistrict = startDistrict;
	}

	public void setStartHH(String startHH) {
		this.startHH = startHH;
	}

	public String getStartCity() {
		return startCity;
	}

	public void setStartLongitude(String startLongitude) {
		this.startLongitude = startLongitude;
	}

	public String getStartDistrict() {
		return startDistrict;
	}

	public void setStartProvince(String startProvince) {
		this.startProvince = startProvince;
	}

	public void setStartFormatAddress(String startFormatAddress) {
		this.startFormatAddress = startFormatAddress;
	}

	public String getStartLatitude() {
		return startLatitude;
	}

	public String getStartLongitude() {
		return startLongitude;
	}

	/**
	 * Prints every field except endDay and channel, several under other labels such as trip_type
	 * and ut_id.
	 */
	@Override
	public String toString() {
		return "ClientBean{" +
				"startformatAddress='" + startFormatAddress + '\'' +
				", startLatitude='" + startLatitude + '\'' +
				", startLongitude='" + startLongitude + '\'' +
				", startProvince='" + startProvince + '\'' +
				", startCity='" + startCity + '\'' +
				", startDistrict='" + startDistrict + '\'' +
				", startBusinessArea='" + startBusinessArea + '\'' +
				", startDay='" + startDay + '\'' +
				", startHH='" + startHH + '\'' +
				", startMM='" + startMM + '\'' +
				", endformatAddress='" + endFormatAddress + '\'' +
				", endLatitude='" + endLatitude + '\'' +
				", endLongitude='" + endLongitude + '\'' +
				", endProvince='" + endProvince + '\'' +
				", endCity='" + endCity + '\'' +
				", endDistrict='" + endDistrict + '\'' +
				", endBusinessArea='" + endBusinessArea + '\'' +
				", endHH='" + endHH + '\'' +
				", endMM='" + endMM + '\'' +
				", trip_type='" + tripType + '\'' +
				", goNumber='" + goNumber + '\'' +
				", thanksFee='" + thanksFee + '\'' +
				", remark='" + remark + '\'' +
				", PassengerType='" + passengerType + '\'' +
				", PassengerPhone='" + passengerPhone + '\'' +
				", mileage='" + mileage + '\'' +
				", ut_id='" + utId + '\'' +
				'}';
	}

	/**
	 * The day comes from endDay, or from startDay when endDay is not set. Without endDay, a start
	 * at 23:30 and an end at 00:10 give an end time earlier than the start.
	 */
	public String getEndTime(){
		// With endDay null, startDay "D", endHH "10" and endMM "05", this yields "D 10:05:00"; an
		// empty endDay is not null and is used as is.
		return (getEndDay()!=null?getEndDay():getStartDay())+" "+getEndHH()+":"+getEndMM()+":"+"00";
	}

	public String getEndDay() {
		return endDay;
	}

	/**
	 * Setting this makes getEndTime use it instead of startDay; leaving it null keeps the
	 * fallback.
	 */
	public void setEndDay(String endDay) {
		this.endDay = endDay;
	}
}
