// Stand-in for the unserved XUpdate library: an update failure with its error code.
package com.xuexiang.xupdate.entity;

public class UpdateError extends Throwable {

    private final int mCode;

    public UpdateError(int code) {
        super("update error: " + code);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
