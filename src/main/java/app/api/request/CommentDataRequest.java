/*
 * Reduces a star count to a type code: counts above 3, such as 4 or 5, give "1", and 3 or less,
 * including 0 or negatives, give "2".
 */
package app.api.request;

import d.l.d.j.c_2;

public class CommentDataRequest implements c_2 {

    public String type;

    public CommentDataRequest(int starCount) {
        type = starCount > 3 ? "1" : "2";
    }

    @Override
    public String c() {
        return "index/commentData";
    }
}
