package screenshot;

import android.content.Context;

/**
 * A running ScreenshotDetector, started on creation; release stops it.
 */
public class ScreenshotWatcher {
    private final ScreenshotDetector detector = new ScreenshotDetector();

    public ScreenshotWatcher(Context context, ScreenshotDetector.ScreenshotListener listener) {
        detector.start(context, listener);
    }

    public void release() {
        detector.stop();
    }
}
