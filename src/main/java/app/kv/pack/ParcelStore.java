/*
 * Keeps one ClientBean record in a key-value holder under this class's own KEY, apart from the
 * PackBean and ShipInfo records, and presents it through ClientBean's getter and setter names.
 * Each setter here is a read-change-write of the whole record: getOrCreatePack fetches it or
 * starts a new ClientBean, one field is set, and store hands the bean back under KEY. Each getter
 * here fetches the record through getPack and reads one field, falling back to the inherited
 * getter when the holder returns null. savePack, removePack and getPack act on the whole record at
 * once.
 */
package app.kv.pack;

public class ParcelStore extends ClientBean {
   //关键字
    public static final String KEY ="d.r.a.j.a.f";
   //创建对象
    public static ParcelStore create(){
        // The record itself is not kept in the object; every instance works through the holder
        // with the same static KEY.
        return new ParcelStore();
    }

    private ClientBean loadPack(String key){
        // Requests the entry under key typed as ClientBean; a null result means no record, which
        // both getOrCreatePack and the getters handle.
        return getKVHolder().a(key,ClientBean.class);
    }

    private ClientBean getOrCreatePack(){
        // Starting from the held record keeps every other field; a null from the holder gives a
        // new ClientBean, so the first setter called writes a record that otherwise holds whatever
        // a new ClientBean starts with.
        ClientBean bean = loadPack(KEY);
        if(bean!=null){
            return bean;
        }
        return new ClientBean();
    }
    private String store(String key,ClientBean obj){
        // Returns the holder's a result for this key and object unchanged; the setters discard it,
        // while savePack passes it to its caller.
        return getKVHolder().a(key,obj);
    }

    private h.a.a.b_2 getKVHolder(){
        // Fetched anew through getInstance on every call rather than kept in a field, so this
        // class holds no reference to the holder between calls.
        return h.a.a.a_2.getInstance().getDoKVHolder();
    }

    @Override
    public  void setChannel(String channel){
        // One field per call: the held record is fetched, changed in memory and handed back whole,
        // so each setter costs one fetch and one write however many fields the record has.
        ClientBean pack = getOrCreatePack();
        pack.setChannel(channel);
        store(KEY,pack);
    }

    @Override
    public  void setEndBusinessArea(String businessArea){
        ClientBean pack = getOrCreatePack();
        pack.setEndBusinessArea(businessArea);
        store(KEY,pack);
    }

    @Override
    public  void setEndCity(String city){
        // Overriding this keeps the write away from the inherited endCity value; that value only
        // shows up through getEndCity when the holder has no record.
        ClientBean pack = getOrCreatePack();
        pack.setEndCity(city);
        store(KEY,pack);
    }

    @Override
    public  void setEndDay(String day){
        ClientBean pack = getOrCreatePack();
        pack.setEndDay(day);
        store(KEY,pack);
    }

    @Override
    public  void setEndDistrict(String district){
        ClientBean pack = getOrCreatePack();
        pack.setEndDistrict(district);
        store(KEY,pack);
    }

    @Override
    public  void setEndFormatAddress(String address){
        ClientBean pack = getOrCreatePack();
        pack.setEndFormatAddress(address);
        store(KEY,pack);
    }

    @Override
    public  void setEndLatitude(String latitude){
        ClientBean pack = getOrCreatePack();
        pack.setEndLatitude(latitude);
        store(KEY,pack);
    }

    @Override
    public  void setEndLongitude(String longitude){
        ClientBean pack = getOrCreatePack();
        pack.setEndLongitude(longitude);
        store(KEY,pack);
    }

    @Override
    public  void setEndProvince(String province){
        ClientBean pack = getOrCreatePack();
        pack.setEndProvince(province);
        store(KEY,pack);
    }

    @Override
    public  void setGoNumber(String number){
        // The value goes to ClientBean's setter as given; nothing in this class checks it, so
        // empty strings are written like any other text.
        ClientBean pack = getOrCreatePack();
        pack.setGoNumber(number);
        store(KEY,pack);
    }

    @Override
    public  void setMileage(String mileage){
        ClientBean pack = getOrCreatePack();
        pack.setMileage(mileage);
        store(KEY,pack);
    }

    @Override
    public  void setPassengerPhone(String phone){
        ClientBean pack = getOrCreatePack();
        pack.setPassengerPhone(phone);
        store(KEY,pack);
    }

    @Override
    public  void setPassengerType(String type){
        ClientBean pack = getOrCreatePack();
        pack.setPassengerType(type);
        store(KEY,pack);
    }

    @Override
    public  void setRemark(String remark){
        ClientBean pack = getOrCreatePack();
        pack.setRemark(remark);
        store(KEY,pack);
    }

