package callback;

/**
 * A screen that shows its own loading or refreshing state (usually its SwipeRefreshLayout).
 * Screens name the pair differently, so every pair is here with an empty default and each
 * screen overrides the pair it uses.
 */
public interface LoadingView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showRefreshing() {
    }

    default void hideRefreshing() {
    }

    default void startRefresh() {
    }

    default void stopRefresh() {
    }

    default void startRefreshing() {
    }

    default void stopRefreshing() {
    }

    default void showRefreshLoading() {
    }
}
