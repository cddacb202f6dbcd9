/*
 * Turns the community layout into a typed holder with its pager and tab indicator. Both inflate
 * methods build the tree and pass it to bind, which finds the two required children and then calls
 * the constructor. A missing child ends bind with an exception naming its ID. So an instance from
 * bind never holds a null view.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import art.ailysee.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for fragment_community: the tab indicator and the ViewPager2 holding the follow and
 * square tabs, both required.
 */
public final class FragmentCommunityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ViewPager2 contentPager;

    @NonNull
    public final MagicIndicator menuIndicator;

    /**
     * Keeps the given views as they are; nothing here checks them.
     */
    public FragmentCommunityBinding(@NonNull LinearLayout rootView,
            @NonNull ViewPager2 contentPager, @NonNull MagicIndicator menuIndicator) {
        this.rootView = rootView;
        this.contentPager = contentPager;
        this.menuIndicator = menuIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, the root is added to the parent only in the next step, and
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_community, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommunityBinding bind(@NonNull View rootView) {
        int id;
        // The pager is looked up before the indicator, so when both are missing the message names
        // vp_content.
        missingId: {
            id = R.id.vp_content;
            ViewPager2 contentPager = ViewBindings.findChildViewById(rootView, id);
            if (contentPager == null) {
                break missingId;
            }

            id = R.id.layout_menu;
            // The indicator field is menuIndicator, but its ID is layout_menu.
            MagicIndicator menuIndicator = ViewBindings.findChildViewById(rootView, id);
            if (menuIndicator == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new FragmentCommunityBinding((LinearLayout) rootView, contentPager,
                    menuIndicator);
        }
        // This is reached only through a break. id then names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
