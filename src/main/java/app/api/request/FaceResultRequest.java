/*
 * Carries a single id given to the constructor and a constant path.
 */
package app.api.request;

import d.l.d.j.c_2;

public class FaceResultRequest implements c_2 {

    public String id;

    public FaceResultRequest(String id) {
        this.id = id;
    }

    @Override
    public String c() {
        return "driver/faceResult";
    }
}
