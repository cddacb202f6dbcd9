// Stand-in for the unserved XUpdate library: how the update prompt is shown (its size as a share of the screen).
package com.xuexiang.xupdate.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PromptEntity implements Parcelable {

    /**
     * -1 leaves the prompt at its layout size.
     */
    private final float mWidthRatio;
    private final float mHeightRatio;

    public PromptEntity() {
        mWidthRatio = -1F;
        mHeightRatio = -1F;
    }

    private PromptEntity(Parcel in) {
        mWidthRatio = in.readFloat();
        mHeightRatio = in.readFloat();
    }

    public static final Creator<PromptEntity> CREATOR = new Creator<PromptEntity>() {
        @Override
        public PromptEntity createFromParcel(Parcel in) {
            return new PromptEntity(in);
        }

        @Override
        public PromptEntity[] newArray(int size) {
            return new PromptEntity[size];
        }
    };

    public float getWidthRatio() {
        return mWidthRatio;
    }

    public float getHeightRatio() {
        return mHeightRatio;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(mWidthRatio);
        dest.writeFloat(mHeightRatio);
    }
}
