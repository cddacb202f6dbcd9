// Stand-in for the unserved pager2banner library: a row of dots, one per banner page, the current one in the selected colour.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class IndicatorView extends View implements Indicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RelativeLayout.LayoutParams params;
    private int pagerCount;
    private int selectedPosition;
    private int indicatorColor = Color.GRAY;
    private int indicatorSelectorColor = Color.WHITE;
    private float radiusPx;
    private float spacingPx;

    public IndicatorView(Context context) {
        super(context);
        radiusPx = dpToPx(3.5f);
        spacingPx = dpToPx(10f);
        paint.setStyle(Paint.Style.FILL);
    }

    public IndicatorView setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int indicatorSelectorColor) {
        this.indicatorSelectorColor = indicatorSelectorColor;
        invalidate();
        return this;
    }

    /**
     * The gap between two dots, in dp.
     */
    public IndicatorView setIndicatorSpacing(float indicatorSpacing) {
        this.spacingPx = dpToPx(indicatorSpacing);
        requestLayout();
        return this;
    }

    /**
     * The radius of every dot, in dp.
     */
    public IndicatorView setIndicatorRadius(float indicatorRadius) {
        this.radiusPx = dpToPx(indicatorRadius);
        requestLayout();
        return this;
    }

    /**
     * Every style is drawn as plain dots (style 0, the one this app sets).
     */
    public IndicatorView setIndicatorStyle(int indicatorStyle) {
        // The argument is ignored here, while pager2banner's own IndicatorView draws other shapes
        // for its other styles.
        return this;
    }

    @Override
    public void initIndicatorCount(int pagerCount) {
        this.pagerCount = pagerCount;
        if (selectedPosition >= pagerCount) {
            selectedPosition = 0;
        }
        // A single page needs no indicator.
        setVisibility(pagerCount > 1 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Made once, centred at the bottom; callers may change it before the banner is laid out.
     */
    @Override
    public RelativeLayout.LayoutParams getParams() {
        if (params == null) {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        return params;
    }

    @Override
    public void onPageSelected(int position) {
        selectedPosition = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight();
        if (pagerCount > 0) {
            width += (int) Math.ceil(pagerCount * 2 * radiusPx + (pagerCount - 1) * spacingPx);
        }
        int height = getPaddingTop() + getPaddingBottom() + (int) Math.ceil(2 * radiusPx);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float cx = getPaddingLeft() + radiusPx;
        for (int i = 0; i < pagerCount; i++) {
            paint.setColor(i == selectedPosition ? indicatorSelectorColor : indicatorColor);
            canvas.drawCircle(cx, cy, radiusPx, paint);
            cx += 2 * radiusPx + spacingPx;
        }
    }

    private float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }
}
