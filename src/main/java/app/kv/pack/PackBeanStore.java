/*
 * Keeps one PackBean record in a key-value holder under the fixed KEY and exposes it through
 * PackBean's own getter and setter names, so a PackBeanStore can be passed where a PackBean is
 * expected. Each setter fetches the held bean or starts a fresh one, changes one field and hands
 * the whole bean back; each getter fetches the bean again and reads one field from it.
 * savePackBean and removePackBean replace or drop the whole record, and getPackBean returns it. No
 * record is kept in the object, and the holder is fetched again through getInstance on every call.
 */
package app.kv.pack;

/**
 * K-V 存储
 *
 */
public class PackBeanStore extends PackBean {


    //关键字
    public static final String KEY ="d.r.a.j.a.h";
    //创建对象
    public static PackBeanStore create(){
        // The record is not kept in the instance, so every object returned here works through the
        // holder with the same static KEY.
        return new PackBeanStore();
    }

  //键值对存储
    private String putPackBean(String key, PackBean obj){
        // Passes back whatever the holder's a call returns for this key and object; the setters
        // drop that value and savePackBean returns it.
        return getKVHolder().a(key,obj);
    }

    //获取对象
    private PackBean loadPackBean(String key){
        // Asks the holder for the entry under key typed as PackBean; throughout this class a null
        // result is treated as no record.
        return getKVHolder().a(key,PackBean.class);
    }

    //获取K-V 存储器
    private h.a.a.b_2 getKVHolder(){
        return h.a.a.a_2.getInstance().getDoKVHolder();
    }

    //获取packBean或者新建
    private PackBean getOrCreatePackBean(){
        // Starting from the held bean keeps fields set by earlier setter calls; only when the
        // holder returns null does a setter start from an empty PackBean with every field null.
        PackBean pack = loadPackBean(KEY);
        if(pack!=null){
            return pack;
        }
        return new PackBean();
    }


//PackBean字段设置
    @Override
    public  void setEndCity(String city){
        // Read, change one field, write back: if nothing is held and setEndCity("X") runs, a new
        // bean with endCity X and fifteen null fields goes to the holder; a later
        // setEndDistrict("Y") that gets this bean back writes X and Y together. This object's
        // inherited endCity field is never touched.
        PackBean bean = getOrCreatePackBean();
        bean.setEndCity(city);
        putPackBean(KEY,bean);
    }

    @Override
    public  void setEndDistrict(String district){
        PackBean bean = getOrCreatePackBean();
        bean.setEndDistrict(district);
        putPackBean(KEY,bean);
    }

    @Override
    public  void setEndFormatAddress(String formatAddress){
        PackBean bean = getOrCreatePackBean();
        bean.setEndFormatAddress(formatAddress);
        putPackBean(KEY,bean);
    }

    @Override
    public  void setEndLatitude(String latitude){
        PackBean bean = getOrCreatePackBean();
        bean.setEndLatitude(latitude);
        putPackBean(KEY,bean);
    }

    @Override
    public  void setEndLongitude(String longitude){
        PackBean bean = getOrCreatePackBean();
        bean.setEndLongitude(longitude);
        putPackBean(KEY,bean);
    }

    @Override
    public  void setEndName(String name){
        PackBean bean = getOrCreatePackBean();
        bean.setEndName(name);
        putPackBean(KEY,bean);
    }

    @Override
    public  void setEndPhone(String phone){
        PackBean bean = getOrCreatePackBean();
        bean.setEndPhone(phone);
        putPackBean(KEY,bean);
    }

    @Override
    public  void setEndProvince(String province){
        PackBean bean = getOrCreatePackBean();
        bean.setEndProvince(province);
        putPackBean(KEY,bean);
    }

    @Override
    public  void setStartCity(String city){
        PackBean bean = getOrCreatePackBean();
        bean.setStartCity(city);
        putPackBean(KEY,bean);
    }

    @Override
    public  void setStartDistrict(String district){
        PackBean bean = getOrCreatePackBean();
        bean.setStartDistrict(district);
        putPackBean(KEY,bean);
    }

    @Override
    public  void setStartLatitude(String latitude){
        PackBean bean = getOrCreatePackBean();
        bean.setStartLatitude(latitude);
        putPackBean(KEY,bean);
    }

    @Override
    public  void setStartLongitude(String longitude){
        PackBean bean = getOrCreatePackBean();
        bean.setStartLongitude(longitude);
        putPackBean(KEY,bean);
    }

    @Override
    public  void setStartName(String  name){
        PackBean bean = getOrCreatePackBean();
        bean.setStartName(name);
        putPackBean(KEY,bean);
    }

