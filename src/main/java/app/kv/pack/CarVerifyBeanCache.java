/*
 * Makes a CarVerifyBean whose eighteen getters and eighteen setters are all backed by one entry in
 * a key-value holder under CACHE_KEY. Getters call getBean, which reads through loadBean; setters
 * call getOrCreateBean, change one field and write the whole bean back through cacheBean. No copy
 * is kept between calls, so every accessor call reaches the holder again and any instance reaching
 * the same holder sees the same stored bean. The inherited fields are only a fallback and are
 * never written by these setters.
 */
package app.kv.pack;

/**
 * Reads fall back to this instance's own fields when nothing is stored;
 * writes load (or create) the stored bean, change it and store it again.
 */
public class CarVerifyBeanCache extends CarVerifyBean {

	/**
	 * Fixed key shared by every instance; it differs from CarBeanCache.CACHE_KEY, so the two beans
	 * are stored under separate keys.
	 */
	public static final String CACHE_KEY = "d.r.a.j.a.d";

	@Override
	public String getCarImg() {
		// The stored bean takes precedence even when its field is null: if setUsername stored a
		// fresh bean, this returns that bean's null carImg rather than the instance field.
		CarVerifyBean bean = getBean();
		if (bean != null) {
			return bean.getCarImg();
		} else {
			return super.getCarImg();
		}
	}

	@Override
	public String getCarOwner() {
		CarVerifyBean bean = getBean();
		if (bean != null) {
			return bean.getCarOwner();
		} else {
			return super.getCarOwner();
		}
	}

	@Override
	public String getCarType() {
		CarVerifyBean bean = getBean();
		if (bean != null) {
			return bean.getCarType();
		} else {
			return super.getCarType();
		}
	}

	@Override
	public String getDriverLicenseHomepage() {
		CarVerifyBean bean = getBean();
		if (bean != null) {
			return bean.getDriverLicenseHomepage();
		} else {
			return super.getDriverLicenseHomepage();
		}
	}

	@Override
	public String getDriverLicenseSubpage() {
		CarVerifyBean bean = getBean();
		if (bean != null) {
			return bean.getDriverLicenseSubpage();
		} else {
			return super.getDriverLicenseSubpage();
		}
	}

	@Override
	public String getIdCardHeadPortrait() {
		CarVerifyBean bean = getBean();
		if (bean != null) {
			return bean.getIdCardHeadPortrait();
		} else {
			return super.getIdCardHeadPortrait();
		}
	}

	@Override
	public String getIdCardNationalEmblem() {
		CarVerifyBean bean = getBean();
		if (bean != null) {
			return bean.getIdCardNationalEmblem();
		} else {
			return super.getIdCardNationalEmblem();
		}
	}

	@Override
	public String getIdcard() {
		CarVerifyBean bean = getBean();
		if (bean != null) {
			return bean.getIdcard();
		} else {
			return super.getIdcard();
		}
	}

	@Override
	public String getLicensePlate() {
		CarVerifyBean bean = getBean();
		if (bean != null) {
			return bean.getLicensePlate();
		} else {
			return super.getLicensePlate();
		}
	}

	@Override
	public String getPeopleCartPhoto() {
		CarVerifyBean bean = getBean();
		if (bean != null) {
			return bean.getPeopleCartPhoto();
		} else {
			return super.getPeopleCartPhoto();
		}
	}

	@Override
	public String getQuasiDrivingType() {
		CarVerifyBean bean = getBean();
		if (bean != null) {
			return bean.getQuasiDrivingType();
		} else {
			return super.getQuasiDrivingType();
		}
	}

	@Override
	public String getReason() {
		CarVerifyBean bean = getBean();
		if (bean != null) {
			return bean.getReason();
		} else {
			return super.getReason();
		}
	}

	@Override
	public String getSeatNum() {
		CarVerifyBean bean = getBean();
		if (bean != null) {
			return bean.getSeatNum();
		} else {
			return super.getSeatNum();
		}
	}


