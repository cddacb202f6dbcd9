/*
 * Builds and shows Android dialogs for the app: a general builder, a two-button text dialog, a
 * two-icon dialog and a single-icon dialog, each inflating its own layout and wiring button
 * clicks. Every show method first returns null for a missing or finishing activity, then goes
 * through the chain createShownDialog, createShownDialogCancelable,
 * createShownDialogTouchCancelable, createDialog, which shows the dialog before the caller finds
 * its views. The caller then sets a fixed window width and routes button clicks through the small
 * dismiss-and-notify helpers, which close the dialog before calling the supplied listener.
 */
package util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import app.util.DisplayUtils;
import app.util.ScreenUtil;
import art.ailysee.android.R;
import art.ailysee.android.app.AppApplication;

public class DialogFactory {
    /**
     * Returns null when the activity is null or finishing, since a dialog cannot be attached to
     * such a window. isAnim picks the animated or plain theme, cancelTouch controls closing by
     * touching outside, cancelBack controls closing with the back key, and a gravity of 0 keeps
     * the theme's own placement. The window is sized -1 by -2 (MATCH_PARENT width, WRAP_CONTENT
     * height). Callers may resize it after this returns.
     */
    public static Dialog createDialog(Activity activity, View view, int gravity, boolean isAnim, boolean cancelTouch, boolean cancelBack, boolean isShow) {

        if (activity == null || activity.isFinishing()) {
            return null;
        }

        Dialog dialog = new Dialog(activity, isAnim ? R.style.DialogTheme_Anim : R.style.DialogTheme);
        dialog.setCanceledOnTouchOutside(cancelTouch);
        dialog.setCancelable(cancelBack);

        if (view != null) {
            dialog.setContentView(view);
        }

        Window window = dialog.getWindow();
        if (0 != gravity) {
            window.setGravity(gravity);
        }

        window.setLayout(-1, -2);

        if (isShow) {
            dialog.show();
        }

        // Any layout with a tv_cancel view gets a plain dismiss on click; callers that set their
        // own listener on that view afterwards replace this one, as showTwoButtonDialog does.
        View cancelTv = dialog.findViewById(R.id.tv_cancel);
        if (cancelTv != null) {
            cancelTv.setOnClickListener(v -> dismissDialog(dialog, v));
        }

        return dialog;
    }

    /**
     * Dismisses before notifying, so the listener runs with the dialog already closing; the dialog
     * must not be null, while a null listener is skipped.
     */
    public static void dismissAndClickCancel(Dialog dialog, View.OnClickListener listener, View view) {
        dialog.dismiss();
        if (listener != null) {
            listener.onClick(view);
        }
    }

    public static void dismissAndClickOk(Dialog dialog, View.OnClickListener listener, View view) {
        dialog.dismiss();
        if (listener != null) {
            listener.onClick(view);
        }
    }

