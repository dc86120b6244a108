/*
 * Keeps one ShipInfo entry in a key-value holder under its own KEY and lets callers use it through
 * ShipInfo's fourteen accessor names. Each setter loads the entry or starts an empty ShipInfo,
 * changes one field and hands the whole entry back; each getter loads it again and reads one
 * field, using the inherited field only when the holder returns null. saveShipInfo hands over a
 * whole entry, removeShipInfo drops it, and getShipInfo returns it.
 */
package app.kv.pack;

public class ShipInfoStore extends ShipInfo {

    //关键字
    public static final String KEY ="d.r.a.j.a.j";

    //创建对象
    public static ShipInfoStore create() {
        // New instances share only the static KEY; the entry is never held in the object.
        return new ShipInfoStore();
    }

    //键值对存储
    private String putShipInfo(String key, ShipInfo obj) {
        // Returns the holder's a result unchanged; only saveShipInfo passes it on, the setters
        // drop it.
        return getKVHolder().a(key, obj);
    }

    //获取对象
    private ShipInfo loadShipInfo(String key) {
        // A null result stands for no entry and drives both the empty-ShipInfo start in setters
        // and the field fallback in getters.
        return getKVHolder().a(key, ShipInfo.class);
    }

    //获取K-V 存储器
    private h.a.a.b_2 getKVHolder(){
        return h.a.a.a_2.getInstance().getDoKVHolder();
    }
    //获取ShipInfo或者新建
    private ShipInfo getOrCreateShipInfo(){
        // Loading first keeps the other thirteen fields; for example, with a held entry of city A
        // and phone P, setRoom("3") writes back A, P and room 3 together.
        ShipInfo ship = loadShipInfo(KEY);
        if(ship!=null){
            return ship;
        }
        return new ShipInfo();
    }

    @Override
    public void setType(String type){
        ShipInfo ship = getOrCreateShipInfo();
        // The value is handed to ShipInfo's setter unchecked, so empty or null strings are written
        // like any other.
        ship.setType(type);
        putShipInfo(KEY,ship);
    }

    @Override
    public void setZipCode(String zipCode){
        ShipInfo ship = getOrCreateShipInfo();
        ship.setZipCode(zipCode);
        putShipInfo(KEY,ship);
    }

    @Override
    public void setRemark(String remark){
        ShipInfo ship = getOrCreateShipInfo();
        ship.setRemark(remark);
        putShipInfo(KEY,ship);
    }

    @Override
    public void setDetail(String detail ){
        ShipInfo ship = getOrCreateShipInfo();
        ship.setDetail (detail);
        putShipInfo(KEY,ship);
    }

    @Override
    public void setFloor(String floor){
        ShipInfo ship = getOrCreateShipInfo();
        ship.setFloor(floor);
        putShipInfo(KEY,ship);
    }

    @Override
    public void setRoom(String room){
        ShipInfo ship = getOrCreateShipInfo();
        ship.setRoom(room);
        putShipInfo(KEY,ship);
    }

    @Override
    public void setPhone(String phone){
        ShipInfo ship = getOrCreateShipInfo();
        ship.setPhone(phone);
        putShipInfo(KEY,ship);
    }

    @Override
    public void setName (String name ){
        ShipInfo ship = getOrCreateShipInfo();
        ship.setName (name);
        putShipInfo(KEY,ship);
    }

    @Override
    public void setCity(String city ){
        ShipInfo ship = getOrCreateShipInfo();
        // City, district and province are set by separate calls, each a full load and write, so
        // between those calls the held entry shows a mixed address.
        ship.setCity(city );
        putShipInfo(KEY,ship);
    }

    @Override
    public void setDistrict(String district ){
        ShipInfo ship = getOrCreateShipInfo();
        ship.setDistrict (district );
        putShipInfo(KEY,ship);
    }

    @Override
    public void setLatitude(String latitude){
        ShipInfo ship = getOrCreateShipInfo();
        // Latitude and longitude are written one at a time as text; nothing here keeps the pair in
        // step or checks their range.
        ship.setLatitude(latitude);
        putShipInfo(KEY,ship);
    }
    @Override
    public void setLongitude(String  longitude){
        ShipInfo ship = getOrCreateShipInfo();
        ship.setLongitude(longitude);
        putShipInfo(KEY,ship);
    }