	@Override
	public String getTravelLicense() {
		CarVerifyBean bean = getBean();
		if (bean != null) {
			return bean.getTravelLicense();
		} else {
			return super.getTravelLicense();
		}
	}

	@Override
	public String getTravelLicenseBack() {
		CarVerifyBean bean = getBean();
		if (bean != null) {
			return bean.getTravelLicenseBack();
		} else {
			return super.getTravelLicenseBack();
		}
	}

	@Override
	public String getUseCarNature() {
		CarVerifyBean bean = getBean();
		if (bean != null) {
			return bean.getUseCarNature();
		} else {
			return super.getUseCarNature();
		}
	}

	@Override
	public String getUsername() {
		CarVerifyBean bean = getBean();
		if (bean != null) {
			return bean.getUsername();
		} else {
			return super.getUsername();
		}
	}

	/**
	 * Calls remove on the holder for CACHE_KEY; later getters fall back to the instance fields
	 * whenever the load yields null.
	 */
	public void clearBean() {
		getCacheHolder().remove(CACHE_KEY);
	}

	/**
	 * Writes aBean as a whole rather than field by field; null clears the entry and returns an
	 * empty string instead of the holder's result.
	 */
	public String saveBean(CarVerifyBean aBean) {
		if (aBean == null) {
			clearBean();
			return "";
		}
		return cacheBean(CACHE_KEY, aBean);
	}

	/**
	 * Public counterpart of CarBeanCache.getBean2; returns null when loadBean does, which is the
	 * case the getters treat as empty.
	 */
	public CarVerifyBean getBean() {
		return loadBean(CACHE_KEY);
	}

	@Override
	public void setCarOwner(String carOwner) {
		// On an empty holder this starts from a new CarVerifyBean, so the first write stores a
		// bean where only carOwner is set.
		CarVerifyBean bean = getOrCreateBean();
		bean.setCarOwner(carOwner);
		cacheBean(CACHE_KEY, bean);
	}

	@Override
	public void setCarImg(String carImg) {
		CarVerifyBean bean = getOrCreateBean();
		bean.setCarImg(carImg);
		cacheBean(CACHE_KEY, bean);
	}

	@Override
	public void setCarType(String carType) {
		CarVerifyBean bean = getOrCreateBean();
		bean.setCarType(carType);
		cacheBean(CACHE_KEY, bean);
	}

	@Override
	public void setDriverLicenseHomepage(String driverLicenseHomepage) {
		CarVerifyBean bean = getOrCreateBean();
		bean.setDriverLicenseHomepage(driverLicenseHomepage);
		cacheBean(CACHE_KEY, bean);
	}

	@Override
	public void setDriverLicenseSubpage(String driverLicenseSubpage) {
		CarVerifyBean bean = getOrCreateBean();
		bean.setDriverLicenseSubpage(driverLicenseSubpage);
		cacheBean(CACHE_KEY, bean);
	}

	@Override
	public void setIdCardHeadPortrait(String idCardHeadPortrait) {
		CarVerifyBean bean = getOrCreateBean();
		bean.setIdCardHeadPortrait(idCardHeadPortrait);
		cacheBean(CACHE_KEY, bean);
	}

	@Override
	public void setIdCardNationalEmblem(String idCardNationalEmblem) {
		CarVerifyBean bean = getOrCreateBean();
		bean.setIdCardNationalEmblem(idCardNationalEmblem);
		cacheBean(CACHE_KEY, bean);
	}

	@Override
	public void setIdcard(String idcard) {
		CarVerifyBean bean = getOrCreateBean();
		// Each setter costs a full load and write, so filling all eighteen fields makes eighteen
		// round trips to the holder.
		bean.setIdcard(idcard);
		cacheBean(CACHE_KEY, bean);
	}

	@Override
	public void setLicensePlate(String licensePlate) {
		CarVerifyBean bean = getOrCreateBean();
		bean.setLicensePlate(licensePlate);
		cacheBean(CACHE_KEY, bean);
	}

