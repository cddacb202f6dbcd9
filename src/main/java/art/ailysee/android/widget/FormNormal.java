/*
 * Builds a settings row. init inflates the bound layout into this FrameLayout, picks the value
 * view from fnEditable, then styles the title, the value, the label, the arrow and the padding
 * from XML attributes. The setters and getText all work through valueView, so after init they act
 * on the input and on the plain text alike. Each constructor calls init once.
 */
package art.ailysee.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import art.ailysee.android.R;
import art.ailysee.android.databinding.ViewFormNormalBinding;

/**
 * A settings row inflated from view_form_normal: a title on the left, a value (or its hint) on the
 * right and an arrow, set up by the FormNormal attributes. With fnEditable the value is an input.
 */
public class FormNormal extends FrameLayout {

    public ViewFormNormalBinding formBinding;
    // The value view in use: the input when editable, otherwise the plain text.
    public TextView valueView;

    public FormNormal(Context context) {
        super(context);
        init(context, null);
    }

    public FormNormal(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FormNormal(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Final because constructors call it before any subclass fields exist.
     */
    public final void init(Context context, AttributeSet attrs) {
        formBinding = ViewFormNormalBinding.inflate(LayoutInflater.from(context), this, true);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FormNormal);
        boolean editable = typedArray.getBoolean(R.styleable.FormNormal_fnEditable, false);
        // valueView is chosen before any value attribute is read, so fnText, fnHint and the rest
        // reach only the view that shows; the other view is gone.
        valueView = editable ? formBinding.input : formBinding.valueText;
        formBinding.input.setVisibility(editable ? VISIBLE : GONE);
        formBinding.valueText.setVisibility(editable ? GONE : VISIBLE);

        // Title
        formBinding.titleText.setText(typedArray.getText(R.styleable.FormNormal_fnTitle));
        if (typedArray.hasValue(R.styleable.FormNormal_fnTitleTextColor)) {
            formBinding.titleText.setTextColor(typedArray.getColor(R.styleable.FormNormal_fnTitleTextColor, 0));
        }
        if (typedArray.hasValue(R.styleable.FormNormal_fnTitleTextSize)) {
            // getDimensionPixelSize already returns pixels, so the size is set in px to avoid
            // scaling it twice. For example, 16sp at density 2 gives 32 px, which is set as 32 px.
            formBinding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(R.styleable.FormNormal_fnTitleTextSize, 0));
        }
        // Set every time, so an absent fnTitleStyleBold leaves the title not bold.
        formBinding.titleText.getPaint().setFakeBoldText(typedArray.getBoolean(R.styleable.FormNormal_fnTitleStyleBold, false));

        // Value and hint
        valueView.setText(typedArray.getText(R.styleable.FormNormal_fnText));
        valueView.setHint(typedArray.getText(R.styleable.FormNormal_fnHint));
        if (typedArray.hasValue(R.styleable.FormNormal_fnTextColor)) {
            valueView.setTextColor(typedArray.getColor(R.styleable.FormNormal_fnTextColor, 0));
        }
        if (typedArray.hasValue(R.styleable.FormNormal_fnHintTextColor)) {
            valueView.setHintTextColor(typedArray.getColor(R.styleable.FormNormal_fnHintTextColor, 0));
        }
        if (typedArray.hasValue(R.styleable.FormNormal_fnTextSize)) {
            valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(R.styleable.FormNormal_fnTextSize, 0));
        }
        // fnHintTextBold sets fake bold on the value view's paint, which draws both its text and
        // its hint.
        valueView.getPaint().setFakeBoldText(typedArray.getBoolean(R.styleable.FormNormal_fnHintTextBold, false));
        if (typedArray.hasValue(R.styleable.FormNormal_fnMaxLines)) {
            // Read only when present, so the 1 fallback is never used and otherwise the layout's
            // own line limit stays.
            valueView.setMaxLines(typedArray.getInt(R.styleable.FormNormal_fnMaxLines, 1));
        }
        // When the attribute is false or absent, the gravity from the layout is kept.
        if (typedArray.getBoolean(R.styleable.FormNormal_fnGravityLeft, false)) {
            valueView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }

        // Label picture after the title, shown only when given
        Drawable label = typedArray.getDrawable(R.styleable.FormNormal_fnResId);
        if (label != null) {
            formBinding.label.setImageDrawable(label);
            formBinding.label.setVisibility(VISIBLE);
        }

        // Right arrow
        Drawable indicator = typedArray.getDrawable(R.styleable.FormNormal_fnIndicatorResId);
        if (indicator != null) {
            formBinding.indicator.setImageDrawable(indicator);
        }
        // The arrow shows unless fnIndicatorVisible is false, even when no picture is given.
        formBinding.indicator.setVisibility(typedArray.getBoolean(R.styleable.FormNormal_fnIndicatorVisible, true) ? VISIBLE : GONE);

        // Paddings replace the row's own only when given.
        formBinding.rootView.setPadding(
                typedArray.getDimensionPixelSize(R.styleable.FormNormal_fnLeftPadding, formBinding.rootView.getPaddingLeft()),
                typedArray.getDimensionPixelSize(R.styleable.FormNormal_fnTopPadding, formBinding.rootView.getPaddingTop()),
                typedArray.getDimensionPixelSize(R.styleable.FormNormal_fnRightPadding, formBinding.rootView.getPaddingRight()),
                typedArray.getDimensionPixelSize(R.styleable.FormNormal_fnBottomPadding, formBinding.rootView.getPaddingBottom()));
        // No attribute may be read after this.
        typedArray.recycle();
    }

    public void setText(String text) {
        valueView.setText(text);
    }

    /**
     * Unlike setText(String), this keeps any spans on the text.
     */
    public void setTextCharSequence(CharSequence text) {
        valueView.setText(text);
    }

    /**
     * Takes a color resource id, not a color value; it is looked up through the resources on each
     * call.
     */
    public void setTextColor(@ColorRes int colorRes) {
        valueView.setTextColor(getContext().getResources().getColor(colorRes));
    }

    /**
     * Returns what valueView holds, which for the input is what the user typed. A hint is not
     * returned, so an empty row gives an empty string.
     */
    public String getText() {
        return valueView.getText().toString();
    }
}
