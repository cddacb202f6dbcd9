// Stand-in for the unserved XUpdate library: the download details of an update; the app only passes it on.
package com.xuexiang.xupdate.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloadEntity implements Parcelable {

    public static final Creator<DownloadEntity> CREATOR = new Creator<DownloadEntity>() {
        @Override
        public DownloadEntity createFromParcel(Parcel in) {
            return new DownloadEntity();
        }

        @Override
        public DownloadEntity[] newArray(int size) {
            return new DownloadEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
