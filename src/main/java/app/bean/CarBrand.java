/*
 * Describes one car brand by id, name, first letter, logo, country name and country id, plus a
 * type held twice: as an int and as a string. The two type fields are independent, so setting one
 * leaves the other unchanged and callers must keep them in step.
 */
package app.bean;

public class CarBrand {

    public String bfirstletter;
    public int id;
    public int type;
    public String country;
    public String typeString;
    public String logo;
    public String name;
    /**
     * countryid and country are also stored separately; neither setter derives one from the other.
     */
    public int countryid;

    public String getBfirstletter() {
        return bfirstletter;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    /**
     * Writes typeString, not the int type field.
     */
    public void setTypeString(String typeString) {
        this.typeString = typeString;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getTypeString() {
        return typeString;
    }

    public void setBfirstletter(String bfirstletter) {
        this.bfirstletter = bfirstletter;
    }

    public String getCountry() {
        return country;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setCountryid(int countryid) {
        this.countryid = countryid;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getCountryid() {
        return countryid;
    }
}
