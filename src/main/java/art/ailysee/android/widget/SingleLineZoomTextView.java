/*
 * Shrinks the text size on every draw until the current text fits on one line of the view's width.
 * onDraw calls zoomTextToFit with getWidth(). That method copies the view's paint and subtracts
 * padding, the left and right drawables and the drawable padding from the width. It then lowers
 * the size one pixel at a time until the text fits.
 */
package art.ailysee.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class SingleLineZoomTextView extends AppCompatTextView {

    public float originalTextSize;
    public Paint textPaint;

    public SingleLineZoomTextView(Context context) {
        super(context);
    }

    public SingleLineZoomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleLineZoomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final float measureTextWidth(float textSize, String text) {
        textPaint.setTextSize(textSize);
        return textPaint.measureText(text);
    }

    public final void zoomTextToFit(String text, int lineWidth) {
        if (lineWidth <= 0) {
            return;
        }
        // Starts from the current size, which earlier passes may already have reduced, so the text
        // only shrinks and never grows back when it gets shorter.
        originalTextSize = this.getTextSize();
        //we need exactly a paint obj which have the same properties as this TextView
        textPaint = new Paint();
        textPaint.set(this.getPaint());

        Drawable[] drawables = this.getCompoundDrawables();
        int drawablesWidth = 0;
        for (int i = 0; i < drawables.length; i++) {
            if (drawables[i] != null && i % 2 == 0) {
                // Only the left and right drawable positions are summed.
                drawablesWidth += drawables[i].getBounds().width();
            }
        }
        // no room left for text: shrinking could never fit, so leave the size as is
        if ((lineWidth - this.getPaddingLeft() - this.getPaddingRight()
                - drawablesWidth - this.getCompoundDrawablePadding()) < 0) {
            return;
        }

        float textWidth = measureTextWidth(originalTextSize, text);
        // With 200 px of room and text 230 px wide at 40 px, the size drops pixel by pixel until
        // the measured width is at most 200. The early return above keeps the room at 0 or more.
        while (textWidth >
                (lineWidth - this.getPaddingLeft() - this.getPaddingRight() - drawablesWidth - this.getCompoundDrawablePadding())) {
            originalTextSize--;
            textPaint.setTextSize(originalTextSize);
            textWidth = measureTextWidth(originalTextSize, text);
        }
        // Applied in pixels. A changed size brings a new layout and draw, and in that pass the
        // text already fits, so the loop does not run.
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = this.getText().toString();
        this.zoomTextToFit(text, this.getWidth());
    }
}
