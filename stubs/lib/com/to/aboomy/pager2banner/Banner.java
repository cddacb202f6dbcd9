// Stand-in for the unserved pager2banner library: a RelativeLayout around a ViewPager2 with an indicator and auto play.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends RelativeLayout {

    /**
     * Time each page stays before auto play turns to the next one.
     */
    private static final long AUTO_TURNING_TIME = 3000L;

    private final ViewPager2 viewPager2;
    private final CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
    private Indicator indicator;
    private ViewPager2.OnPageChangeCallback outerPageChangeListener;
    private RecyclerView.Adapter<?> adapter;
    private boolean autoPlay = true;

    private final Runnable autoTurningTask = new Runnable() {
        @Override
        public void run() {
            int count = getItemCount();
            if (!autoPlay || count <= 1) {
                return;
            }
            int next = (viewPager2.getCurrentItem() + 1) % count;
            // Going back from the last page to the first jumps instead of scrolling past all pages.
            viewPager2.setCurrentItem(next, next != 0);
            postDelayed(this, AUTO_TURNING_TIME);
        }
    };

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            onItemCountChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onItemCountChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onItemCountChanged();
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager2 = new ViewPager2(context);
        viewPager2.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager2.setPageTransformer(compositePageTransformer);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (outerPageChangeListener != null) {
                    outerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.onPageSelected(position);
                }
                if (outerPageChangeListener != null) {
                    outerPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (outerPageChangeListener != null) {
                    outerPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        addView(viewPager2);
    }

    /**
     * Shows the adapter's pages starting at startPosition and starts auto play when it is on.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Banner setAdapter(@Nullable RecyclerView.Adapter adapter, int startPosition) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        viewPager2.setAdapter(adapter);
        int count = getItemCount();
        if (startPosition >= 0 && startPosition < count) {
            viewPager2.setCurrentItem(startPosition, false);
        }
        onItemCountChanged();
        return this;
    }

    /**
     * The position of the page on screen, 0 when there are no pages.
     */
    public int getCurrentPager() {
        return Math.max(viewPager2.getCurrentItem(), 0);
    }

    /**
     * Replaces the indicator; its view is placed in this layout with its own params.
     */
    public Banner setIndicator(@Nullable Indicator indicator) {
        if (this.indicator != null) {
            removeView(this.indicator.getView());
        }
        this.indicator = indicator;
        if (indicator != null) {
            addView(indicator.getView(), indicator.getParams());
            indicator.initIndicatorCount(getItemCount());
            indicator.onPageSelected(getCurrentPager());
        }
        return this;
    }

    public Banner setOffscreenPageLimit(int limit) {
        viewPager2.setOffscreenPageLimit(limit);
        return this;
    }

    /**
     * Lets the neighbouring pages show: multiWidth px of each one stays visible at either side,
     * with pageMargin px between pages.
     */
    public Banner setPageMargin(int multiWidth, int pageMargin) {
        View child = viewPager2.getChildAt(0);
        if (child instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) child;
            int padding = multiWidth + pageMargin;
            recyclerView.setPadding(padding, recyclerView.getPaddingTop(), padding, recyclerView.getPaddingBottom());
            recyclerView.setClipToPadding(false);
        }
        addPageTransformer(new MarginPageTransformer(pageMargin));
        return this;
    }

    /**
     * On by default. Turning it off stops the running auto play.
     */
    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay) {
            startTurning();
        } else {
            stopTurning();
        }
        return this;
    }

    /**
     * Adds a transformer next to the ones already added, such as the page margin.
     */
    public Banner addPageTransformer(@NonNull ViewPager2.PageTransformer transformer) {
        compositePageTransformer.addTransformer(transformer);
        return this;
    }

    /**
     * Gets the pager's scroll and selection calls after the indicator.
     */
    public Banner setOuterPageChangeListener(@Nullable ViewPager2.OnPageChangeCallback listener) {
        this.outerPageChangeListener = listener;
        return this;
    }

    private int getItemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void onItemCountChanged() {
        if (indicator != null) {
            indicator.initIndicatorCount(getItemCount());
            indicator.onPageSelected(getCurrentPager());
        }
        startTurning();
    }

    private void startTurning() {
        stopTurning();
        if (autoPlay && getItemCount() > 1 && isAttachedToWindow()) {
            postDelayed(autoTurningTask, AUTO_TURNING_TIME);
        }
    }

    private void stopTurning() {
        removeCallbacks(autoTurningTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Auto play waits while a finger is on the banner.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopTurning();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startTurning();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }
}
