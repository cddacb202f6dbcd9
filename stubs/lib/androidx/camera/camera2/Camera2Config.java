// Plain stand-in for CameraX camera2 (no served version links here): only the default config the app's Application asks for.
package androidx.camera.camera2;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraXConfig;

public final class Camera2Config {

    private Camera2Config() {
    }

    @NonNull
    public static CameraXConfig defaultConfig() {
        return new CameraXConfig.Builder().build();
    }
}
