/*
 * A reusable empty-state panel that stacks an image, a title, a description and a button
 * vertically and centres them horizontally. The constructors call init, which inflates the child
 * layout, caches the four child views in public fields and then applies any XML attributes through
 * the same public setters that callers use later. The title, description and button each hide
 * themselves when given empty text. Text sizes go through TextView.setTextSize(float), so they are
 * read as sp.
 */
package art.ailysee.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import art.ailysee.android.R;

import app.util.DisplayUtils;

/**
 * The four child view fields are filled once in init and stay valid for the view's lifetime; every
 * setter and getter below writes to or reads from them directly.
 */
public class PageEmptyView extends LinearLayout {

    public ImageView imageView;
    public TextView titleView, btnView, descView;

    public PageEmptyView(Context context) {
        super(context);
        init(context, null);
    }

    public PageEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * The attached inflate must run before the findViewById calls, which otherwise return null.
     * All attribute values are read into locals and the TypedArray is recycled before any setter
     * runs, so the setters never touch the recycled array.
     */
    public final void init(Context context, AttributeSet attributeSet) {
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.lay_page_empty, this, true);
        imageView = (ImageView) findViewById(R.id.imv_empty);
        titleView = (TextView) findViewById(R.id.tv_empty);
        descView = (TextView) findViewById(R.id.tv_empty_desc);
        btnView = (TextView) findViewById(R.id.tv_btn);

        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.PageEmptyView);
        if (typedArray != null) {
            titleView.getPaint().setFakeBoldText(typedArray.getBoolean(R.styleable.PageEmptyView_peTitleStyleBold, false));
            Drawable imgResId = typedArray.getDrawable(R.styleable.PageEmptyView_peImgResId);
            CharSequence title = typedArray.getText(R.styleable.PageEmptyView_peTitleText);
            // Sizes are read as plain integers, not dimensions, and reach setTextSize as sp: an
            // attribute value of 16 yields 16sp, and an absent one yields 13sp.
            int titleTextSize = typedArray.getInteger(R.styleable.PageEmptyView_peTitleTextSize, 13);
            int titleTextColor = typedArray.getColor(R.styleable.PageEmptyView_peTitleTextColor, getContext().getResources().getColor(R.color.color_111518));

            CharSequence desc = typedArray.getText(R.styleable.PageEmptyView_peDescText);
            int descTextSize = typedArray.getInteger(R.styleable.PageEmptyView_peDescTextSize, 13);
            int descTextColor = typedArray.getColor(R.styleable.PageEmptyView_peDescTextColor, getContext().getResources().getColor(R.color.color_999));

            int topPadding = typedArray.getDimensionPixelSize(R.styleable.PageEmptyView_peTopPadding, DisplayUtils.dpToPx(getContext(), 69.0F));
            int titleTopMargin = typedArray.getDimensionPixelSize(R.styleable.PageEmptyView_peTitleTopMargin, DisplayUtils.dpToPx(getContext(), 20.0F));
            int descTopMargin = typedArray.getDimensionPixelSize(R.styleable.PageEmptyView_peDescTopMargin, DisplayUtils.dpToPx(getContext(), 5.0F));
            // A default of 0 together with the > 0 check below means the image keeps the size from
            // the inflated layout unless the attribute is set.
            int imgWidthHeight = typedArray.getDimensionPixelSize(R.styleable.PageEmptyView_peImgWidth, 0);

            typedArray.recycle();

            if (imgResId != null) {
                setImgDrawable(imgResId);
            }
            // The title and description setters run even when their attributes are absent, so null
            // text hides those views from the start.
            setTitle(title);
            setTitleTextSize(titleTextSize);
            setTitleTextColor(titleTextColor);
            setTitleTopMargin(titleTopMargin);

            setDesc(desc);
            setDescTextSize(descTextSize);
            setDescTextColor(descTextColor);
            setDescTopMargin(descTopMargin);

            if (imgWidthHeight > 0) {
                setImgWidthHeight(imgWidthHeight);
            }

            // Sets left, right and bottom padding to 0 as well, replacing any padding given
            // through the standard padding attributes.
            applyPadding(0, topPadding, 0, 0);
        }
    }

    public void setImgResource(int resId) {
        imageView.setImageResource(resId);
    }

    public void setImgDrawable(Drawable imgDrawable) {
        imageView.setImageDrawable(imgDrawable);
    }

    /**
     * Writes the same pixel value to both width and height, so the image is square, by changing
     * the image view's existing LayoutParams object in place.
     */
    public void setImgWidthHeight(int imgWidthHeight) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = imgWidthHeight;
        params.height = imgWidthHeight;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
        // A null or zero-length title hides the view with GONE, so its top margin takes no space
        // either.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setTitle(int resId) {
        setTitle(getContext().getResources().getString(resId));
    }

    public void setTitleTopMargin(int titleTopMargin) {
        // The cast needs the title's layout params to be LinearLayout.LayoutParams, which holds
        // when the title's parent in the inflated layout is a LinearLayout; otherwise it throws
        // ClassCastException.
        LayoutParams params = (LayoutParams) titleView.getLayoutParams();
        params.topMargin = titleTopMargin;
    }

    public void setTitleTextSize(float textSize) {
        titleView.setTextSize(textSize);
    }

    public void setTitleTextColor(@ColorInt int textColor) {
        titleView.setTextColor(textColor);
    }

    public void setDesc(CharSequence description) {
        descView.setText(description);
        descView.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
    }

    public void setDesc(int resId) {
        setDesc(getContext().getResources().getString(resId));
    }

    public void setDescTopMargin(int descTopMargin) {
        LayoutParams params = (LayoutParams) descView.getLayoutParams();
        params.topMargin = descTopMargin;
    }

    public void setDescTextSize(float textSize) {
        descView.setTextSize(textSize);
    }

    public void setDescTextColor(@ColorInt int textColor) {
        descView.setTextColor(textColor);
    }

    public void setTvBtnText(CharSequence text) {
        btnView.setText(text);
        // An empty label hides the button, so any listener set through setTvBtnClick can no longer
        // be triggered.
        btnView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setTvBtnText(int resId) {
        setTvBtnText(getContext().getResources().getString(resId));
    }

    public void setTvBtnTextSize(float size) {
        btnView.setTextSize(size);
    }

    public void setTvBtnTextColor(@ColorInt int textColor) {
        btnView.setTextColor(textColor);
    }

    public void setTvBtnClick(OnClickListener listener) {
        btnView.setOnClickListener(listener);
    }

    public void applyPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    public void setTopPadding(int topPadding) {
        // Unlike applyPadding, takes only the top value and resets the other three sides to 0.
        setPadding(0, topPadding, 0, 0);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTvBtn() {
        return btnView;
    }

    public TextView getTvDesc() {
        return descView;
    }

    public TextView getTvTitle() {
        return titleView;
    }

    /**
     * Returns the view's current text, so it still returns text that setTitle has hidden, and
     * never returns null.
     */
    public String getTitle() {
        return titleView.getText().toString();
    }
}
