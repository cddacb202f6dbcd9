/*
 * Draws an ImageSpan's drawable so that its vertical middle sits at the middle of the text's
 * ascent-to-descent band, not on the baseline.
 */
package art.ailysee.android.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * ImageSpan that draws its drawable vertically centered on the text line.
 */
public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable b) {
        super(b);
    }

    public CenteredImageSpan(Bitmap b) {
        super(b);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The band's midpoint is (y + ascent + y + descent) / 2, with ascent negative. For
        // example, baseline 100, ascent -40 and descent 10 give 85, and a drawable whose bounds
        // bottom is 30 is shifted to start at 70.
        int transY = (y + y + fm.descent + fm.ascent) / 2 - b.getBounds().bottom / 2;
        // The canvas state is saved and restored so the translation does not affect drawing that
        // follows this span.
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
