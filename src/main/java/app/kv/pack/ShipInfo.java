/*
 * Plain holder for one address-and-contact entry: fourteen public string fields, each with a
 * getter and setter that only read or write that field. Nothing is validated or converted, so
 * latitude and longitude stay text and every field is null until set. ShipInfoStore extends it and
 * replaces every accessor with a lookup in a key-value holder.
 */
package app.kv.pack;

public class ShipInfo {

    /**
     * Public fields bypass the setters; on a ShipInfoStore, assigning one directly only changes
     * what its getter returns when the holder has no entry.
     */
    public String type;

    public String zipCode;  //邮编

    public String remark ;  //备注

    public String detail;   //详细地址

    public String floor;    //楼层号

    public String room;    //房号

    public String phone ;

    public String name  ;

    public String city ;

    public String district ;

    public String latitude; //纬度

    public String longitude; //经度

    public String province;

    public String formatAddress; //格式化地址

    public String getType() {
        return type;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getRemark() {
        return remark;
    }

    public String getDetail() {
        return detail;
    }

    public String getFloor() {
        return floor;
    }

    public String getRoom() {
        return room;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    /**
     * Setters accept null and overwrite without checks, so passing null clears a field.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setFormatAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }
}