    /**
     * When dismiss is false the dialog stays open and only the listener runs, leaving it to the
     * listener to close the dialog.
     */
    public static void dismissOptionalAndClickCancel(boolean dismiss, Dialog dialog, View.OnClickListener listener, View view) {
        if (dismiss) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onClick(view);
        }
    }

    public static void dismissOptionalAndClickOk(boolean dismiss, Dialog dialog, View.OnClickListener listener, View view) {
        if (dismiss) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onClick(view);
        }
    }

    public static Dialog showConfirmDialog(Activity activity, CharSequence title, CharSequence content, View.OnClickListener listener, View.OnClickListener listener2) {

        // Without an activity the button texts still come from the application context
        Context context;
        if (activity == null) {
            context = AppApplication.getStaticContext();
        } else {
            context = activity;
        }

        return showTwoButtonDialog(
                activity,
                title,
                content,
                context.getResources().getString(R.string.str_cancel),
                context.getResources().getString(R.string.str_commit),
                listener,
                listener2,
                true);
    }

    /**
     * Shows a centred text dialog; cancelable applies to both the outside touch and the back key.
     * Empty or null title, content or button text hides that view instead of showing a blank one,
     * so passing an empty leftText yields a single-button dialog.
     */
    public static Dialog showTwoButtonDialog(Activity activity, CharSequence title, CharSequence content, CharSequence leftText, CharSequence rightText, View.OnClickListener listener, View.OnClickListener listener2, boolean cancelable) {

        if (activity == null || activity.isFinishing()) {
            return null;
        }

        // The dialog is already showing here; the next line narrows the full-width window from
        // createDialog to 280 dp wide, for example 840 px on a screen with density 3.
        Dialog dialog = createShownDialogTouchCancelable(activity, View.inflate(activity, R.layout.lay_custom_dialog, null), Gravity.CENTER, false, cancelable, cancelable);
        int width = DisplayUtils.dpToPx(activity, 280.0F);
        dialog.getWindow().setLayout(width, -2);

        TextView titleTv = dialog.findViewById(R.id.tv_title);
        TextView contentTv = dialog.findViewById(R.id.tv_content);
        TextView cancelTv = dialog.findViewById(R.id.tv_cancel);
        TextView okTv = dialog.findViewById(R.id.tv_ok);

        if (TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setText(title);
        }

        if (TextUtils.isEmpty(content)) {
            contentTv.setVisibility(View.GONE);
        } else {
            contentTv.setText(content);
        }

        if (TextUtils.isEmpty(leftText)) {
            cancelTv.setVisibility(View.GONE);
        } else {
            cancelTv.setText(leftText);
        }

        if (TextUtils.isEmpty(rightText)) {
            okTv.setVisibility(View.GONE);
        } else {
            okTv.setText(rightText);
        }

        // This replaces the dismiss-only listener that createDialog placed on tv_cancel, so the
        // cancel listener is called as well.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAndClickCancel(dialog, listener, v);
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAndClickOk(dialog, listener2, v);
            }
        });

        return dialog;
    }

    public static Dialog showTwoButtonDialogDefault(Activity activity, CharSequence title, CharSequence content, CharSequence leftText, CharSequence rightText, View.OnClickListener listener, View.OnClickListener listener2) {
        return showTwoButtonDialog(activity, title, content, leftText, rightText, listener, listener2, true);
    }

    /**
     * Same shape as the text dialog but with image buttons; dismiss decides whether a click also
     * closes the dialog, and cancelable covers both outside touch and back key.
     */
    public static Dialog showIconDialog(Activity activity, CharSequence title, @DrawableRes int icon1, @DrawableRes int icon2, View.OnClickListener listener, View.OnClickListener listener2, boolean cancelable, boolean dismiss) {

        if (activity == null || activity.isFinishing()) {
            return null;
        }

        Dialog dialog = createShownDialogTouchCancelable(activity, View.inflate(activity, R.layout.lay_rpg_common_dialog, null), Gravity.CENTER, false, cancelable, cancelable);
        int width = DisplayUtils.dpToPx(activity, 278.0F);
        dialog.getWindow().setLayout(width, -2);

        TextView titleTv = dialog.findViewById(R.id.tv_title);
        ImageView cancelTv = dialog.findViewById(R.id.lay_cancel);
        ImageView okTv = dialog.findViewById(R.id.lay_ok);

        titleTv.setText(title);

        // A zero icon hides its button
        boolean cancelVisible = (icon1 == 0);
        // These flags are true when the icon is 0, meaning the button is hidden; for example,
        // icon1 = 0 with a nonzero icon2 leaves only the ok image visible.
        boolean okVisible = (icon2 == 0);
        cancelTv.setVisibility(cancelVisible ? View.GONE : View.VISIBLE);
        okTv.setVisibility(okVisible ? View.GONE : View.VISIBLE);

        if (!cancelVisible) {
            cancelTv.setImageResource(icon1);
        }
        if (!okVisible) {
            okTv.setImageResource(icon2);
        }

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissOptionalAndClickCancel(dismiss, dialog, listener, v);
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissOptionalAndClickOk(dismiss, dialog, listener2, v);
            }
        });

        return dialog;
    }

    /**
     * Variant whose button clicks always close the dialog.
     */
    public static Dialog showIconDialogDefault(Activity activity, CharSequence title, @DrawableRes int icon1, @DrawableRes int icon2, View.OnClickListener listener, View.OnClickListener listener2, boolean cancelable) {
        return showIconDialog(activity, title, icon1, icon2, listener, listener2, cancelable, true);
    }

    /**
     * Cannot be closed by an outside touch or the back key, and the ok click does not dismiss
     * either, so the listener is the only way this dialog goes away.
     */
    public static Dialog showSingleIconDialog(Activity activity, CharSequence title, @DrawableRes int icon, View.OnClickListener listener) {

        if (activity == null || activity.isFinishing()) {
            return null;
        }

        Dialog dialog = createShownDialogTouchCancelable(activity, View.inflate(activity, R.layout.lay_rpg_common_dialog2, null), Gravity.CENTER, false, false, false);
        // Width is 80 percent of the screen width, truncated; a 1080 px screen gives 864 px.
        int width = (int) (ScreenUtil.getScreenWidth() * 0.8);
        dialog.getWindow().setLayout(width, -2);

        TextView titleTv = dialog.findViewById(R.id.tv_title);
        ImageView okTv = dialog.findViewById(R.id.lay_ok);

        titleTv.setText(title);

        boolean okVisible = (icon == 0);
        okTv.setVisibility(okVisible ? View.GONE : View.VISIBLE);

        if (!okVisible) {
            okTv.setImageResource(icon);
        }

        okTv.setOnClickListener(v -> notifyClick(listener, v));

        return dialog;
    }

    /**
     * Shown dialog that both outside touch and the back key can close.
     */
    public static Dialog createShownDialog(Activity activity, View view, int gravity, boolean isAnim) {
        return createShownDialogCancelable(activity, view, gravity, isAnim, true);
    }

    /**
     * Shown dialog that the back key can close; touchCancel controls outside touches.
     */
    public static Dialog createShownDialogCancelable(Activity activity, View view, int gravity, boolean isAnim, boolean touchCancel) {
        return createShownDialogTouchCancelable(activity, view, gravity, isAnim, touchCancel, true);
    }

    public static Dialog createShownDialogTouchCancelable(Activity activity, View view, int gravity, boolean isAnim, boolean touchCancel, boolean backCancel) {
        return createDialog(activity, view, gravity, isAnim, touchCancel, backCancel, true);
    }

    public static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Null-safe click forwarding that never dismisses the dialog.
     */
    public static void notifyClick(View.OnClickListener listener, View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