    @Override
    public void setProvince(String province){
        ShipInfo ship = getOrCreateShipInfo();
        ship.setProvince(province);
        putShipInfo(KEY,ship);
    }

    @Override
    public void setFormatAddress(String formatAddress){
        ShipInfo ship = getOrCreateShipInfo();
        ship.setFormatAddress(formatAddress);
        putShipInfo(KEY,ship);
    }

    @Override
    public  String getType(){
        // Each read fetches the entry afresh, so reading all fourteen fields this way makes
        // fourteen holder requests; getShipInfo returns them in one.
        ShipInfo ship = getShipInfo();
        if(ship!=null){
            return ship.getType();
        }
        // The fallback reads this object's own type field, which the overriding setters never
        // write.
        return super.getType();
    }
    @Override
    public  String getZipCode(){
        ShipInfo ship = getShipInfo();
        if(ship!=null){
            return ship.getZipCode();
        }
        return super.getZipCode();
    }
    @Override
    public  String getRemark(){
        ShipInfo ship = getShipInfo();
        if(ship!=null){
            return ship.getRemark();
        }
        return super.getRemark();
    }
    @Override
    public  String getDetail(){
        ShipInfo ship = getShipInfo();
        if(ship!=null){
            return ship.getDetail();
        }
        return super.getDetail();
    }
    @Override
    public  String getFloor(){
        ShipInfo ship = getShipInfo();
        if(ship!=null){
            return ship.getFloor();
        }
        return super.getFloor();
    }
    @Override
    public  String getRoom(){
        ShipInfo ship = getShipInfo();
        if(ship!=null){
            return ship.getRoom();
        }
        return super.getRoom();
    }
    @Override
    public  String getPhone(){
        ShipInfo ship = getShipInfo();
        if(ship!=null){
            return ship.getPhone();
        }
        return super.getPhone();
    }
    @Override
    public  String getName(){
        ShipInfo ship = getShipInfo();
        if(ship!=null){
            return ship.getName();
        }
        return super.getName();
    }
    @Override
    public  String getCity(){
        ShipInfo ship = getShipInfo();
        if(ship!=null){
            return ship.getCity();
        }
        return super.getCity();
    }
    @Override
    public  String getDistrict(){
        ShipInfo ship = getShipInfo();
        if(ship!=null){
            return ship.getDistrict();
        }
        return super.getDistrict();
    }
    @Override
    public  String getLatitude(){
        ShipInfo ship = getShipInfo();
        if(ship!=null){
            return ship.getLatitude();
        }
        return super.getLatitude();
    }
    @Override
    public  String getLongitude(){
        ShipInfo ship = getShipInfo();
        if(ship!=null){
            return ship.getLongitude();
        }
        return super.getLongitude();
    }
    @Override
    public  String getProvince(){
        ShipInfo ship = getShipInfo();
        if(ship!=null){
            return ship.getProvince();
        }
        return super.getProvince();
    }
    @Override
    public  String getFormatAddress(){
        ShipInfo ship = getShipInfo();
        if(ship!=null){
            return ship.getFormatAddress();
        }
        return super.getFormatAddress();
    }



    //ShipInfo
    public   void removeShipInfo(){
        // Asks the holder to remove KEY; afterwards a null result sends getters to inherited
        // fields.
        getKVHolder().remove(KEY);
    }

    public String saveShipInfo(ShipInfo shipInfo){
        // Null clears the entry and returns the empty string rather than storing null.
        if(shipInfo==null){
            removeShipInfo();
            return "";
        }
        // The given entry is handed over whole under KEY and not merged field by field with what
        // was held.
        return putShipInfo(KEY,shipInfo);
    }

    public  ShipInfo getShipInfo(){
        // Returns null when the holder has no entry, so callers must check before reading fields.
        return  loadShipInfo(KEY);
    }

}
