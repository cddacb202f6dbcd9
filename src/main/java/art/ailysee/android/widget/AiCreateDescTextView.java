package art.ailysee.android.widget;

import android.content.Context;
import android.text.Spanned;
import android.text.style.MaskFilterSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for a creation's prompt. The prompt may come blurred with a MaskFilterSpan, which only
 * renders on a software layer, so setContent switches the layer to match the text.
 */
public class AiCreateDescTextView extends AppCompatTextView {

    public AiCreateDescTextView(Context context) {
        super(context);
    }

    public AiCreateDescTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AiCreateDescTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContent(CharSequence content) {
        boolean masked = content instanceof Spanned
                && ((Spanned) content).getSpans(0, content.length(), MaskFilterSpan.class).length > 0;
        setLayerType(masked ? View.LAYER_TYPE_SOFTWARE : View.LAYER_TYPE_NONE, null);
        setText(content);
    }
}
