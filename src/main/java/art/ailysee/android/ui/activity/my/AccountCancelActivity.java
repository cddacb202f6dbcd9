/*
 * Account-cancellation page. init adds a green clickable span without underline to the agreement
 * line, and a tap on it opens the cancellation agreement page. The Next button opens a
 * confirmation dialog: confirming calls onAccountCancelled, which shows a toast and then calls
 * UserActions.logout, while cancelling runs the empty onPopupCancelled.
 */
package art.ailysee.android.ui.activity.my;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import art.ailysee.android.R;
import art.ailysee.android.databinding.ActivityAccountCancelBinding;
import art.ailysee.android.ui.base.BaseActivity;

import api2.UrlBuilder;

import util.DialogFactory;
import app.util.NavigationHelper;
import app.util.UserActions;

public class AccountCancelActivity extends BaseActivity<ActivityAccountCancelBinding> {
    @Override
    public void init() {
        SpannableString spannableString = new SpannableString(getString(R.string.str_ac_11));
        // A transparent highlight colour stops the tapped span from flashing a background.
        binding.tvZxxy.setHighlightColor(getResources().getColor(R.color.transparent));
        binding.tvZxxy.append(spannableString);
        binding.tvZxxy.append(buildAgreementText());
        // LinkMovementMethod sends taps to the ClickableSpan; without it the span's onClick never
        // fires.
        binding.tvZxxy.setMovementMethod(LinkMovementMethod.getInstance());
        // Consume long clicks on the agreement text
        binding.tvZxxy.setOnLongClickListener(v -> true);

        binding.tvNext.setOnClickListener(this::showCancelConfirmDialog);
    }

    public final SpannableString buildAgreementText() {
        // Build clickable agreement text
        SpannableString ss = new SpannableString(getString(R.string.str_py_zxxy));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the default link colour and underline, and the two lines after it
                // override both.
                super.updateDrawState(ds);
                // Green text without underline
                ds.setColor(getResources().getColor(R.color.color_green));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                NavigationHelper.openWebPage(currentActivity,
                        UrlBuilder.build(UrlBuilder.getAccountCancelAgreementUrl(), true, false),
                        getString(R.string.str_py_zxxy2));
            }
        };
        // The span covers the whole string, from 0 to its length, so any part of the agreement
        // text is tappable.
        ss.setSpan(clickableSpan, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    private void showCancelConfirmDialog(View v) {
        DialogFactory.showConfirmDialog(currentActivity,
                getString(R.string.str_py_pop),
                null,
                dialog -> onPopupCancelled(dialog),
                dialog -> onPopupConfirmed(dialog));
    }

    public static void onPopupCancelled(View dialog) {
        // Cancel - do nothing
    }

    private void onPopupConfirmed(View dialog) {
        onAccountCancelled();
    }

    public void onAccountCancelled() {
        toastMessage("注销成功");
        // Runs only from the confirm button, after the success toast.
        UserActions.logout(currentActivity, false);
    }
}
