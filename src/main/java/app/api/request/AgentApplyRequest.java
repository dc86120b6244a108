/*
 * Carries the fields for an agent application. user_id is filled from LoginSession when the object
 * is built, and year and the three region fields stay null until their setters run. c() returns
 * one fixed path.
 */
package app.api.request;

import app.session.LoginSession;
import d.l.d.j.c_2;

public class AgentApplyRequest implements c_2 {

    public String user_id = LoginSession.getId();
    public String year;
    public String province;
    public String city;
    public String towns;

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setTowns(String towns) {
        this.towns = towns;
    }

    public void setUserId(String user_id) {
        this.user_id = user_id;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public String c() {
        return "user/agentApply";
    }
}
