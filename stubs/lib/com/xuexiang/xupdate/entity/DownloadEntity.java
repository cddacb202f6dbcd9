// Stand-in for the unserved XUpdate library: the download details of an update (where the APK comes from).
package com.xuexiang.xupdate.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloadEntity implements Parcelable {

    /**
     * Only the URL is kept and parcelled, while XUpdate's DownloadEntity also carries a cache
     * folder, an MD5 checksum and a file size.
     */
    private String mDownloadUrl;

    public DownloadEntity() {
    }

    private DownloadEntity(Parcel in) {
        mDownloadUrl = in.readString();
    }

    public static final Creator<DownloadEntity> CREATOR = new Creator<DownloadEntity>() {
        @Override
        public DownloadEntity createFromParcel(Parcel in) {
            return new DownloadEntity(in);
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

    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    public DownloadEntity setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mDownloadUrl);
    }
}
