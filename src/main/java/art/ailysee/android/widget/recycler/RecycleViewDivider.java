package art.ailysee.android.widget.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Spacing between items in one direction: RecyclerView.HORIZONTAL (0) puts the gap between items
 * side by side, RecyclerView.VERTICAL (1) between items one above the other; lists that need both
 * add one divider of each. In grids the gap across the columns is shared so all items keep the
 * same size. The gap is transparent, or painted when a colour is given. With includeEdge the gap
 * is also put before the first and after the last items; without it only between items.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    public final int orientation;
    public final int dividerSize;
    public final boolean includeEdge;
    public Paint paint;

    public RecycleViewDivider(Context context, int orientation, int dividerSize, boolean includeEdge) {
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        this.includeEdge = includeEdge;
    }

    /**
     * A painted divider line between items, without edges.
     */
    public RecycleViewDivider(Context context, int orientation, int dividerSize, @ColorInt int dividerColor) {
        this(context, orientation, dividerSize, false);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(dividerColor);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int itemCount = state.getItemCount();
        if (layoutManager instanceof StaggeredGridLayoutManager || layoutManager instanceof LinearLayoutManager) {
            int spanCount = 1;
            int spanIndex = 0;
            int scrollOrientation;
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) layoutManager;
                spanCount = staggered.getSpanCount();
                spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                scrollOrientation = staggered.getOrientation();
            } else {
                scrollOrientation = ((LinearLayoutManager) layoutManager).getOrientation();
                if (layoutManager instanceof GridLayoutManager) {
                    GridLayoutManager grid = (GridLayoutManager) layoutManager;
                    spanCount = grid.getSpanCount();
                    spanIndex = grid.getSpanSizeLookup().getSpanIndex(position, spanCount);
                }
            }
            if (orientation == scrollOrientation) {
                // Between lines along the scroll direction: a line is spanCount items.
                boolean firstLine = position < spanCount;
                // The last line is only known for linear lists and grids (items of span 1).
                boolean lastLine = layoutManager instanceof LinearLayoutManager
                        && position >= itemCount - ((itemCount - 1) % spanCount + 1);
                setStart(outRect, includeEdge && firstLine ? dividerSize : 0);
                setEnd(outRect, !lastLine || includeEdge ? dividerSize : 0);
            } else if (spanCount > 1 || includeEdge) {
                // Across the spans: each item takes its share, so every item keeps the same size.
                if (includeEdge) {
                    setStart(outRect, dividerSize - spanIndex * dividerSize / spanCount);
                    setEnd(outRect, (spanIndex + 1) * dividerSize / spanCount);
                } else {
                    setStart(outRect, spanIndex * dividerSize / spanCount);
                    setEnd(outRect, dividerSize - (spanIndex + 1) * dividerSize / spanCount);
                }
            }
        } else {
            // Other layout managers (FlowLayoutManager): the gap after every item.
            setEnd(outRect, dividerSize);
        }
    }

    private void setStart(Rect outRect, int size) {
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.left = size;
        } else {
            outRect.top = size;
        }
    }

    private void setEnd(Rect outRect, int size) {
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.right = size;
        } else {
            outRect.bottom = size;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (paint == null) {
            return;
        }
        int lastPosition = state.getItemCount() - 1;
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            offsets.setEmpty();
            getItemOffsets(offsets, child, parent, state);
            int gapAfter = orientation == RecyclerView.HORIZONTAL ? offsets.right : offsets.bottom;
            if (parent.getChildAdapterPosition(child) == lastPosition || gapAfter == 0) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line fills the gap right after the child, along the child's side.
            if (orientation == RecyclerView.HORIZONTAL) {
                int left = child.getRight() + lp.rightMargin;
                canvas.drawRect(left, child.getTop(), left + dividerSize, child.getBottom(), paint);
            } else {
                int top = child.getBottom() + lp.bottomMargin;
                canvas.drawRect(child.getLeft(), top, child.getRight(), top + dividerSize, paint);
            }
        }
    }
}
