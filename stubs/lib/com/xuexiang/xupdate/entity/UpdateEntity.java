// Stand-in for the unserved XUpdate library: one available update as the prompt shows it.
package com.xuexiang.xupdate.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateEntity implements Parcelable {

    /**
     * XUpdate's UpdateEntity also holds a version code and whether an update exists; this stub
     * keeps and parcels only these five fields.
     */
    private String mVersionName;
    private String mUpdateContent;
    private boolean mIsForce;
    private boolean mIsIgnorable;
    private DownloadEntity mDownloadEntity;

    public UpdateEntity() {
        mDownloadEntity = new DownloadEntity();
    }

    private UpdateEntity(Parcel in) {
        mVersionName = in.readString();
        mUpdateContent = in.readString();
        mIsForce = in.readByte() != 0;
        mIsIgnorable = in.readByte() != 0;
        mDownloadEntity = in.readParcelable(DownloadEntity.class.getClassLoader());
    }

    public static final Creator<UpdateEntity> CREATOR = new Creator<UpdateEntity>() {
        @Override
        public UpdateEntity createFromParcel(Parcel in) {
            return new UpdateEntity(in);
        }

        @Override
        public UpdateEntity[] newArray(int size) {
            return new UpdateEntity[size];
        }
    };

    public String getVersionName() {
        return mVersionName;
    }

    public UpdateEntity setVersionName(String versionName) {
        mVersionName = versionName;
        return this;
    }

    public String getUpdateContent() {
        return mUpdateContent;
    }

    public UpdateEntity setUpdateContent(String updateContent) {
        mUpdateContent = updateContent;
        return this;
    }

    public UpdateEntity setForce(boolean isForce) {
        mIsForce = isForce;
        return this;
    }

    public UpdateEntity setIsIgnorable(boolean isIgnorable) {
        mIsIgnorable = isIgnorable;
        return this;
    }

    public UpdateEntity setDownloadUrl(String downloadUrl) {
        mDownloadEntity.setDownloadUrl(downloadUrl);
        return this;
    }

    /**
     * A forced update cannot be closed or skipped.
     */
    public boolean isForce() {
        return mIsForce;
    }

    public boolean isIgnorable() {
        return mIsIgnorable;
    }

    public DownloadEntity getDownLoadEntity() {
        return mDownloadEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mVersionName);
        dest.writeString(mUpdateContent);
        dest.writeByte((byte) (mIsForce ? 1 : 0));
        dest.writeByte((byte) (mIsIgnorable ? 1 : 0));
        dest.writeParcelable(mDownloadEntity, flags);
    }
}
