package app.util;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

import callback.SimpleCallback;

/**
 * 视图动画处理工具类
 * 提供常用的视图动画效果，包括淡入淡出、平移等动画
 */
public class ViewAnimator {

    /**
     * 为视图添加淡入淡出动画
     * @param view 目标视图
     * @param duration 动画持续时间（毫秒）
     * @param fromAlpha 起始透明度（0.0透明 - 1.0不透明）
     * @param toAlpha 结束透明度（0.0透明 - 1.0不透明）
     * @param listener 动画监听器，可为null
     */
    public static void fadeView(View view, long duration, float fromAlpha, float toAlpha,
                                Animation.AnimationListener listener) {
        if (view == null) return;

        AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnimation.setDuration(duration);
        // A view animation changes only how the view is drawn. fillAfter keeps the final alpha on
        // screen while the view's own alpha property stays unchanged.
        alphaAnimation.setFillAfter(true); // 保持动画结束后的状态

        if (listener != null) {
            alphaAnimation.setAnimationListener(listener);
        }

        view.startAnimation(alphaAnimation);
    }

    /**
     * 为视图添加平移动画
     * @param view 目标视图
     * @param fromXDelta X轴起点
     * @param toXDelta X轴终点
     * @param fromYDelta Y轴起点
     * @param toYDelta Y轴终点
     * @param duration 动画持续时间（毫秒）
     * @param startOffset 动画开始前的延迟（毫秒）
     * @param restorePosition 动画结束后视图是否留在原位置，为false时视图移到平移后的位置
     * @param interpolator 插值器，可为null（默认使用AccelerateInterpolator）
     * @param callback 动画回调，可为null
     */
    public static void translateView(View view, float fromXDelta, float toXDelta,
                                     float fromYDelta, float toYDelta, int duration,
                                     int startOffset,boolean restorePosition, Interpolator interpolator,
                                     SimpleCallback callback) {
        // View animations do not move the view's bounds, so the end handler lays the view out
        // again at the final animated offset.
        TranslateAnimation translateAnimation =
                new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);

        translateAnimation.setInterpolator(interpolator != null ?
                interpolator : new AccelerateInterpolator());
        translateAnimation.setDuration(duration);
        translateAnimation.setStartOffset(startOffset);

        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (callback != null) {
                    // onSuccess signals the start of the animation and onFailure its end; neither
                    // one means failure.
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Deltas are truncated to whole pixels, so 10.7 becomes 10.
                int translateXDelta = (int) toXDelta;
                int translateYDelta = (int) toYDelta;

                int left = view.getLeft();
                int top = view.getTop();
                int width = view.getWidth();
                int height = view.getHeight();

                // The animation is cleared first so that its offset is not drawn on top of the new
                // layout.
                view.clearAnimation();
                if (!restorePosition) { // 将视图布局到平移后的位置
                    view.layout(left + translateXDelta, top + translateYDelta,
                            width + left + translateXDelta, height + top + translateYDelta);
                } else {
                    view.layout(left, top, width + left, height + top);
                }
                if (callback != null) {
                    callback.onFailure(null);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        view.startAnimation(translateAnimation);
    }
}
