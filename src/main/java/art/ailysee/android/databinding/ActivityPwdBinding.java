/*
 * Holds typed references to the views of the activity_pwd layout so callers avoid repeated id
 * lookups. Both inflate overloads inflate the layout and pass its root to bind, and bind can also
 * be called directly on a root inflated elsewhere. bind finds each required view under the root
 * and builds the holder; if any view is absent it throws instead of returning a partial holder.
 * The holder keeps no state beyond its final view fields.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.BaseTitleBar;
import art.ailysee.android.widget.PasswordInputView;

public final class ActivityPwdBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BaseTitleBar baseTitleBar;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final PasswordInputView etConfirmPwd;

    @NonNull
    public final PasswordInputView etSetPwd;

    @NonNull
    public final LinearLayout layCode;

    @NonNull
    public final TextView tvConfirmPwd;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Stores the views as given without checking them; bind is the path that makes sure each one
     * was found, so direct callers must pass non-null views.
     */
    public ActivityPwdBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBar baseTitleBar,
            @NonNull EditText etCode, @NonNull PasswordInputView etConfirmPwd,
            @NonNull PasswordInputView etSetPwd, @NonNull LinearLayout layCode,
            @NonNull TextView tvConfirmPwd, @NonNull TextView tvGetCode, @NonNull TextView tvPhone,
            @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.baseTitleBar = baseTitleBar;
        this.etCode = etCode;
        this.etConfirmPwd = etConfirmPwd;
        this.etSetPwd = etSetPwd;
        this.layCode = layCode;
        this.tvConfirmPwd = tvConfirmPwd;
        this.tvGetCode = tvGetCode;
        this.tvPhone = tvPhone;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params, and
        // it returns the layout root itself, which bind needs; with true the inflater would return
        // the parent instead.
        View root = inflater.inflate(R.layout.activity_pwd, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPwdBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a failed lookup leaves the block, id still names
        // the view that was not found.
        int id;
        missingId: {
            id = R.id.base_title_bar;
            BaseTitleBar baseTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (baseTitleBar == null) {
                break missingId;
            }

            // Lookups stop at the first miss: if base_title_bar is found but et_code is not, id
            // stays R.id.et_code and only that view is reported, whatever else is missing.
            id = R.id.et_code;
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_confirm_pwd;
            PasswordInputView etConfirmPwd = ViewBindings.findChildViewById(rootView, id);
            if (etConfirmPwd == null) {
                break missingId;
            }

            id = R.id.et_set_pwd;
            PasswordInputView etSetPwd = ViewBindings.findChildViewById(rootView, id);
            if (etSetPwd == null) {
                break missingId;
            }

            id = R.id.lay_code;
            LinearLayout layCode = ViewBindings.findChildViewById(rootView, id);
            if (layCode == null) {
                break missingId;
            }

            id = R.id.tv_confirm_pwd;
            TextView tvConfirmPwd = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmPwd == null) {
                break missingId;
            }

            id = R.id.tv_get_code;
            TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetCode == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout; any other root type
            // fails here.
            return new ActivityPwdBinding((LinearLayout) rootView, baseTitleBar, etCode,
                    etConfirmPwd, etSetPwd, layCode, tvConfirmPwd, tvGetCode, tvPhone, tvSubmit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
