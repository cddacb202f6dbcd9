package callback;

import com.google.android.material.appbar.AppBarLayout;

import art.ailysee.android.enums.CollapsingToolbarLayoutState;

/**
 * Turns AppBarLayout offsets into EXPANDED / COLLAPSED / IDLE and reports each change of state
 * once. The bar counts as collapsed once it has scrolled up to collapseOffset pixels before its
 * full scroll range; collapseOffset is 0 or negative (offsets are negative when scrolled up).
 */
public abstract class ToolbarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    private final int collapseOffset;
    private CollapsingToolbarLayoutState state;

    public ToolbarOffsetListener(int collapseOffset) {
        this.collapseOffset = collapseOffset;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        CollapsingToolbarLayoutState newState;
        if (verticalOffset == 0) {
            newState = CollapsingToolbarLayoutState.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() + collapseOffset) {
            newState = CollapsingToolbarLayoutState.COLLAPSED;
        } else {
            newState = CollapsingToolbarLayoutState.IDLE;
        }
        if (newState != state) {
            state = newState;
            onOffsetChanged(appBarLayout, newState);
        }
    }

    public abstract void onOffsetChanged(AppBarLayout appBarLayout, CollapsingToolbarLayoutState state);
}
