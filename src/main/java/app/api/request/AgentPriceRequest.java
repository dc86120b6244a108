/*
 * Holds a year and province pair, both set only through the constructor, and returns a fixed path
 * from c().
 */
package app.api.request;

import d.l.d.j.c_2;

public class AgentPriceRequest implements c_2 {

    public String year;
    public String province;

    public AgentPriceRequest(String year, String province) {
        this.year = year;
        this.province = province;
    }

    @Override
    public String c() {
        return "user/agentPrice";
    }
}
