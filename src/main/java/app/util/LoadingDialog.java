package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.LayoutInflater;

import art.ailysee.android.R;
import art.ailysee.android.databinding.CustomLoadingViewBinding;

/**
 * 加载框: a small dark box with a message. Back closes it; a touch outside does not.
 */
public class LoadingDialog extends Dialog {
    private final CustomLoadingViewBinding binding;
    /**
     * The layout's own text, shown when no message is given.
     */
    private final CharSequence defaultMessage;

    public LoadingDialog(Context context) {
        super(context, R.style.DialogTheme);
        binding = CustomLoadingViewBinding.inflate(LayoutInflater.from(context));
        defaultMessage = binding.customToastTv.getText();
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
    }

    /**
     * Shows message (null or empty for the default). Does nothing once the activity is finishing;
     * a dialog already showing just changes its text.
     */
    public void show(String message) {
        binding.customToastTv.setText(TextUtils.isEmpty(message) ? defaultMessage : message);
        Activity activity = findActivity(getContext());
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        if (!isShowing()) {
            show();
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
