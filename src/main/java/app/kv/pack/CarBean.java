/*
 * Plain data holder for a trip: a start and an end place, each as a formatted address, latitude,
 * longitude, province, city, district and business area, all kept as strings, plus go fields for a
 * number, day, hour and minute and one boolean flag. All fields are public, so code may read or
 * assign them directly as well as through the accessors. CarBeanCache overrides the accessors to
 * go through a shared store, and direct field access on such an instance skips that store.
 */
package app.kv.pack;

public class CarBean {
	/**
	 * Latitude and longitude stay strings here; nothing in this class parses or range-checks them,
	 * and each unset field reads as null.
	 */
	public String startFormatAddress;
	public String startLatitude;
	public String startLongitude;

	public String startProvince;
	public String startCity;
	public String startDistrict;
	public String startBusinessArea;






	/**
	 * The end fields mirror the start fields one for one, with the same string types and null
	 * defaults.
	 */
	public String endFormatAddress;
	public String endLatitude;
	public String endLongitude;
	public String endProvince;
	public String endCity;
	public String endDistrict;
	public String endBusinessArea;


	/**
	 * Day, hour and minute are held as three separate strings and are never combined or validated
	 * in this class.
	 */
	public String goNumber;
	public String goDay;
	public String goHH;
	public String goMM;
	/**
	 * Defaults to false until setGoQingyou or a direct assignment changes it.
	 */
	public boolean goQingyou;


	public String getEndBusinessArea() {
		return endBusinessArea;
	}


	public String getEndCity() {
		return endCity;
	}

	public String getEndDistrict() {
		return endDistrict;
	}

	public String getEndLatitude() {
		return endLatitude;
	}

	public String getEndLongitude() {
		return endLongitude;
	}

	public String getEndProvince() {
		return endProvince;
	}

	public String getEndFormatAddress() {
		return endFormatAddress;
	}

	public String getGoDay() {
		return goDay;
	}

	public String getGoHH() {
		return goHH;
	}

	public String getGoMM() {
		return goMM;
	}

	public String getGoNumber() {
		return goNumber;
	}


	public void setStartBusinessArea(String startBusinessArea) {
		this.startBusinessArea = startBusinessArea;
	}

	public String getStartBusinessArea() {
		return startBusinessArea;
	}

	public String getStartCity() {
		return startCity;
	}

	public void setStartLatitude(String startLatitude) {
		this.startLatitude = startLatitude;
	}

	public String getStartLatitude() {
		return startLatitude;
	}

	public String getStartLongitude() {
		return startLongitude;
	}

	public void setStartFormatAddress(String startFormatAddress) {
		this.startFormatAddress = startFormatAddress;
	}

	public String getStartFormatAddress() {
		return startFormatAddress;
	}

	/**
	 * Returns the same field as isGoQingyou, but CarBeanCache does not override this one, so on a
	 * cache instance it reads the instance's own field instead of the stored bean.
	 */
	public boolean isGoQingyou2() {
		return goQingyou;
	}

	/**
	 * Reads the fields directly and leaves out both business areas; on a CarBeanCache it therefore
	 * shows the instance's own fields, which the cache setters never write.
	 */
	@Override
	public String toString() {
		return "CarBean{" +
				"startformatAddress='" + startFormatAddress + '\'' +
				", startLatitude='" + startLatitude + '\'' +
				", startLongitude='" + startLongitude + '\'' +
				", startProvince='" + startProvince + '\'' +
				", startCity='" + startCity + '\'' +
				", startDistrict='" + startDistrict + '\'' +
				", endformatAddress='" + endFormatAddress + '\'' +
				", endLatitude='" + endLatitude + '\'' +
				", endLongitude='" + endLongitude + '\'' +
				", endProvince='" + endProvince + '\'' +
				", endCity='" + endCity + '\'' +
				", endDistrict='" + endDistrict + '\'' +
				", goNumber='" + goNumber + '\'' +
				", goDay='" + goDay + '\'' +
				", goHH='" + goHH + '\'' +
				", goMM='" + goMM + '\'' +
				", goQingyou=" + goQingyou +
				'}';
	}

	public void setEndBusinessArea(String endBusinessArea) {
		this.endBusinessArea = endBusinessArea;
	}

	public void setEndCity(String endCity) {
		this.endCity = endCity;
	}

	public void setEndDistrict(String endDistrict) {
		this.endDistrict = endDistrict;
	}

	public void setEndLatitude(String endLatitude) {
		this.endLatitude = endLatitude;
	}

	public void setEndLongitude(String endLongitude) {
		this.endLongitude = endLongitude;
	}

	public void setEndProvince(String endProvince) {
		this.endProvince = endProvince;
	}

	public void setEndFormatAddress(String endFormatAddress) {
		this.endFormatAddress = endFormatAddress;
	}

	public void setGoDay(String goDay) {
		this.goDay = goDay;
	}

	public void setGoHH(String goHH) {
		this.goHH = goHH;
	}

	public void setGoMM(String goMM) {
		this.goMM = goMM;
	}

	public void setGoNumber(String goNumber) {
		this.goNumber = goNumber;
	}

	public boolean isGoQingyou() {
		return goQingyou;
	}

	public void setStartCity(String startCity) {
		this.startCity = startCity;
	}

	public void setStartDistrict(String startDistrict) {
		this.startDistrict = startDistrict;
	}

	public String getStartDistrict() {
		return startDistrict;
	}

	public void setStartLongitude(String startLongitude) {
		this.startLongitude = startLongitude;
	}

	public void setStartProvince(String startProvince) {
		this.startProvince = startProvince;
	}

	public String getStartProvince() {
		return startProvince;
	}

	public void setGoQingyou(boolean goQingyou) {
		this.goQingyou = goQingyou;
	}





}
