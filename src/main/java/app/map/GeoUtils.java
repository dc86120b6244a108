package app.map;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.route.DistanceResult;
import com.dalvatro.ajin.http.response.CommonAddressBean;

import java.util.Locale;

import app.dateutil.DateUtil;
import app.kv.pack.ShipInfoStore;
import d.r.a.error.ToastException;

/**
 * Conversions between the map's points (LatLng), the search points (LatLonPoint) and the app's
 * address bean (CommonAddressBean, coordinates as strings); distances in kilometres; the saved home
 * and company addresses.
 */
public final class GeoUtils {

    private GeoUtils() {
    }

    public static LatLonPoint toLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    public static LatLonPoint toLatLonPoint(double latitude, double longitude) {
        return new LatLonPoint(latitude, longitude);
    }

    public static LatLonPoint createLatLonPoint(double latitude, double longitude) {
        return new LatLonPoint(latitude, longitude);
    }

    public static LatLng toLatLng(double latitude, double longitude) {
        return new LatLng(latitude, longitude);
    }

    /** Coordinates kept as strings; a missing or non-numeric one reads as 0. */
    public static LatLng toLatLng(String latitude, String longitude) {
        return new LatLng(DateUtil.parseDouble(latitude), DateUtil.parseDouble(longitude));
    }

    public static LatLng createLatLng(double latitude, double longitude) {
        return new LatLng(latitude, longitude);
    }

    public static LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * The point to draw for a stored coordinate. The app stores the coordinates AMap gave it
     * (GCJ-02), the system the map draws in, so the point is the same.
     */
    public static LatLng convertCoordinate(LatLng latLng) {
        return new LatLng(latLng.latitude, latLng.longitude);
    }

    /** Same as convertCoordinate: the drawable point of a stored coordinate. */
    public static LatLng toPoint(LatLng latLng) {
        return convertCoordinate(latLng);
    }

    /** Metres as kilometres with two decimals, e.g. 12345.6 gives "12.35". */
    public static String formatDistance(float meters) {
        return String.format(Locale.US, "%.2f", meters / 1000f);
    }

    /** The road distance of the first origin of a distance search, in kilometres (see formatDistance). */
    public static String getDistance(DistanceResult result) {
        return formatDistance(result.getDistanceResults().get(0).getDistance());
    }

    /** The address of a location fix; a missing or failed fix (error code not 0) throws. */
    public static CommonAddressBean toAddressBean(AMapLocation location) throws ToastException {
        if (location == null || location.getErrorCode() != 0) {
            throw new ToastException("定位失败");
        }
        CommonAddressBean bean = new CommonAddressBean();
        bean.setProvince(location.getProvince());
        bean.setCity(location.getCity());
        bean.setDistrict(location.getDistrict());
        bean.setFormatAddress(location.getAddress());
        bean.setBusinessArea(firstNonEmpty(location.getDescription(), location.getDistrict()));
        bean.setLatitude(String.valueOf(location.getLatitude()));
        bean.setLongitude(String.valueOf(location.getLongitude()));
        return bean;
    }

    /** Same as toCommonAddress(RegeocodeAddress, LatLonPoint). */
    public static CommonAddressBean toAddressBean(RegeocodeAddress address, LatLonPoint point) throws ToastException {
        return toCommonAddress(address, point);
    }

    /**
     * The reverse-geocoded address of the point. The business area is the first business area's
     * name, else the nearest place's title, else the township.
     */
    public static CommonAddressBean toCommonAddress(RegeocodeAddress address, LatLonPoint point) throws ToastException {
        if (address == null || point == null) {
            throw new ToastException("地址解析失败");
        }
        String businessArea = address.getBusinessAreas().isEmpty() ? null : address.getBusinessAreas().get(0).getName();
        String nearest = address.getPois().isEmpty() ? null : address.getPois().get(0).getTitle();
        CommonAddressBean bean = new CommonAddressBean();
        bean.setProvince(address.getProvince());
        bean.setCity(address.getCity());
        bean.setDistrict(address.getDistrict());
        bean.setFormatAddress(address.getFormatAddress());
        bean.setBusinessArea(firstNonEmpty(businessArea, nearest, address.getTownship()));
        bean.setLatitude(String.valueOf(point.getLatitude()));
        bean.setLongitude(String.valueOf(point.getLongitude()));
        return bean;
    }

    /** A searched place as an address: its title is the address shown, its area the business area. */
    public static CommonAddressBean toCommonAddress(PoiItem item) throws ToastException {
        if (item == null || item.getLatLonPoint() == null) {
            throw new ToastException("地址无效");
        }
        CommonAddressBean bean = new CommonAddressBean();
        bean.setProvince(item.getProvinceName());
        bean.setCity(item.getCityName());
        bean.setDistrict(item.getAdName());
        bean.setFormatAddress(item.getTitle());
        bean.setBusinessArea(firstNonEmpty(item.getBusinessArea(), item.getTitle()));
        bean.setLatitude(String.valueOf(item.getLatLonPoint().getLatitude()));
        bean.setLongitude(String.valueOf(item.getLatLonPoint().getLongitude()));
        return bean;
    }

    /**
     * The home address saved in ShipInfoStore (province, city, district, formatAddress, name as
     * business area, latitude, longitude); throws when none is saved.
     */
    public static CommonAddressBean getHomeAddress() throws ToastException {
        ShipInfoStore store = ShipInfoStore.create();
        if (TextUtils.isEmpty(store.getFormatAddress())) {
            throw new ToastException("未设置家的地址");
        }
        CommonAddressBean bean = new CommonAddressBean();
        bean.setProvince(store.getProvince());
        bean.setCity(store.getCity());
        bean.setDistrict(store.getDistrict());
        bean.setFormatAddress(store.getFormatAddress());
        bean.setBusinessArea(store.getName());
        bean.setLatitude(store.getLatitude());
        bean.setLongitude(store.getLongitude());
        return bean;
    }

    /**
     * The company address, which ShipInfoStore keeps in its other fields: room (province), zip code
     * (city), remark (district), phone (formatAddress), type (business area), detail (latitude) and
     * floor (longitude), as the home screen reads it; throws when none is saved.
     */
    public static CommonAddressBean getCompanyAddress() throws ToastException {
        ShipInfoStore store = ShipInfoStore.create();
        if (TextUtils.isEmpty(store.getPhone())) {
            throw new ToastException("未设置公司地址");
        }
        CommonAddressBean bean = new CommonAddressBean();
        bean.setProvince(store.getRoom());
        bean.setCity(store.getZipCode());
        bean.setDistrict(store.getRemark());
        bean.setFormatAddress(store.getPhone());
        bean.setBusinessArea(store.getType());
        bean.setLatitude(store.getDetail());
        bean.setLongitude(store.getFloor());
        return bean;
    }

    private static String firstNonEmpty(String... values) {
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }
}
