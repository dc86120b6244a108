/*
 * Makes a CarBean whose accessors are backed by one entry in a key-value holder, looked up under
 * CACHE_KEY. Every getter calls getBean2, which goes through loadBean to the holder, and every
 * setter goes through getOrCreateBean, changes one field on the loaded bean and hands the whole
 * bean back through cacheBean. Nothing is remembered between calls, so each accessor call makes a
 * fresh holder round trip, and any CarBeanCache instances that reach the same holder share one
 * stored bean. The setters never touch this instance's inherited fields.
 */
package app.kv.pack;

/**
 * Reads fall back to this instance's own fields when nothing is stored;
 * writes load (or create) the stored bean, change it and store it again.
 */
public class CarBeanCache extends CarBean {

	/**
	 * Fixed key shared by every instance of this class; CarVerifyBeanCache uses a different key,
	 * so the two beans are kept under separate entries.
	 */
	public static final String CACHE_KEY = "d.r.a.j.a.b";

	@Override
	public String getEndCity() {
		// Whenever loadBean returns a bean, its field is returned even if null; so if setStartCity
		// stored a fresh bean, this yields that bean's null endCity, not the instance field.
		CarBean bean = getBean2();
		if (bean != null) {
			return bean.getEndCity();
		} else {
			return super.getEndCity();
		}
	}

	@Override
	public String getEndDistrict() {
		CarBean bean = getBean2();
		if (bean != null) {
			return bean.getEndDistrict();
		} else {
			return super.getEndDistrict();
		}
	}

	@Override
	public String getEndLatitude() {
		CarBean bean = getBean2();
		if (bean != null) {
			return bean.getEndLatitude();
		} else {
			return super.getEndLatitude();
		}
	}

	@Override
	public String getEndLongitude() {
		CarBean bean = getBean2();
		if (bean != null) {
			return bean.getEndLongitude();
		} else {
			return super.getEndLongitude();
		}
	}

	@Override
	public String getEndProvince() {
		CarBean bean = getBean2();
		if (bean != null) {
			return bean.getEndProvince();
		} else {
			return super.getEndProvince();
		}
	}

	@Override
	public String getEndFormatAddress() {
		CarBean bean = getBean2();
		if (bean != null) {
			return bean.getEndFormatAddress();
		} else {
			return super.getEndFormatAddress();
		}
	}


	@Override
	public String getGoDay() {
		CarBean bean = getBean2();
		if (bean != null) {
			return bean.getGoDay();
		} else {
			return super.getGoDay();
		}
	}

	@Override
	public String getGoHH() {
		CarBean bean = getBean2();
		if (bean != null) {
			return bean.getGoHH();
		} else {
			return super.getGoHH();
		}
	}

	@Override
	public String getGoMM() {
		CarBean bean = getBean2();
		if (bean != null) {
			return bean.getGoMM();
		} else {
			return super.getGoMM();
		}
	}

	@Override
	public String getGoNumber() {
		CarBean bean = getBean2();
		if (bean != null) {
			return bean.getGoNumber();
		} else {
			return super.getGoNumber();
		}
	}


	@Override
	public void setStartBusinessArea(String startBusinessArea) {
		// On an empty holder getOrCreateBean gives a new CarBean, so the first write stores a bean
		// with only this field set and every other field null or false.
		CarBean bean = getOrCreateBean();
		bean.setStartBusinessArea(startBusinessArea);
		cacheBean(CACHE_KEY, bean);
	}

	@Override
	public void setStartCity(String startCity) {
		CarBean bean = getOrCreateBean();
		bean.setStartCity(startCity);
		cacheBean(CACHE_KEY, bean);
	}

	@Override
	public String getStartCity() {
		CarBean bean = getBean2();
		if (bean != null) {
			return bean.getStartCity();
		} else {
			return super.getStartCity();
		}
	}

	@Override
	public void setStartDistrict(String startDistrict) {
		CarBean bean = getOrCreateBean();
		bean.setStartDistrict(startDistrict);
		cacheBean(CACHE_KEY, bean);
	}

	@Override
	public void setStartLatitude(String startLatitude) {
		CarBean bean = getOrCreateBean();
		bean.setStartLatitude(startLatitude);
		cacheBean(CACHE_KEY, bean);
	}

	@Override
	public String getStartLatitude() {
		CarBean bean = getBean2();
		if (bean != null) {
			return bean.getStartLatitude();
		} else {
			return super.getStartLatitude();
		}
	}

	@Override
	public void setStartLongitude(String startLongitude) {
		CarBean bean = getOrCreateBean();
		bean.setStartLongitude(startLongitude);
		cacheBean(CACHE_KEY, bean);
	}

	@Override
	public String getStartLongitude() {
		CarBean bean = getBean2();
		if (bean != null) {
			return bean.getStartLongitude();
		} else {
			return super.getStartLongitude();
		}
	}

	@Override
	public void setStartProvince(String startProvince) {
		CarBean bean = getOrCreateBean();
		bean.setStartProvince(startProvince);
		cacheBean(CACHE_KEY, bean);
	}

	@Override
	public String getStartProvince() {
		CarBean bean = getBean2();
		if (bean != null) {
			return bean.getStartProvince();
		} else {
			return super.getStartProvince();
		}
	}

	@Override
	public void setStartFormatAddress(String startFormatAddress) {
		CarBean bean = getOrCreateBean();
		bean.setStartFormatAddress(startFormatAddress);
		cacheBean(CACHE_KEY, bean);
	}

	/**
	 * Public read of the stored bean; returns whatever loadBean yields, so callers must expect
	 * null, which the getters treat as nothing stored.
	 */
	public CarBean getBean2() {
		return loadBean(CACHE_KEY);
	}

