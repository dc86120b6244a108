/*
 * Parcelable holder for nine comment fields: three int ids, an int score and fraction, and string
 * comment id, content, fraction text and explanation. The fields are public and mirrored by
 * getters and setters that only read or assign. The single constructor reads a Parcel, and
 * writeToParcel must write the fields in the same sequence.
 */
package com.dalvatro.ajin.http.response;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentBean implements Parcelable {

    /**
     * id, trip_order_id and user_id are ints here, while comment_id is a String.
     */
    public int id;
    public int trip_order_id;
    public int user_id;
    public int score;
    public String comment_id;
    public String comment_content;
    public String comment_fraction;
    public String explain;
    public int fraction;

    /**
     * Reads in write order: four ints, four strings, then one int. This is the only constructor,
     * so every instance needs a Parcel to be built.
     */
    public CommentBean(Parcel in) {
        id = in.readInt();
        trip_order_id = in.readInt();
        user_id = in.readInt();
        score = in.readInt();
        comment_id = in.readString();
        comment_content = in.readString();
        comment_fraction = in.readString();
        explain = in.readString();
        fraction = in.readInt();
    }

    public String getCommentContent() {
        return comment_content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTripOrderId(int trip_order_id) {
        this.trip_order_id = trip_order_id;
    }

    public void setUserId(int user_id) {
        this.user_id = user_id;
    }

    public int getId() {
        return id;
    }

    public int getScore() {
        return score;
    }

    public int getTripOrderId() {
        return trip_order_id;
    }

    public int getUserId() {
        return user_id;
    }

    /**
     * The Android Parcelable mechanism looks up this static CREATOR to rebuild instances; newArray
     * only allocates an array of nulls of the given size.
     */
    public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel in) {
            return new CommentBean(in);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };

    public int describeContents() {
        return 0;
    }


    /**
     * Any added field must go into this method and into the Parcel constructor at the same
     * position; writing fraction before explain here alone would shift every read that follows it.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(trip_order_id);
        parcel.writeInt(user_id);
        parcel.writeInt(score);
        parcel.writeString(comment_id);
        parcel.writeString(comment_content);
        parcel.writeString(comment_fraction);
        parcel.writeString(explain);
        parcel.writeInt(fraction);
    }

    public void setCommentContent(String comment_content) {
        this.comment_content = comment_content;
    }

    public String getCommentFraction() {
        return comment_fraction;
    }

    public String getCommentId() {
        return comment_id;
    }

    public String getExplain() {
        return explain;
    }

    public int getFraction() {
        return fraction;
    }

    public void setFraction(int fraction) {
        this.fraction = fraction;
    }

    public void setCommentFraction(String comment_fraction) {
        this.comment_fraction = comment_fraction;
    }

    public void setCommentId(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }
}