    @Override
    public  void setStartBusinessArea(String area){
        ClientBean pack = getOrCreatePack();
        pack.setStartBusinessArea(area);
        store(KEY,pack);
    }

    @Override
    public  void setStartCity(String city){
        ClientBean pack = getOrCreatePack();
        pack.setStartCity(city);
        store(KEY,pack);
    }

    @Override
    public  void setStartDay(String day){
        ClientBean pack = getOrCreatePack();
        pack.setStartDay(day);
        store(KEY,pack);
    }

    @Override
    public  void setStartDistrict(String city){
        ClientBean pack = getOrCreatePack();
        pack.setStartDistrict(city);
        store(KEY,pack);
    }

    @Override
    public  void setStartFormatAddress(String address){
        ClientBean pack = getOrCreatePack();
        pack.setStartFormatAddress(address);
        store(KEY,pack);
    }

    @Override
    public  void setStartMM(String mm){
        // StartHH and StartMM are set by separate calls, each its own fetch and write, so a getter
        // called between setStartHH and setStartMM reads a record with only HH updated.
        ClientBean pack = getOrCreatePack();
        pack.setStartMM(mm);
        store(KEY,pack);
    }

    @Override
    public  void setStartHH(String hh){
        ClientBean pack = getOrCreatePack();
        pack.setStartHH(hh);
        store(KEY,pack);
    }

    @Override
    public  void setThanksFee(String fee){
        ClientBean pack = getOrCreatePack();
        // The fee arrives as text and no number format or range is checked here before it goes
        // into the record.
        pack.setThanksFee(fee);
        store(KEY,pack);
    }

    @Override
    public  void setStartLatitude(String latitude){
        ClientBean pack = getOrCreatePack();
        pack.setStartLatitude(latitude);
        store(KEY,pack);
    }

    @Override
    public  void setStartLongitude(String longitude){
        ClientBean pack = getOrCreatePack();
        pack.setStartLongitude(longitude);
        store(KEY,pack);
    }

    @Override
    public  void setStartProvince(String province){
        ClientBean pack = getOrCreatePack();
        pack.setStartProvince(province);
        store(KEY,pack);
    }

    @Override
    public  void setTripType(String type){
        ClientBean pack = getOrCreatePack();
        pack.setTripType(type);
        store(KEY,pack);
    }

    @Override
    public  void setEndHH(String hh){
        ClientBean pack = getOrCreatePack();
        pack.setEndHH(hh);
        store(KEY,pack);
    }

    @Override
    public  void setEndMM(String mm){
        ClientBean pack = getOrCreatePack();
        pack.setEndMM(mm);
        store(KEY,pack);
    }

    @Override
    public  void setUtId(String id){
        ClientBean pack = getOrCreatePack();
        // Follows the same read-change-write path as every other setter, so it can be called
        // before or after them without losing their values.
        pack.setUtId(id);
        store(KEY,pack);
    }
    //ClientBean操作
    public  ClientBean getPack(){
        // Returns the holder's result directly; null means no record, and every getter below calls
        // this once per field read.
        return loadPack(KEY);
    }

    public  void removePack() {
        // Asks the holder to remove KEY; once the holder yields null, getters fall back to
        // inherited values and the next setter starts from a new ClientBean.
        getKVHolder().remove(KEY);
    }

    public  String savePack(ClientBean parcel) {
        // A null parcel is treated as a request to clear: the record is removed and the empty
        // string returned instead of a holder result.
        if (parcel==null) {
            removePack();
            return "";
        }
        // The parcel is handed over whole under KEY, with no field-by-field merge with the record
        // that was held.
        return store(KEY, parcel);
    }
 //ClientBean字段获取
    @Override
    public  String getChannel(){
        // Fetches the record on every read, so reading several fields this way makes one holder
        // request per field; calling getPack once reads them all from one fetched bean.
        ClientBean pack = getPack();
        if(pack ==null){
            // With no record, super.getChannel answers instead; no setter in this class calls
            // super, so nothing written through them reaches this fallback.
            return super.getChannel();
        }
        return pack.getChannel();
    }

    @Override
    public  String getEndBusinessArea(){
        ClientBean pack = getPack();
        if(pack ==null){
            return super.getEndBusinessArea();
        }
        return pack.getEndBusinessArea();
    }

    @Override
    public  String getEndCity(){
        ClientBean pack = getPack();
        if(pack ==null){
            return super.getEndCity();
        }
        return pack.getEndCity();
    }

    @Override
    public  String getEndDistrict(){
        ClientBean pack = getPack();
        if(pack ==null){
            return super.getEndDistrict();
        }
        return pack.getEndDistrict();
    }

