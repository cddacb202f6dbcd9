package callback;

/**
 * Result of an operation: onSuccess with the value, or onFailure with an optional reason (often
 * null, sometimes a BaseResultBean or the list that failed). Some list adapters also report a
 * second kind of tap through onAction.
 */
public interface ResultCallback<T> {
    void onSuccess(T data);

    default void onFailure(Object error) {
    }

    default void onAction(Object data) {
    }
}