	/**
	 * Calls remove on the holder for CACHE_KEY; the getters fall back to the instance fields
	 * whenever the next load yields null.
	 */
	public void clearBean() {
		getCacheHolder().remove(CACHE_KEY);
	}

	/**
	 * Writes aBean as a whole rather than field by field; a null argument clears the entry and
	 * returns an empty string instead of the holder's result.
	 */
	public String saveBean(CarBean aBean) {
		if (aBean == null) {
			clearBean();
			return "";
		}
		return cacheBean(CACHE_KEY, aBean);
	}

	@Override
	public String getStartFormatAddress() {
		CarBean bean = getBean2();
		if (bean != null) {
			return bean.getStartFormatAddress();
		} else {
			return super.getStartFormatAddress();
		}
	}


	@Override
	public void setEndBusinessArea(String endBusinessArea) {
		CarBean bean = getOrCreateBean();
		bean.setEndBusinessArea(endBusinessArea);
		cacheBean(CACHE_KEY, bean);
	}

	@Override
	public void setEndCity(String endCity) {
		CarBean bean = getOrCreateBean();
		bean.setEndCity(endCity);
		cacheBean(CACHE_KEY, bean);
	}

	@Override
	public void setEndDistrict(String endDistrict) {
		CarBean bean = getOrCreateBean();
		bean.setEndDistrict(endDistrict);
		cacheBean(CACHE_KEY, bean);
	}

	@Override
	public void setEndLatitude(String endLatitude) {
		CarBean bean = getOrCreateBean();
		bean.setEndLatitude(endLatitude);
		cacheBean(CACHE_KEY, bean);
	}

	@Override
	public void setEndLongitude(String endLongitude) {
		CarBean bean = getOrCreateBean();
		bean.setEndLongitude(endLongitude);
		cacheBean(CACHE_KEY, bean);
	}

	@Override
	public void setEndProvince(String endProvince) {
		CarBean bean = getOrCreateBean();
		bean.setEndProvince(endProvince);
		cacheBean(CACHE_KEY, bean);
	}

	@Override
	public void setEndFormatAddress(String endFormatAddress) {
		CarBean bean = getOrCreateBean();
		bean.setEndFormatAddress(endFormatAddress);
		cacheBean(CACHE_KEY, bean);
	}

	@Override
	public void setGoDay(String goDay) {
		CarBean bean = getOrCreateBean();
		bean.setGoDay(goDay);
		cacheBean(CACHE_KEY, bean);
	}

	@Override
	public void setGoHH(String goHH) {
		CarBean bean = getOrCreateBean();
		bean.setGoHH(goHH);
		cacheBean(CACHE_KEY, bean);
	}

	@Override
	public void setGoMM(String goMM) {
		CarBean bean = getOrCreateBean();
		bean.setGoMM(goMM);
		cacheBean(CACHE_KEY, bean);
	}

	@Override
	public void setGoNumber(String goNumber) {
		CarBean bean = getOrCreateBean();
		bean.setGoNumber(goNumber);
		cacheBean(CACHE_KEY, bean);
	}

	@Override
	public boolean isGoQingyou() {
		CarBean bean = getBean2();
		if (bean != null) {
			return bean.isGoQingyou();
		} else {
			return super.isGoQingyou();
		}
	}

	@Override
	public String getStartDistrict() {
		CarBean bean = getBean2();
		if (bean != null) {
			return bean.getStartDistrict();
		} else {
			return super.getStartDistrict();
		}
	}

	@Override
	public String getStartBusinessArea() {
		CarBean bean = getBean2();
		if (bean != null) {
			return bean.getStartBusinessArea();
		} else {
			return super.getStartBusinessArea();
		}
	}

	@Override
	public String getEndBusinessArea() {
		CarBean bean = getBean2();
		if (bean != null) {
			return bean.getEndBusinessArea();
		} else {
			return super.getEndBusinessArea();
		}
	}

	@Override
	public void setGoQingyou(boolean goQingyou) {
		CarBean bean = getOrCreateBean();
		bean.setGoQingyou(goQingyou);
		cacheBean(CACHE_KEY, bean);
	}

	/**
	 * Only calls the constructor; a new instance holds no data of its own and sees the same stored
	 * bean as any other.
	 */
	public static CarBeanCache create() {
		CarBeanCache result = new CarBeanCache();
		return result;
	}

	/**
	 * Hands the key and bean to the holder's a method and returns its String result unchanged;
	 * saveBean passes that result on.
	 */
	private String cacheBean(String cacheKey, CarBean carBean) {
		String result = getCacheHolder().a(cacheKey, carBean);
		return result;
	}

	private CarBean loadBean(String cacheKey) {
		// Passes CarBean.class with the key so the holder's a overload yields a CarBean; a null
		// result is what sends the getters to their fallback.
		CarBean result = getCacheHolder().a(cacheKey, CarBean.class);
		return result;
	}

	/**
	 * Never returns null: a missing stored bean is replaced by a new, unsaved CarBean that the
	 * calling setter then writes.
	 */
	private CarBean getOrCreateBean() {
		CarBean result = loadBean(CACHE_KEY);
		if (result != null) {
			return result;
		}
		result = new CarBean();
		return result;
	}

	/**
	 * Fetched through getInstance on every call rather than kept in a field, so each accessor asks
	 * for the holder anew.
	 */
	private h.a.a.b_2 getCacheHolder() {
		h.a.a.b_2 kvHolder = h.a.a.a_2.getInstance().getDoKVHolder();
		return kvHolder;
	}
}
