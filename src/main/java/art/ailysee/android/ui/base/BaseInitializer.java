/*
 * Single init() hook that each base screen calls after inflating its binding.
 */
package art.ailysee.android.ui.base;

public interface BaseInitializer {
    void init();
}
