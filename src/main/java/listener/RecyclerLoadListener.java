package listener;

import android.view.View;

/**
 * Chat list events: onScroll while the list is being scrolled, and onItemClick for a tapped
 * message view. The chat screen closes its input menus on both.
 */
public interface RecyclerLoadListener {
    void onScroll();

    void onItemClick(View view, int position);
}
