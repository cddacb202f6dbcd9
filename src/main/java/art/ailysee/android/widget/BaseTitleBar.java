/*
 * Builds the screens' title bar. init inflates the bound layout into this FrameLayout, styles its
 * children from XML attributes and installs the default back handler; the setters and getters then
 * reach those children through titleBinding. Every constructor runs init, so titleBinding is ready
 * before any other call. Each click setter replaces the child's single listener, so
 * setLayLeftBackClickListener drops the default finish.
 */
package art.ailysee.android.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import art.ailysee.android.R;
import art.ailysee.android.databinding.IncludeLayoutTitleBinding;

/**
 * The title bar of the screens, inflated from include_layout_title: back button, web close
 * button, title, collect and share icons and a right-hand text, set up by the BaseTitleBar
 * attributes. Until a listener is set, the back button finishes the activity that holds the bar.
 */
public class BaseTitleBar extends FrameLayout {

    /**
     * Set once by init. Callers may use it to reach views that have no getter, such as the bottom
     * line.
     */
    public IncludeLayoutTitleBinding titleBinding;

    /**
     * With no attributes every value falls to its default: the bottom line shows, the title is
     * empty, and the collect and share icons stay as the layout has them.
     */
    public BaseTitleBar(Context context) {
        super(context);
        init(context, null);
    }

    public BaseTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BaseTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Final because constructors call it, so no subclass can run code here before its own fields
     * exist. Inflating with attachToRoot true adds the layout as this bar's child.
     */
    public final void init(Context context, AttributeSet attrs) {
        titleBinding = IncludeLayoutTitleBinding.inflate(LayoutInflater.from(context), this, true);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseTitleBar);
        Drawable background = typedArray.getDrawable(R.styleable.BaseTitleBar_btbBackground);
        if (background != null) {
            setBackground(background);
        }
        // The line shows unless btbBottomLineShow is set to false.
        titleBinding.line.setVisibility(typedArray.getBoolean(R.styleable.BaseTitleBar_btbBottomLineShow, true) ? VISIBLE : GONE);
        Drawable leftImage = typedArray.getDrawable(R.styleable.BaseTitleBar_btbLeftImage);
        if (leftImage != null) {
            titleBinding.imvLeftBack.setImageDrawable(leftImage);
        }
        // The web close button keeps its visibility (gone); only its picture changes.
        Drawable webCloseImage = typedArray.getDrawable(R.styleable.BaseTitleBar_btbWebCloseImage);
        if (webCloseImage != null) {
            titleBinding.imvWebClose.setImageDrawable(webCloseImage);
        }
        // Collect and share icons show only when a picture is given.
        Drawable collectImage = typedArray.getDrawable(R.styleable.BaseTitleBar_btbCollectImage);
        if (collectImage != null) {
            titleBinding.imvCollect.setImageDrawable(collectImage);
            titleBinding.imvCollect.setVisibility(VISIBLE);
        }
        Drawable shareImage = typedArray.getDrawable(R.styleable.BaseTitleBar_btbShareImage);
        if (shareImage != null) {
            titleBinding.imvShare.setImageDrawable(shareImage);
            titleBinding.imvShare.setVisibility(VISIBLE);
        }
        // An absent btbTitle gives null, which shows an empty title.
        titleBinding.tvTitleText.setText(typedArray.getText(R.styleable.BaseTitleBar_btbTitle));
        // Checked with hasValue so the layout's own color stays when none is given; the 0 fallback
        // is never used.
        if (typedArray.hasValue(R.styleable.BaseTitleBar_btbTitleTextColor)) {
            titleBinding.tvTitleText.setTextColor(typedArray.getColor(R.styleable.BaseTitleBar_btbTitleTextColor, 0));
        }
        // Recycled only after the last read, since the array must not be read after this.
        typedArray.recycle();

        titleBinding.layTitleImageLeftBack.setOnClickListener(this::onDefaultBackClick);
    }

    private void onDefaultBackClick(View view) {
        // The view's context may wrap the activity (a themed context), so it is unwrapped.
        Context context = getContext();
        // For example, a ContextThemeWrapper around an Activity unwraps to the Activity in one
        // step. The loop stops at the first context that is not a wrapper.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // When no Activity is found, as with a view built on the application context, the click
        // does nothing.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public void setTitle(CharSequence title) {
        titleBinding.tvTitleText.setText(title);
    }

    public void setTitle(@StringRes int resId) {
        titleBinding.tvTitleText.setText(resId);
    }

    /**
     * Shows the right-hand text; an empty text still shows the (empty) view.
     */
    public void setTvRightText(CharSequence text) {
        // Nothing in this class hides the text again once it is shown.
        titleBinding.titleRightText.setText(text);
        titleBinding.titleRightText.setVisibility(VISIBLE);
    }

    /**
     * Replaces the default finish, so a listener that should still leave the screen must finish
     * the activity itself.
     */
    public void setLayLeftBackClickListener(OnClickListener listener) {
        titleBinding.layTitleImageLeftBack.setOnClickListener(listener);
    }

    public void setImvWebCloseClickListener(OnClickListener listener) {
        titleBinding.imvWebClose.setOnClickListener(listener);
    }

    public void setImvCollectClickListener(OnClickListener listener) {
        titleBinding.imvCollect.setOnClickListener(listener);
    }

    public void setImvShareClickListener(OnClickListener listener) {
        titleBinding.imvShare.setOnClickListener(listener);
    }

    public void setTvRightTextClickListener(OnClickListener listener) {
        titleBinding.titleRightText.setOnClickListener(listener);
    }

    /**
     * These getters hand out the inner views so callers can change what the setters do not cover,
     * such as visibility.
     */
    public FrameLayout getLayLeftBack() {
        return titleBinding.layTitleImageLeftBack;
    }

    public ImageView getImvLeftBack() {
        return titleBinding.imvLeftBack;
    }

    public ImageView getImvWebClose() {
        return titleBinding.imvWebClose;
    }

    public ImageView getImvCollect() {
        return titleBinding.imvCollect;
    }

    public ImageView getImvShare() {
        return titleBinding.imvShare;
    }

    public TextView getTvTitle() {
        return titleBinding.tvTitleText;
    }

    public TextView getTvRightText() {
        return titleBinding.titleRightText;
    }
}
