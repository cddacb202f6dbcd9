package app.util;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import callback.ResultCallback;

/**
 * An Animation that moves nothing itself: on every frame it reports its interpolated progress,
 * from 0 to 1, to the callback's onSuccess, so the caller can change the view at chosen points.
 */
public class ProgressAnimation extends Animation {
    private final ResultCallback<Float> callback;

    public ProgressAnimation(long durationMillis, ResultCallback<Float> callback) {
        this.callback = callback;
        setDuration(durationMillis);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (callback != null) {
            callback.onSuccess(interpolatedTime);
        }
    }
}
