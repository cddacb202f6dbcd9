package art.ailysee.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import art.ailysee.android.R;

import app.util.DisplayUtils;

/**
 * ImageView that clips its picture to rounded corners or to a circle and draws a border, as the
 * NiceImageView attributes say. Sizes from XML are pixels; sizes passed to the setters are dp.
 */
public class NiceImageView extends AppCompatImageView {

    public boolean isCircle;
    // true: the border is drawn over the picture; false: the picture is shrunk inside the border.
    public boolean isCoverSrc;
    public int borderWidth;
    public int borderColor = 0xFFFFFFFF;
    public int innerBorderWidth;
    public int innerBorderColor = 0xFFFFFFFF;
    public int cornerRadius;
    public int cornerTopLeftRadius, cornerTopRightRadius, cornerBottomLeftRadius, cornerBottomRightRadius;
    public int maskColor;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NiceImageView, defStyleAttr, 0);
        isCircle = typedArray.getBoolean(R.styleable.NiceImageView_is_circle, false);
        isCoverSrc = typedArray.getBoolean(R.styleable.NiceImageView_is_cover_src, false);
        borderWidth = typedArray.getDimensionPixelSize(R.styleable.NiceImageView_border_width, 0);
        borderColor = typedArray.getColor(R.styleable.NiceImageView_border_color, borderColor);
        innerBorderWidth = typedArray.getDimensionPixelSize(R.styleable.NiceImageView_inner_border_width, 0);
        innerBorderColor = typedArray.getColor(R.styleable.NiceImageView_inner_border_color, innerBorderColor);
        cornerRadius = typedArray.getDimensionPixelSize(R.styleable.NiceImageView_corner_radius, 0);
        cornerTopLeftRadius = typedArray.getDimensionPixelSize(R.styleable.NiceImageView_corner_top_left_radius, 0);
        cornerTopRightRadius = typedArray.getDimensionPixelSize(R.styleable.NiceImageView_corner_top_right_radius, 0);
        cornerBottomLeftRadius = typedArray.getDimensionPixelSize(R.styleable.NiceImageView_corner_bottom_left_radius, 0);
        cornerBottomRightRadius = typedArray.getDimensionPixelSize(R.styleable.NiceImageView_corner_bottom_right_radius, 0);
        maskColor = typedArray.getColor(R.styleable.NiceImageView_mask_color, 0);
        typedArray.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Same radius for all four corners, in dp; it overrides the single-corner attributes.
     */
    public void setCornerRadius(int cornerRadiusDp) {
        cornerRadius = DisplayUtils.dpToPx(getContext(), cornerRadiusDp);
        invalidate();
    }

    /**
     * Border width in dp; 0 removes the border.
     */
    public void setBorderWidth(int borderWidthDp) {
        borderWidth = DisplayUtils.dpToPx(getContext(), borderWidthDp);
        invalidate();
    }

    public void setBorderColor(@ColorInt int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        // The picture is clipped to the shape; without isCoverSrc it stays inside both borders.
        float inset = isCoverSrc ? 0 : borderWidth + (isCircle ? innerBorderWidth : 0);
        canvas.save();
        canvas.clipPath(buildPath(width, height, inset));
        super.onDraw(canvas);
        if (maskColor != 0) {
            canvas.drawColor(maskColor);
        }
        canvas.restore();

        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            canvas.drawPath(buildPath(width, height, borderWidth / 2f), borderPaint);
        }
        // The inner border only exists for circles, just inside the outer one.
        if (isCircle && innerBorderWidth > 0) {
            borderPaint.setStrokeWidth(innerBorderWidth);
            borderPaint.setColor(innerBorderColor);
            canvas.drawPath(buildPath(width, height, borderWidth + innerBorderWidth / 2f), borderPaint);
        }
    }

    /**
     * The outline of the view shrunk by inset on every side, as a circle or a rounded rectangle.
     */
    private Path buildPath(int width, int height, float inset) {
        path.reset();
        if (isCircle) {
            float radius = Math.min(width, height) / 2f - inset;
            path.addCircle(width / 2f, height / 2f, Math.max(radius, 0), Path.Direction.CW);
        } else {
            rect.set(inset, inset, width - inset, height - inset);
            float topLeft = cornerRadius > 0 ? cornerRadius : cornerTopLeftRadius;
            float topRight = cornerRadius > 0 ? cornerRadius : cornerTopRightRadius;
            float bottomRight = cornerRadius > 0 ? cornerRadius : cornerBottomRightRadius;
            float bottomLeft = cornerRadius > 0 ? cornerRadius : cornerBottomLeftRadius;
            path.addRoundRect(rect, new float[]{
                    Math.max(topLeft - inset, 0), Math.max(topLeft - inset, 0),
                    Math.max(topRight - inset, 0), Math.max(topRight - inset, 0),
                    Math.max(bottomRight - inset, 0), Math.max(bottomRight - inset, 0),
                    Math.max(bottomLeft - inset, 0), Math.max(bottomLeft - inset, 0)}, Path.Direction.CW);
        }
        return path;
    }
}
