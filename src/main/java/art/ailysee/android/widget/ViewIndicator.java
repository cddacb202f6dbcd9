/*
 * Shows a horizontal row of dots, one of which uses the selected drawable while the rest use the
 * normal one, and reports which dot was tapped. initAttrs reads colours, sizes, spacing, shape and
 * corner radius, then builds the two drawables once. setCount rebuilds the child ImageViews and
 * selects index 0, and setCurrentIndex swaps drawables on the existing children. The same two
 * drawable instances are set on all children, so changing one changes every dot that shows it.
 */
package art.ailysee.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import art.ailysee.android.R;

/**
 * 指示器：一般用于 ViewPager 上。
 */
public class ViewIndicator extends LinearLayout {

    public Drawable normalDrawable;
    public Drawable selectedDrawable;
    public int selectedColor = 0xffff0000;
    public int normalColor = 0x88888888;
    public Shape shape = Shape.oval;
    /**
     * These fallback sizes are raw pixels, used when an attribute is absent; XML values arrive
     * from getDimension already in pixels and are truncated to int.
     */
    public int selectedHeight = 6;
    public int selectedWidth = 6;
    public int normalHeight = 6;
    public int normalWidth = 6;
    public int spacing = 3;
    public int cornerRadius = 0;
    public int count;

    public OnItemClickListener listener;

    public ViewIndicator(Context context) {
        super(context);
        initAttrs(null, 0);
    }

    public ViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs, 0);
    }

    public ViewIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs, defStyle);
    }

    public final void initAttrs(AttributeSet attrs, int defStyle) {
        TypedArray attr = getContext().obtainStyledAttributes(attrs, R.styleable.ViewIndicator, defStyle, 0);
        selectedColor = attr.getColor(R.styleable.ViewIndicator_selectedColor, selectedColor);
        normalColor = attr.getColor(R.styleable.ViewIndicator_unSelectedColor, normalColor);
        // An ordinal that matches no Shape leaves shape at its oval default.
        int shapeOrdinal = attr.getInt(R.styleable.ViewIndicator_indicatorShape, Shape.oval.ordinal());
        for (Shape shape : Shape.values())
            if (shape.ordinal() == shapeOrdinal) {
                this.shape = shape;
                break;
            }
        selectedHeight = (int) attr.getDimension(R.styleable.ViewIndicator_selectedHeight, selectedHeight);
        selectedWidth = (int) attr.getDimension(R.styleable.ViewIndicator_selectedWidth, selectedWidth);
        normalHeight = (int) attr.getDimension(R.styleable.ViewIndicator_unSelectedHeight, normalHeight);
        normalWidth = (int) attr.getDimension(R.styleable.ViewIndicator_unSelectedWidth, normalWidth);
        spacing = (int) attr.getDimension(R.styleable.ViewIndicator_indicatorSpace, spacing);
        // Used only by the rect shape; oval ignores it.
        cornerRadius = (int) attr.getDimension(R.styleable.ViewIndicator_cornerRadii, 0);
        attr.recycle();

        GradientDrawable normal = new GradientDrawable();
        GradientDrawable selected = new GradientDrawable();

        switch (shape) {
            case rect:
                normal.setShape(GradientDrawable.RECTANGLE);
                selected.setShape(GradientDrawable.RECTANGLE);
                applyCornerRadii(normal, cornerRadius, cornerRadius, cornerRadius, cornerRadius);
                applyCornerRadii(selected, cornerRadius, cornerRadius, cornerRadius, cornerRadius);
                break;
            case oval:
                normal.setShape(GradientDrawable.OVAL);
                selected.setShape(GradientDrawable.OVAL);
                break;
        }

        normal.setColor(normalColor);
        // setSize gives the intrinsic size that the wrap_content ImageViews measure to.
        normal.setSize(normalWidth, normalHeight);
        normalDrawable = new LayerDrawable(new Drawable[]{normal});
        selected.setColor(selectedColor);
        selected.setSize(selectedWidth, selectedHeight);
        selectedDrawable = new LayerDrawable(new Drawable[]{selected});
    }

    public final void applyCornerRadii(GradientDrawable drawable, float leftTop, float rightTop, float rightBottom, float leftBottom) {
        // GradientDrawable takes eight values, an x and a y radius for each corner in the order
        // top-left, top-right, bottom-right, bottom-left, so each corner here gets a circular
        // radius.
        drawable.setCornerRadii(new float[]{leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom});
    }

    public void setCount(int count) {
        this.count = count;
        // Existing dots are removed first, so calling again with a new count rebuilds the row; a
        // count of zero or less leaves it empty.
        removeAllViewsInLayout();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < this.count; i++) {
            View v = new ImageView(getContext());
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(lp);
            // Only dots before the last get right padding: with 3 dots and spacing 3, dots 0 and 1
            // get 3 px each, giving two gaps.
            if (i != this.count - 1) {
                v.setPadding(0, 0, spacing, 0);
            }
            ((ImageView) v).setImageDrawable(normalDrawable);
            addView(v);
            // The position is stored as a tag so the click listener can report which dot was
            // tapped.
            v.setTag(i);
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (Integer) v.getTag();
                    if (listener != null)
                        listener.onItemClick(index);
                }
            });
        }
        // Selects the first dot; with no children nothing changes.
        setCurrentIndex(0);
    }

    /**
     * An index outside 0 to childCount - 1 leaves every dot showing the normal drawable.
     */
    public void setCurrentIndex(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(i == index ? selectedDrawable : normalDrawable);
        }
    }

    public enum Shape {
        rect, oval;

        /**
         * Returns a new array holding both shapes in declaration order.
         */
        public static Shape[] all() {
            return new Shape[]{rect, oval};
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static OnItemClickListener getListener(ViewIndicator instance) {
        return instance.listener;
    }

}
