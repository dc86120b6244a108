/*
 * Parcelable record of one audio recording: path, file name, duration, a state code and a time
 * value. The fields are public and are also exposed through getters and setters that only read or
 * assign, and writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.dalvatro.ajin.audio;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Recording information.
 */

public class RecordingItem implements Parcelable {

    public String filePath;
    public String fileName;
    public int duration;
    public int state;
    public long time;



    public String getFileName() {
        return fileName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getTime() {
        return time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here (path, name, duration, state, time) must match the Parcel constructor;
        // swapping duration and state here alone would silently exchange their values on the
        // receiving side.
        parcel.writeString(filePath);
        parcel.writeString(fileName);
        parcel.writeInt(duration);
        parcel.writeInt(state);
        parcel.writeLong(time);
    }

    public static final Creator<RecordingItem> CREATOR = new Creator<RecordingItem>() {
        @Override
        public RecordingItem createFromParcel(Parcel in) {
            return new RecordingItem(in);
        }

        @Override
        public RecordingItem[] newArray(int size) {
            return new RecordingItem[size];
        }
    };

    public RecordingItem(Parcel in) {
        filePath = in.readString();
        fileName = in.readString();
        duration = in.readInt();
        state = in.readInt();
        time = in.readLong();
    }

    /**
     * Leaves both strings null and the numbers 0; Parcel.writeString accepts null and readString
     * returns it as null.
     */
    public RecordingItem() {
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
