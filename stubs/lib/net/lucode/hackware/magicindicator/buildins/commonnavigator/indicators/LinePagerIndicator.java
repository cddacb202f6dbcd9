// Stand-in for the unserved MagicIndicator library: a rounded line under the current title that follows the pager's scroll.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    /**
     * The line is as wide as the title (the default).
     */
    public static final int MODE_MATCH_EDGE = 0;
    /**
     * The line has the width given to setLineWidth, centred under the title.
     */
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private float mYOffset;
    private List<Integer> mColors = new ArrayList<>();
    private List<PositionData> mPositionDataList = new ArrayList<>();
    private float mLineLeft;
    private float mLineRight;

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        float density = context.getResources().getDisplayMetrics().density;
        mLineHeight = 3 * density;
        mLineWidth = 10 * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLineRight <= mLineLeft) {
            return;
        }
        // yOffset is the distance from the bottom edge.
        mLineRect.set(mLineLeft, getHeight() - mYOffset - mLineHeight, mLineRight, getHeight() - mYOffset);
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        int index = Math.max(0, Math.min(position, last));
        PositionData current = mPositionDataList.get(index);
        PositionData next = mPositionDataList.get(Math.min(index + 1, last));
        // The line takes the colour of the clamped page index at once. The library's indicator
        // blends the current and next page colours by positionOffset while the pager scrolls.
        if (!mColors.isEmpty()) {
            mPaint.setColor(mColors.get(index % mColors.size()));
        }
        float currentLeft = lineLeft(current);
        float nextLeft = lineLeft(next);
        float currentRight = lineRight(current);
        float nextRight = lineRight(next);
        mLineLeft = currentLeft + (nextLeft - currentLeft) * positionOffset;
        mLineRight = currentRight + (nextRight - currentRight) * positionOffset;
        invalidate();
    }

    private float lineLeft(PositionData data) {
        return mMode == MODE_EXACTLY ? data.horizontalCenter() - mLineWidth / 2 : data.mLeft;
    }

    private float lineRight(PositionData data) {
        return mMode == MODE_EXACTLY ? data.horizontalCenter() + mLineWidth / 2 : data.mRight;
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    /**
     * The gap between the line and the bottom edge, in px.
     */
    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
        invalidate();
    }

    /**
     * Used in MODE_EXACTLY only.
     */
    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    /**
     * Any value is stored and only MODE_EXACTLY is checked, so a wrap-content mode (1) draws like
     * MODE_MATCH_EDGE. The library's setMode throws IllegalArgumentException for an unknown mode
     * and fits wrap-content lines to the title's content.
     */
    public void setMode(int mode) {
        mMode = mode;
    }

    /**
     * One colour per page, used in turn; a single colour serves every page.
     */
    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        if (!mColors.isEmpty()) {
            mPaint.setColor(mColors.get(0));
        }
        invalidate();
    }
}
