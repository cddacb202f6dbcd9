package art.ailysee.android.widget.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items out left to right and starts a new row when the next one does not fit, like
 * words in a paragraph; the rows scroll vertically. Meant for short lists such as tags: every item
 * is laid out, none is recycled while scrolling. Item decorations and margins count in the sizes.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    // How far the rows are scrolled up, and the height of all rows with the padding.
    public int verticalOffset;
    public int contentHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Lets a wrap_content RecyclerView take the height of the rows.
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        if (itemCount == 0) {
            verticalOffset = 0;
            contentHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < itemCount; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // A row always takes at least one item, even one wider than the row.
            if (x + width > right && x > left) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y, x + width, y + height);
            x += width;
            rowHeight = Math.max(rowHeight, height);
        }
        contentHeight = y + rowHeight + getPaddingBottom();
        // Keeps the earlier scroll position as far as the new content allows.
        int offset = Math.max(0, Math.min(verticalOffset, contentHeight - getHeight()));
        verticalOffset = offset;
        offsetChildrenVertical(-offset);
    }

    @Override
    public boolean canScrollVertically() {
        // Rows that fit leave the drag to the parent (such a list often sits in another list).
        return contentHeight > getHeight();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, contentHeight - getHeight());
        int newOffset = Math.max(0, Math.min(verticalOffset + dy, maxOffset));
        int consumed = newOffset - verticalOffset;
        verticalOffset = newOffset;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