    @Override
    public  String getEndFormatAddress(){
        ClientBean pack = getPack();
        if(pack ==null){
            return super.getEndFormatAddress();
        }
        return pack.getEndFormatAddress();
    }

    @Override
    public  String getEndLatitude(){
        ClientBean pack = getPack();
        if(pack ==null){
            return super.getEndLatitude();
        }
        return pack.getEndLatitude();
    }

    @Override
    public  String getEndLongitude(){
        ClientBean pack = getPack();
        if(pack ==null){
            return super.getEndLongitude();
        }
        return pack.getEndLongitude();
    }

    @Override
    public  String getEndProvince(){
        ClientBean pack = getPack();
        if(pack ==null){
            return super.getEndProvince();
        }
        return pack.getEndProvince();
    }

    @Override
    public  String getGoNumber(){
        ClientBean pack = getPack();
        if(pack ==null){
            return super.getGoNumber();
        }
        return pack.getGoNumber();
    }

    @Override
    public  String getMileage(){
        ClientBean pack = getPack();
        if(pack ==null){
            return super.getMileage();
        }
        return pack.getMileage();
    }

    @Override
    public  String getPassengerPhone(){
        ClientBean pack = getPack();
        if(pack ==null){
            return super.getPassengerPhone();
        }
        return pack.getPassengerPhone();
    }

    @Override
    public  String getPassengerType(){
        ClientBean pack = getPack();
        if(pack ==null){
            return super.getPassengerType();
        }
        return pack.getPassengerType();
    }

    @Override
    public  String getRemark(){
        ClientBean pack = getPack();
        if(pack ==null){
            return super.getRemark();
        }
        return pack.getRemark();
    }

    @Override
    public  String getStartBusinessArea(){
        ClientBean pack = getPack();
        if(pack ==null){
            return super.getStartBusinessArea();
        }
        return pack.getStartBusinessArea();
    }

    @Override
    public  String getStartCity(){
        ClientBean pack = getPack();
        if(pack ==null){
            return super.getStartCity();
        }
        return pack.getStartCity();
    }

    @Override
    public  String getStartDay(){
        ClientBean pack = getPack();
        if(pack ==null){
            return super.getStartDay();
        }
        return pack.getStartDay();
    }

    @Override
    public  String getStartDistrict(){
        ClientBean pack = getPack();
        if(pack ==null){
            return super.getStartDistrict();

        }
        return pack.getStartDistrict();
    }

    @Override
    public  String getStartMM(){
        ClientBean pack = getPack();
        if(pack ==null){
            return super.getStartMM();
        }
        return pack.getStartMM();
    }

    @Override
    public  String getStartHH(){
        ClientBean pack = getPack();
        if(pack ==null){
            return super.getStartHH();
        }
        return pack.getStartHH();
    }

    @Override
    public  String getThanksFee(){
        ClientBean pack = getPack();
        if(pack ==null){
            return super.getThanksFee();
        }
        return pack.getThanksFee();
    }

    @Override
    public  String getStartLatitude(){
        ClientBean pack = getPack();
        if(pack ==null){
            return super.getStartLatitude();
        }
        return pack.getStartLatitude();
    }

    @Override
    public  String getStartLongitude(){
        ClientBean pack = getPack();
        if(pack ==null){
            return super.getStartLongitude();
        }
        return pack.getStartLongitude();
    }

    @Override
    public  String getStartProvince(){
        ClientBean pack = getPack();
        if(pack ==null){
            return super.getStartProvince();
        }
        return pack.getStartProvince();
    }

    @Override
    public  String getTripType(){
        ClientBean pack = getPack();
        if(pack ==null){
            return super.getTripType();
        }
        return pack.getTripType();
    }

    @Override
    public  String getUtId(){
        ClientBean pack = getPack();
        if(pack ==null){
            return super.getUtId();
        }
        return pack.getUtId();
    }

    @Override
    public  String getStartFormatAddress(){
        ClientBean pack = getPack();
        if(pack ==null){
            return super.getStartFormatAddress();
        }
        return pack.getStartFormatAddress();
    }

    @Override
    public  String getEndHH(){
        ClientBean pack = getPack();
        if(pack ==null){
            return super.getEndHH();
        }
        return pack.getEndHH();
    }

    @Override
    public  String getEndMM(){
        ClientBean pack = getPack();
        if(pack ==null){
            return super.getEndMM();
        }
        return pack.getEndMM();
    }

    @Override
    public  String getEndDay(){
        ClientBean pack = getPack();
        if(pack ==null){
            return super.getEndDay();
        }
        // Same fetch-then-fallback as the other getters; a new ClientBean field needs both a
        // getter and a setter override here, or reads and writes of it stay on this object instead
        // of the record.
        return pack.getEndDay();
    }




}
