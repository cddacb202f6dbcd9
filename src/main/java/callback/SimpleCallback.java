package callback;

/**
 * Untyped form of ResultCallback: onSuccess with an optional value, or onFailure with an optional
 * reason. MemorialListAdapter also reports a share tap through onAction.
 */
public interface SimpleCallback {
    void onSuccess(Object data);

    default void onFailure(Object error) {
    }

    default void onAction(Object data) {
    }
}
