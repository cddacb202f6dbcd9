/*
 * Draws a row of maxLength password cells in place of the normal EditText text. The constructor
 * reads the pwv attributes, sets up the two paints and fixes the input to a numeric password of at
 * most maxLength characters. onSelectionChanged keeps the caret at the end, so typing and deleting
 * only ever change the last cell. onDraw splits the width into equal cells, outlines each one and
 * draws a glyph in every filled cell.
 */
package art.ailysee.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import art.ailysee.android.R;

/**
 * Password input drawn as one cell per character (pwv_maxLength cells, boxes or underlines), each
 * typed character shown as a dot, an asterisk or itself, as the PasswordInputView attributes say.
 * The text itself behaves as in any EditText (listeners, getText).
 */
public class PasswordInputView extends AppCompatEditText {

    // pwv_borderStyle values
    private static final int BORDER_BOX = 0;
    private static final int BORDER_UNDERLINE = 1;
    // pwv_pwdStyle values
    private static final int PWD_CIRCLE = 0;
    private static final int PWD_ASTERISK = 1;
    private static final int PWD_PLAINTEXT = 2;

    public int maxLength;
    public int borderColor;
    public int haveInputBorderColor;
    public int borderStyle;
    public int pwdColor;
    public int pwdStyle;
    public String asterisk;
    public float radius;
    public float spacing;
    public float strokeWidth;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pwdPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cellRect = new RectF();

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, @Nullable AttributeSet attrs) {
        // Passing editTextStyle keeps the theme's normal EditText styling for this view.
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public PasswordInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Density turns the dp defaults into pixels: at 2.0, radius 4dp is 8px, spacing 8dp is
        // 16px and the stroke 1dp is 2px.
        float density = getResources().getDisplayMetrics().density;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PasswordInputView);
        maxLength = typedArray.getInt(R.styleable.PasswordInputView_pwv_maxLength, 6);
        borderColor = typedArray.getColor(R.styleable.PasswordInputView_pwv_borderColor, Color.LTGRAY);
        // Without pwv_haveInputBorderColor, filled and empty cells get the same colour.
        haveInputBorderColor = typedArray.getColor(R.styleable.PasswordInputView_pwv_haveInputBorderColor, borderColor);
        borderStyle = typedArray.getInt(R.styleable.PasswordInputView_pwv_borderStyle, BORDER_BOX);
        pwdColor = typedArray.getColor(R.styleable.PasswordInputView_pwv_pwdColor, Color.BLACK);
        pwdStyle = typedArray.getInt(R.styleable.PasswordInputView_pwv_pwdStyle, PWD_CIRCLE);
        asterisk = typedArray.getString(R.styleable.PasswordInputView_pwv_asterisk);
        // A missing or empty pwv_asterisk falls back to "*", so a filled cell always shows a
        // glyph.
        if (asterisk == null || asterisk.isEmpty()) {
            asterisk = "*";
        }
        radius = typedArray.getDimension(R.styleable.PasswordInputView_pwv_radius, 4 * density);
        spacing = typedArray.getDimension(R.styleable.PasswordInputView_pwv_spacing, 8 * density);
        strokeWidth = typedArray.getDimension(R.styleable.PasswordInputView_pwv_strokeWidth, density);
        typedArray.recycle();

        borderPaint.setStyle(Paint.Style.STROKE);
        // The paints take strokeWidth, pwdColor and the text size once, here; onDraw only changes
        // the border colour.
        borderPaint.setStrokeWidth(strokeWidth);
        pwdPaint.setColor(pwdColor);
        pwdPaint.setTextAlign(Paint.Align.CENTER);
        // Asterisks and plain characters follow the EditText's own textSize.
        pwdPaint.setTextSize(getTextSize());

        // setFilters replaces any filters set in XML with this one length cap.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Removing the background drops the EditText underline, so only the cells show.
        setBackground(null);
        setCursorVisible(false);
        // Turning off long click keeps the selection and copy/paste menu from opening.
        setLongClickable(false);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // The cells are filled left to right, so the cursor always stays at the end.
        Editable text = getText();
        // The check stops the recursion: setSelection calls back here, finds the caret at the end
        // and does nothing.
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The EditText's own text and cursor are not drawn; the cells replace them.
        CharSequence text = getText() == null ? "" : getText();
        // Clamps the count, so at most maxLength cells are ever drawn as filled.
        int inputLength = Math.min(text.length(), maxLength);
        // Strokes are centred on their path, so each cell is inset by half the stroke to keep its
        // line inside the view.
        float half = strokeWidth / 2;
        // Width 300, spacing 16 and maxLength 6 give (300 - 5 * 16) / 6 ≈ 36.67 px per cell.
        float cellWidth = (getWidth() - spacing * (maxLength - 1)) / maxLength;
        float height = getHeight();
        for (int i = 0; i < maxLength; i++) {
            // With those numbers the third cell (i = 2) starts at 2 * 52.67 ≈ 105.33.
            float left = i * (cellWidth + spacing);
            cellRect.set(left + half, half, left + cellWidth - half, height - half);
            borderPaint.setColor(i < inputLength ? haveInputBorderColor : borderColor);
            if (borderStyle == BORDER_UNDERLINE) {
                canvas.drawLine(cellRect.left, cellRect.bottom, cellRect.right, cellRect.bottom, borderPaint);
            } else {
                canvas.drawRoundRect(cellRect, radius, radius, borderPaint);
            }
            if (i < inputLength) {
                float cx = cellRect.centerX();
                float cy = cellRect.centerY();
                if (pwdStyle == PWD_CIRCLE) {
                    // The dot's radius is one eighth of the cell's shorter side: a 36.67 x 48 cell
                    // gets about 4.58 px.
                    canvas.drawCircle(cx, cy, Math.min(cellWidth, height) / 8, pwdPaint);
                } else {
                    String shown = pwdStyle == PWD_PLAINTEXT ? String.valueOf(text.charAt(i)) : asterisk;
                    Paint.FontMetrics metrics = pwdPaint.getFontMetrics();
                    // The baseline is moved so the glyph's middle sits on cy: ascent -28 and
                    // descent 7 put it 10.5 px below the centre.
                    canvas.drawText(shown, cx, cy - (metrics.ascent + metrics.descent) / 2, pwdPaint);
                }
            }
        }
    }
}
