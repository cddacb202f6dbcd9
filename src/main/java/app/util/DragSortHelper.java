/*
 * Makes a BaseQuickAdapter's list reorderable by long-press drag in any direction.
 * attachDragHelper builds an ItemTouchHelper callback that moves entries in adapter.getData(),
 * notifies the adapter and dims the dragged row while it is held. It then attaches the helper to
 * the RecyclerView and returns it so the caller can keep it.
 */
package app.util;

import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Collections;

public class DragSortHelper {

    /**
     * Returns null when there is no RecyclerView, so callers must check before using the helper.
     */
    public static  ItemTouchHelper attachDragHelper(@Nullable RecyclerView recyclerView, final BaseQuickAdapter adapter) {
        if (recyclerView == null) return null;
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {

            //拖拽
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Stops parent containers from intercepting the touch stream while a row is being
                // dragged.
                recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                int fromPosition = viewHolder.getAdapterPosition();//当前拖拽item的位置
                int toPosition = target.getAdapterPosition();
                // Adjacent swaps shift the rows in between instead of exchanging only two. Moving
                // 1 to 4 swaps (1,2), (2,3) and (3,4), so the dragged item lands at 4 and the
                // items that were at 2, 3 and 4 each move up one.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(adapter.getData(), i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(adapter.getData(), i, i - 1);
                    }
                }
                // One move notification matches the shifted data and lets RecyclerView animate the
                // row.
                adapter.notifyItemMoved(fromPosition, toPosition);
                Log.d("dddd"," fromPosition = "+fromPosition+ " toPosition" +toPosition);
                return true;
            }


            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            }

            //可向上下左右四个方向拖拽，不支持滑动
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Dragging works in all four directions; the swipe flags are 0, so onSwiped is
                // never triggered.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Any active state dims the row, and clearView restores full opacity when the
                // gesture ends.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setAlpha(0.7f);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);

                viewHolder.itemView.setAlpha(1.0f);
            }
        };


        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);

        touchHelper.attachToRecyclerView(recyclerView);
        return touchHelper;
    }
}
