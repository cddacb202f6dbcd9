// Stand-in for the unserved MagicIndicator library: a scrollable row of the adapter's titles with its indicator behind them.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private FrameLayout mIndicatorContainer;
    private IPagerIndicator mIndicator;
    private CommonNavigatorAdapter mAdapter;
    private final List<PositionData> mPositionDataList = new ArrayList<>();
    private int mTotalCount;
    private int mCurrentIndex;
    private int mLastPosition;
    private float mLastOffset;

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * Titles are rebuilt only when a different adapter is set. The library's navigator also
     * watches its adapter and rebuilds on notifyDataSetChanged, which this stub's adapter does not
     * have.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        mAdapter = adapter;
        // Before attaching, the views are built by onAttachToMagicIndicator.
        if (mTitleContainer != null) {
            init();
        }
    }

    /**
     * Builds a title per adapter item and the indicator, then shows the current index as selected.
     */
    private void init() {
        removeAllViews();
        mPositionDataList.clear();
        mIndicator = null;
        mScrollView = new HorizontalScrollView(getContext());
        mScrollView.setHorizontalScrollBarEnabled(false);
        FrameLayout content = new FrameLayout(getContext());
        mIndicatorContainer = new FrameLayout(getContext());
        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The indicator goes first so the titles are drawn over it.
        content.addView(mIndicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTotalCount = mAdapter == null ? 0 : mAdapter.getCount();
        if (mCurrentIndex >= mTotalCount) {
            mCurrentIndex = 0;
        }
        mLastPosition = mCurrentIndex;
        mLastOffset = 0;
        for (int i = 0; i < mTotalCount; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(getContext(), i);
            if (titleView instanceof View) {
                mTitleContainer.addView((View) titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        if (mAdapter != null) {
            mIndicator = mAdapter.getIndicator(getContext());
            if (mIndicator instanceof View) {
                mIndicatorContainer.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        for (int i = 0; i < mTotalCount; i++) {
            IPagerTitleView titleView = getTitleView(i);
            if (titleView == null) {
                continue;
            }
            if (i == mCurrentIndex) {
                titleView.onSelected(i, mTotalCount);
            } else {
                titleView.onDeselected(i, mTotalCount);
            }
        }
    }

    private IPagerTitleView getTitleView(int index) {
        if (mTitleContainer == null || index < 0 || index >= mTitleContainer.getChildCount()) {
            return null;
        }
        View child = mTitleContainer.getChildAt(index);
        return child instanceof IPagerTitleView ? (IPagerTitleView) child : null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleContainer == null) {
            return;
        }
        // Title bounds are relative to the title row, which starts where the indicator starts.
        mPositionDataList.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View child = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = child.getLeft();
            data.mRight = child.getRight();
            mPositionDataList.add(data);
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
            // Puts the indicator back where the pager last was, as titles may have changed size.
            mIndicator.onPageScrolled(mLastPosition, mLastOffset, 0);
        }
        if (changed) {
            scrollToCurrent(false);
        }
    }

    /**
     * Brings the current title to the middle of the visible row where the row is wide enough.
     */
    private void scrollToCurrent(boolean smooth) {
        if (mScrollView == null || mCurrentIndex >= mPositionDataList.size()) {
            return;
        }
        int x = mPositionDataList.get(mCurrentIndex).horizontalCenter() - mScrollView.getWidth() / 2;
        if (smooth) {
            mScrollView.smoothScrollTo(x, 0);
        } else {
            mScrollView.scrollTo(x, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        float scroll = position + positionOffset;
        float lastScroll = mLastPosition + mLastOffset;
        if (positionOffset > 0 && scroll != lastScroll) {
            // Going left to right, the title at position is left and the next one entered.
            boolean leftToRight = scroll > lastScroll;
            int leavingIndex = leftToRight ? position : position + 1;
            int enteringIndex = leftToRight ? position + 1 : position;
            float percent = leftToRight ? positionOffset : 1 - positionOffset;
            IPagerTitleView leaving = getTitleView(leavingIndex);
            IPagerTitleView entering = getTitleView(enteringIndex);
            if (leaving != null) {
                leaving.onLeave(leavingIndex, mTotalCount, percent, leftToRight);
            }
            if (entering != null) {
                entering.onEnter(enteringIndex, mTotalCount, percent, leftToRight);
            }
        }
        mLastPosition = position;
        mLastOffset = positionOffset;
    }

    @Override
    public void onPageSelected(int position) {
        if (position != mCurrentIndex) {
            IPagerTitleView previous = getTitleView(mCurrentIndex);
            if (previous != null) {
                previous.onDeselected(mCurrentIndex, mTotalCount);
            }
            mCurrentIndex = position;
            IPagerTitleView current = getTitleView(position);
            if (current != null) {
                current.onSelected(position, mTotalCount);
            }
        }
        // The title row moves only here and after a changed layout, and only to centre the current
        // title. By default the library's navigator also scrolls the row along with the drag in
        // onPageScrolled.
        scrollToCurrent(true);
    }

    @Override
    public void onAttachToMagicIndicator() {
        init();
    }
}
