/*
 * Plain data holder of eighteen public string fields, each with a getter and a setter that store
 * and return the value unchanged, with no checks or conversion. CarVerifyBeanCache overrides every
 * one of these accessors to go through a shared store, so direct field access on such an instance
 * bypasses that store.
 */
package app.kv.pack;

/**
 * No constructor is declared, so the default one leaves every field null until a setter or direct
 * assignment fills it.
 */
public class CarVerifyBean {

	/**
	 * These fields are plain strings; nothing here checks their format or length.
	 */
	public String username;
	public String idcard;
	public String quasiDrivingType;
	public String carOwner;
	public String licensePlate;
	public String useCarNature;
	public String carType;

	public String carColor;
	/**
	 * Like every field here, this holds any string the setter receives, including null or empty.
	 */
	public String driverLicenseHomepage;

	public String driverLicenseSubpage;

	/**
	 * Held as a string, so a count is never parsed or bounded here; any text, such as an empty
	 * string, is accepted.
	 */
	public String seatNum;

	public String travelLicense;

	public String travelLicenseBack;

	public String carImg;

	public String idCardHeadPortrait;

	public String idCardNationalEmblem;

	public String peopleCartPhoto;
	/**
	 * Set and read like the other fields; toString prints it last.
	 */
	public String reason;

	public String getCarColor() {
		return carColor;
	}

	public String getCarImg() {
		return carImg;
	}

	public String getCarOwner() {
		return carOwner;
	}

	public String getCarType() {
		return carType;
	}

	public String getDriverLicenseHomepage() {
		return driverLicenseHomepage;
	}

	public String getDriverLicenseSubpage() {
		return driverLicenseSubpage;
	}

	public String getIdCardHeadPortrait() {
		return idCardHeadPortrait;
	}

	public String getIdCardNationalEmblem() {
		return idCardNationalEmblem;
	}

	public String getIdcard() {
		return idcard;
	}

	public String getLicensePlate() {
		return licensePlate;
	}

	public String getPeopleCartPhoto() {
		return peopleCartPhoto;
	}

	public String getQuasiDrivingType() {
		return quasiDrivingType;
	}

	public String getReason() {
		return reason;
	}

	public String getSeatNum() {
		return seatNum;
	}

	public String getTravelLicense() {
		return travelLicense;
	}

	public String getTravelLicenseBack() {
		return travelLicenseBack;
	}

	public String getUseCarNature() {
		return useCarNature;
	}

	public String getUsername() {
		return username;
	}

	/**
	 * Every field is included, but labels use underscore names that differ from the field names,
	 * e.g. quasiDrivingType prints as quasi_driving_type and idCardHeadPortrait as
	 * IDCard_head_portrait. It reads fields directly, so on a CarVerifyBeanCache it prints the
	 * instance's own fields, which the cache setters never write.
	 */
	@Override
	public String toString() {
		return "CarVerifyBean{" +
				"username='" + username + '\'' +
				", idcard='" + idcard + '\'' +
				", quasi_driving_type='" + quasiDrivingType + '\'' +
				", car_owner='" + carOwner + '\'' +
				", license_plate='" + licensePlate + '\'' +
				", use_car_nature='" + useCarNature + '\'' +
				", car_type='" + carType + '\'' +
				", car_color='" + carColor + '\'' +
				", driver_license_homepage='" + driverLicenseHomepage + '\'' +
				", driver_license_subpage='" + driverLicenseSubpage + '\'' +
				", seat_num='" + seatNum + '\'' +
				", travel_license='" + travelLicense + '\'' +
				", travel_license_back='" + travelLicenseBack + '\'' +
				", car_img='" + carImg + '\'' +
				", IDCard_head_portrait='" + idCardHeadPortrait + '\'' +
				", IDCard_national_emblem='" + idCardNationalEmblem + '\'' +
				", people_cart_photo='" + peopleCartPhoto + '\'' +
				", reason='" + reason + '\'' +
				'}';
	}

	/**
	 * Setters assign the argument as given; on a CarVerifyBeanCache instance they are overridden
	 * and the inherited field is left unchanged.
	 */
	public void setCarColor(String carColor) {
		this.carColor = carColor;
	}

	public void setCarImg(String carImg) {
		this.carImg = carImg;
	}

	public void setCarOwner(String carOwner) {
		this.carOwner = carOwner;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public void setDriverLicenseHomepage(String driverLicenseHomepage) {
		this.driverLicenseHomepage = driverLicenseHomepage;
	}

	public void setDriverLicenseSubpage(String driverLicenseSubpage) {
		this.driverLicenseSubpage = driverLicenseSubpage;
	}

	public void setIdCardHeadPortrait(String idCardHeadPortrait) {
		this.idCardHeadPortrait = idCardHeadPortrait;
	}

	public void setIdCardNationalEmblem(String idCardNationalEmblem) {
		this.idCardNationalEmblem = idCardNationalEmblem;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public void setLicensePlate(String licensePlate) {
		this.licensePlate = licensePlate;
	}

	public void setPeopleCartPhoto(String peopleCartPhoto) {
		this.peopleCartPhoto = peopleCartPhoto;
	}

	public void setQuasiDrivingType(String quasiDrivingType) {
		this.quasiDrivingType = quasiDrivingType;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setSeatNum(String seatNum) {
		this.seatNum = seatNum;
	}

	public void setTravelLicense(String travelLicense) {
		this.travelLicense = travelLicense;
	}

	public void setTravelLicenseBack(String travelLicenseBack) {
		this.travelLicenseBack = travelLicenseBack;
	}

	public void setUseCarNature(String useCarNature) {
		this.useCarNature = useCarNature;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
