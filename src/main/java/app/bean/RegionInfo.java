/*
 * Holds a region as num, province, city and towns, and picks the most general non-empty level for
 * display.
 */
package app.bean;

import android.text.TextUtils;

public class RegionInfo {

    public String num;
    public String province;
    public String city;
    public String towns;

    public String getDisplayRegion() {
        // TextUtils.isEmpty treats null and "" alike; province "" with city "A" displays "A", and
        // all levels empty gives "".
        if (!TextUtils.isEmpty(province)) {
            return province;
        }
        if (!TextUtils.isEmpty(city)) {
            return city;
        }
        if (!TextUtils.isEmpty(towns)) {
            return towns;
        }
        return "";
    }

    public boolean isCityOnly() {
        // True only when province is empty and city is not; towns is never checked.
        if (!TextUtils.isEmpty(province)) {
            return false;
        }
        if (!TextUtils.isEmpty(city)) {
            return true;
        }
        return false;
    }

    public String getNum() {
        return num;
    }
}