	@Override
	public void setPeopleCartPhoto(String peopleCartPhoto) {
		CarVerifyBean bean = getOrCreateBean();
		bean.setPeopleCartPhoto(peopleCartPhoto);
		cacheBean(CACHE_KEY, bean);
	}

	@Override
	public void setQuasiDrivingType(String quasiDrivingType) {
		CarVerifyBean bean = getOrCreateBean();
		bean.setQuasiDrivingType(quasiDrivingType);
		cacheBean(CACHE_KEY, bean);
	}

	@Override
	public void setReason(String reason) {
		CarVerifyBean bean = getOrCreateBean();
		bean.setReason(reason);
		cacheBean(CACHE_KEY, bean);
	}

	@Override
	public void setSeatNum(String seatNum) {
		CarVerifyBean bean = getOrCreateBean();
		bean.setSeatNum(seatNum);
		cacheBean(CACHE_KEY, bean);
	}

	@Override
	public void setTravelLicense(String travelLicense) {
		CarVerifyBean bean = getOrCreateBean();
		bean.setTravelLicense(travelLicense);
		cacheBean(CACHE_KEY, bean);
	}

	@Override
	public void setTravelLicenseBack(String travelLicenseBack) {
		CarVerifyBean bean = getOrCreateBean();
		bean.setTravelLicenseBack(travelLicenseBack);
		cacheBean(CACHE_KEY, bean);
	}

	@Override
	public void setUseCarNature(String useCarNature) {
		CarVerifyBean bean = getOrCreateBean();
		bean.setUseCarNature(useCarNature);
		cacheBean(CACHE_KEY, bean);
	}

	@Override
	public void setUsername(String username) {
		CarVerifyBean bean = getOrCreateBean();
		bean.setUsername(username);
		cacheBean(CACHE_KEY, bean);
	}

	/**
	 * Only runs the constructor; the result carries no data of its own and reads the same stored
	 * bean as other instances.
	 */
	public static CarVerifyBeanCache create() {
		CarVerifyBeanCache result = new CarVerifyBeanCache();
		return result;
	}

	/**
	 * Hands key and bean to the holder's a method and returns its String result as is; saveBean
	 * passes that result to its caller.
	 */
	private String cacheBean(String cacheKey, CarVerifyBean carBean) {
		String result = getCacheHolder().a(cacheKey, carBean);
		return result;
	}

	/**
	 * Uses the a overload that takes CarVerifyBean.class so the holder yields this type; a null
	 * result triggers the getters' fallback.
	 */
	private CarVerifyBean loadBean(String cacheKey) {
		CarVerifyBean result = getCacheHolder().a(cacheKey, CarVerifyBean.class);
		return result;
	}

	/**
	 * Never returns null; a missing bean becomes a new, unsaved instance that the calling setter
	 * writes.
	 */
	private CarVerifyBean getOrCreateBean() {
		CarVerifyBean result = loadBean(CACHE_KEY);
		if (result != null) {
			return result;
		}
		result = new CarVerifyBean();
		return result;
	}

	/**
	 * Asks getInstance for the holder on every call instead of keeping it in a field.
	 */
	private h.a.a.b_2 getCacheHolder() {
		h.a.a.b_2 kvHolder = h.a.a.a_2.getInstance().getDoKVHolder();
		return kvHolder;
	}


	/**
	 * Declared after the private helpers but follows the same load-or-fallback rule as the other
	 * getters.
	 */
	@Override
	public String getCarColor() {
		CarVerifyBean bean = getBean();
		if (bean != null) {
			return bean.getCarColor();
		} else {
			return super.getCarColor();
		}
	}

	@Override
	public void setCarColor(String carColor) {
		CarVerifyBean bean = getOrCreateBean();
		bean.setCarColor(carColor);
		cacheBean(CACHE_KEY, bean);
	}
}
