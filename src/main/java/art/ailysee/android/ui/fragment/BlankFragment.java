/*
 * Empty fragment whose init does nothing, so it shows only its bound layout.
 */
package art.ailysee.android.ui.fragment;

import art.ailysee.android.databinding.FragmentBlankBinding;
import art.ailysee.android.ui.base.BaseFragment;

public class BlankFragment extends BaseFragment<FragmentBlankBinding> {
    @Override
    public void init() {
    }
}
