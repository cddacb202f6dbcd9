/*
 * Wraps NestedScrollView to pass each scroll change to a single listener and to let touch
 * scrolling be turned off and on at run time.
 */
package art.ailysee.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that reports every scroll change to one listener and whose scrolling by touch
 * can be switched off (setScrollingEnabled(false)); scrolling from code still works then.
 */
public class CustomScrollView extends NestedScrollView {

    public interface OnScrollListener {
        void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    /**
     * Only one listener is kept. Setting another replaces it, and null stops the reports.
     */
    public OnScrollListener onScrollListener;
    public boolean scrollingEnabled = true;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setScrollingEnabled(boolean scrollingEnabled) {
        this.scrollingEnabled = scrollingEnabled;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The listener gets the new x and y, then the old x and y. Scrolling down 40 px from y 100
        // reports (0, 140, 0, 100).
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, super is not called, so the view never takes a gesture from its children
        // and they get every touch.
        return scrollingEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the touch unconsumed, so no drag or fling starts.
        return scrollingEnabled && super.onTouchEvent(ev);
    }
}
