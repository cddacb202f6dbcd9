package listener;

/**
 * Single-result callback; the image preview calls onSuccess with the picture the user chose to
 * share.
 */
public interface ResultCallback2<T> {
    void onSuccess(T data);
}