    @Override
    public  void setStartPhone(String phone){
        PackBean bean = getOrCreatePackBean();
        bean.setStartPhone(phone);
        putPackBean(KEY,bean);
    }

    @Override
    public  void setStartProvince(String province){
        PackBean bean = getOrCreatePackBean();
        bean.setStartProvince(province);
        putPackBean(KEY,bean);
    }

    @Override
    public  void setStartFormatAddress(String formatAddress){
        PackBean bean = getOrCreatePackBean();
        bean.setStartFormatAddress(formatAddress);
        putPackBean(KEY,bean);
    }

//PackBean字段获取
    @Override
    public  String getEndCity(){
        // Each getter fetches the record again, so a value written through a setter or
        // savePackBean is seen on the next call without refreshing this object. When the holder
        // returns null it falls back to this object's own field, which the overriding setters
        // never assign.
        PackBean bean = getPackBean();
        if(bean!=null){
            return bean.getEndCity();
        }
        return super.getEndCity();
    }

    @Override
    public  String getEndDistrict(){
        PackBean bean = getPackBean();
        if(bean!=null){
            return bean.getEndDistrict();
        }
        return super.getEndDistrict();
    }

    @Override
    public  String getEndFormatAddress(){
        PackBean bean = getPackBean();
        if(bean!=null){
            return bean.getEndFormatAddress();
        }
        return super.getEndFormatAddress();
    }

    @Override
    public  String getEndLatitude(){
        PackBean bean = getPackBean();
        if(bean!=null){
            return bean.getEndLatitude();
        }
        return super.getEndLatitude();
    }

    @Override
    public  String getEndLongitude(){
        PackBean bean = getPackBean();
        if(bean!=null){
            return bean.getEndLongitude();
        }
        return super.getEndLongitude();
    }

    @Override
    public  String getEndName(){
        PackBean bean = getPackBean();
        if(bean!=null){
            return bean.getEndName();
        }
        return super.getEndName();
    }

    @Override
    public  String getEndPhone(){
        PackBean bean = getPackBean();
        if(bean!=null){
            return bean.getEndPhone();
        }
        return super.getEndPhone();
    }

    @Override
    public  String getEndProvince(){
        PackBean bean = getPackBean();
        if(bean!=null){
            return bean.getEndProvince();
        }
        return super.getEndProvince();
    }

    @Override
    public  String getStartFormatAddress(){
        PackBean bean = getPackBean();
        if(bean!=null){
            return bean.getStartFormatAddress();
        }
        return super.getStartFormatAddress();
    }

    @Override
    public  String getStartCity(){
        PackBean bean = getPackBean();
        if(bean!=null){
            return bean.getStartCity();
        }
        return super.getStartCity();
    }

    @Override
    public  String getStartDistrict(){
        PackBean bean = getPackBean();
        if(bean!=null){
            return bean.getStartDistrict();
        }
        return super.getStartDistrict();
    }

    @Override
    public  String getStartLatitude(){
        PackBean bean = getPackBean();
        if(bean!=null){
            return bean.getStartLatitude();
        }
        return super.getStartLatitude();
    }

    @Override
    public  String getStartLongitude(){
        PackBean bean = getPackBean();
        if(bean!=null){
            return bean.getStartLongitude();
        }
        return super.getStartLongitude();
    }

    @Override
    public  String getStartName(){
        PackBean bean = getPackBean();
        if(bean!=null){
            return bean.getStartName();
        }
        return super.getStartName();
    }

    @Override
    public  String getStartPhone(){
        PackBean bean = getPackBean();
        if(bean!=null){
            return bean.getStartPhone();
        }
        return super.getStartPhone();
    }

    @Override
    public  String getStartProvince(){
        PackBean bean = getPackBean();
        if(bean!=null){
            return bean.getStartProvince();
        }
        return super.getStartProvince();
    }

    //PackBean

    public  void removePackBean(){
        // Asks the holder to remove the record under KEY; once the holder returns null for KEY,
        // getters fall back to this object's own fields and the next setter starts from an empty
        // PackBean.
        getKVHolder().remove(KEY);
    }

    public  String savePackBean(PackBean pack){
        // A null argument clears the record instead of storing null, and the empty string is
        // returned in place of a holder result.
        if(pack==null) {
            removePackBean();
            return "";
        }
        // The given bean is handed over whole under KEY and is not merged field by field with what
        // was held, so its null fields are not filled from earlier setter calls.
        return putPackBean(KEY,pack);

    }

    public  PackBean getPackBean(){
        // Returns the holder's result as is; callers get null when nothing is held and must check
        // before reading fields.
        return  loadPackBean(KEY);
    }


}
