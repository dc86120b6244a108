/*
 * Pairs an img string with an id, both fixed at construction; c() returns "index/apiFace2".
 */
package app.api.request;

import d.l.d.j.c_2;

public class ApiFaceRequest implements c_2 {
    public String img;
    public String id;


    public ApiFaceRequest(String img, String id) {
        this.img = img;
        this.id = id;

    }

    @Override
    public String c() {
        return "index/apiFace2";
    }
}
