// Plain stand-in for CameraX core (no served version links here): only the config members the app's Application uses.
package androidx.camera.core;

import android.util.Log;

import androidx.annotation.NonNull;

public final class CameraXConfig {

    private final int mMinimumLoggingLevel;

    CameraXConfig(int minimumLoggingLevel) {
        mMinimumLoggingLevel = minimumLoggingLevel;
    }

    public interface Provider {

        @NonNull
        CameraXConfig getCameraXConfig();
    }

    public static final class Builder {

        private int mMinimumLoggingLevel = Log.DEBUG;

        public Builder() {
        }

        @NonNull
        public static Builder fromConfig(@NonNull CameraXConfig configuration) {
            return new Builder().setMinimumLoggingLevel(configuration.mMinimumLoggingLevel);
        }

        /**
         * An android.util.Log level such as Log.ERROR.
         */
        @NonNull
        public Builder setMinimumLoggingLevel(int logLevel) {
            mMinimumLoggingLevel = logLevel;
            return this;
        }

        @NonNull
        public CameraXConfig build() {
            return new CameraXConfig(mMinimumLoggingLevel);
        }
    }
}
