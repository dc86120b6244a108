package com.dalvatro.ajin.http.response;

/** A dock-car address offered for a freight demand. */
public class AddressInfo {

    public String id;
    public String name;
    public String address;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
