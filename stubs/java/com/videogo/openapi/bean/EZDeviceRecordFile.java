// Stand-in for the EZVIZ EZOpenSDK's EZDeviceRecordFile (com.videogo, not served by any Maven
// registry): one recording on a camera's memory card, from its start to its stop time. Parcelable,
// as the app hands it from the playback list to the playback screen.
package com.videogo.openapi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

public class EZDeviceRecordFile implements Parcelable {
    private Calendar startTime;
    private Calendar stopTime;

    public EZDeviceRecordFile() {
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public void setStartTime(Calendar startTime) {
        this.startTime = startTime;
    }

    public Calendar getStopTime() {
        return stopTime;
    }

    public void setStopTime(Calendar stopTime) {
        this.stopTime = stopTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(startTime == null ? -1 : startTime.getTimeInMillis());
        dest.writeLong(stopTime == null ? -1 : stopTime.getTimeInMillis());
    }

    private static Calendar calendar(long millis) {
        if (millis < 0) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    public static final Creator<EZDeviceRecordFile> CREATOR = new Creator<EZDeviceRecordFile>() {
        @Override
        public EZDeviceRecordFile createFromParcel(Parcel in) {
            EZDeviceRecordFile file = new EZDeviceRecordFile();
            file.startTime = calendar(in.readLong());
            file.stopTime = calendar(in.readLong());
            return file;
        }

        @Override
        public EZDeviceRecordFile[] newArray(int size) {
            return new EZDeviceRecordFile[size];
        }
    };
}
