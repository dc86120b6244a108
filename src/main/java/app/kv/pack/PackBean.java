/*
 * Plain holder of sixteen string values describing two endpoints, eight prefixed start and eight
 * prefixed end: a formatted address, latitude, longitude, province, city, district, a name and a
 * phone. Each getter and setter reads or writes only its own field, so nothing is checked or
 * converted, coordinates stay text and every field starts as null. PackBeanStore extends it and
 * overrides every getter and setter, which is why toString reads through the getters rather than
 * the fields.
 */
package app.kv.pack;

public class PackBean {

    /**
     * The fields are public, so callers can bypass the setters; on a PackBeanStore, assigning a
     * field directly only changes the fallback value its getter returns when the holder has
     * nothing under its key.
     */
    public  String startFormatAddress;
    public  String startLatitude;
    public  String startLongitude;
    public  String startProvince;
    public  String startCity;
    public  String startDistrict;
    public  String startName;
    public  String startPhone;
    public  String endFormatAddress;
    public  String endLatitude;
    public  String endLongitude;
    public  String endProvince;
    public  String endCity;
    public  String endDistrict;
    public  String endName;
    public  String endPhone;

    /**
     * Getters and setters come in one pair per field and PackBeanStore overrides every pair; a
     * pair added here stays a plain in-memory field there unless PackBeanStore overrides it as
     * well.
     */
    public String getEndCity() {
        return endCity;
    }

    public String getEndDistrict() {
        return endDistrict;
    }

    public String getEndFormatAddress() {
        return endFormatAddress;
    }

    public String getEndLatitude() {
        return endLatitude;
    }

    public String getEndLongitude() {
        return endLongitude;
    }

    public String getEndName() {
        return endName;
    }

    public String getEndPhone() {
        return endPhone;
    }

    public String getEndProvince() {
        return endProvince;
    }

    public String getStartCity() {
        return startCity;
    }

    public String getStartDistrict() {
        return startDistrict;
    }

    public String getStartLatitude() {
        return startLatitude;
    }

    public String getStartLongitude() {
        return startLongitude;
    }

    public String getStartName() {
        return startName;
    }

    public String getStartPhone() {
        return startPhone;
    }

    public String getStartProvince() {
        return startProvince;
    }

    /**
     * Same lowercase-f spelling as getEndFormatAddress, and overridden under this name in
     * PackBeanStore.
     */
    public String getStartFormatAddress() {
        return startFormatAddress;
    }

    @Override
    public String toString() {
        // Built from the getters, not the fields, so a PackBeanStore prints the values its
        // overridden getters fetch, one holder lookup per getter and sixteen in all. Labels are
        // fixed literals that do not follow field renames, and a null value prints as null inside
        // the quotes.
        return "PackBean{"
                + "startformatAddress='" + getStartFormatAddress() + '\''
                + ", startLatitude='" + getStartLatitude() + '\''
                + ", startLongitude='" + getStartLongitude() + '\''
                + ", startProvince='" + getStartProvince() + '\''
                + ", startCity='" + getStartCity() + '\''
                + ", startDistrict='" + getStartDistrict() + '\''
                + ", startName='" + getStartName() + '\''
                + ", startPhone='" + getStartPhone() + '\''
                + ", endformatAddress='" + getEndFormatAddress() + '\''
                + ", endLatitude='" + getEndLatitude() + '\''
                + ", endLongitude='" + getEndLongitude() + '\''
                + ", endProvince='" + getEndProvince() + '\''
                + ", endCity='" + getEndCity() + '\''
                + ", endDistrict='" + getEndDistrict() + '\''
                + ", endName='" + getEndName() + '\''
                + ", endPhone='" + getEndPhone() + '\''
                + '}';
    }

    /**
     * Null is accepted and simply clears the field; no setter checks its argument.
     */
    public void setEndCity(String city) {
        this.endCity = city;
    }

    public void setEndDistrict(String district) {
        this.endDistrict = district;
    }

    /**
     * Paired with getEndFormatAddress. PackBeanStore overrides it under this spelling, so keep the
     * two names in step.
     */
    public void setEndFormatAddress(String endFormatAddress) {
        this.endFormatAddress = endFormatAddress;
    }

    public void setEndLatitude(String endLatitude) {
        this.endLatitude = endLatitude;
    }

    public void setEndLongitude(String endLongitude) {
        this.endLongitude = endLongitude;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    public void setEndPhone(String endPhone) {
        this.endPhone = endPhone;
    }

    public void setEndProvince(String endProvince) {
        this.endProvince = endProvince;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public void setStartDistrict(String startDistrict) {
        this.startDistrict = startDistrict;
    }

    public void setStartLatitude(String startLatitude) {
        this.startLatitude = startLatitude;
    }

    public void setStartLongitude(String startLongitude) {
        this.startLongitude = startLongitude;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }


    public void setStartFormatAddress(String startFormatAddress) {
        this.startFormatAddress = startFormatAddress;
    }

    public void setStartPhone(String startPhone) {
        this.startPhone = startPhone;
    }

    public void setStartProvince(String startProvince) {
        this.startProvince = startProvince;
    }
}
