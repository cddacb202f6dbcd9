/*
 * Draws a vertical strip of letters, highlights the chosen one, reports the letter under the
 * finger to a listener and can also show it in a TextView. onMeasure records the width, and onDraw
 * computes itemHeight, the slot height of each letter. dispatchTouchEvent divides the touch y by
 * that same itemHeight to find the index, so hit testing depends on a draw having run first.
 * choosePosition is shared by touch handling, setChoose and onDraw.
 */
package art.ailysee.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import art.ailysee.android.R;

import java.util.Arrays;
import java.util.List;

import app.util.LogUtils;

/**
 * 侧边栏
 */
public class SideBar extends View {

    // 26个字母
    public List<String> letters = Arrays.asList(
            "A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W", "X", "Y", "Z");
    public int choosePosition = 0;// 选中
    public Paint textPaint, bgPaint;
    public Paint.FontMetrics fontMetrics;

    public int defaultColor = Color.BLACK; //默认颜色
    public int selectColor = Color.RED; //选中颜色
    public int bgColor = Color.GRAY; //选中后背景颜色
    public int textSize = 30; //字体大小
    public float itemHeight; //每个字母所占的高度
    public float width;
    /**
     * Lower bound on the number of slots. With fewer letters, slots keep this size and the list
     * ends above the bottom edge.
     */
    public int minCount = 26; //最小显示字符的个数

    public OnTouchingLetterChangedListener listener;
    public TextView textView;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context, attrs);
    }

    public final void initPaints(Context context, AttributeSet attrs) {
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);

        fontMetrics = new Paint.FontMetrics();
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.getFontMetrics(fontMetrics);
        textPaint.setFakeBoldText(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();// 点击y坐标
        final int oldChoose = choosePosition;// 上次点击的位置
        final OnTouchingLetterChangedListener listener = this.listener;
        // Slot lookup by truncation: with itemHeight 30, y 95 gives index 3. Before the first draw
        // itemHeight is 0, so a positive y gives Infinity, which casts to Integer.MAX_VALUE and
        // fails the range check below.
        final int index = (int) (y / itemHeight);// 点击位置对应的字母索引
        LogUtils.logDefault("index = " + index + "   size = " + letters.size());
        switch (action) {
            case MotionEvent.ACTION_UP:
                if (textView != null) {
                    // Release hides the overlay but keeps choosePosition, so the last letter stays
                    // highlighted.
                    textView.setVisibility(INVISIBLE);
                }
                break;
            default:
                // Fires on down and when the index changes, so dragging within one letter
                // reports it once.
                if (oldChoose != index || action == MotionEvent.ACTION_DOWN) {
                    // Touches above the strip or past the last letter change nothing, but are
                    // still consumed.
                    if (index >= 0 && index < letters.size()) {
                        if (listener != null) {
                            listener.onTouchingLetterChanged(letters.get(index));
                        }
                        if (textView != null) {
                            textView.setText(letters.get(index));
                            textView.setVisibility(VISIBLE);
                        }
                        choosePosition = index;
                        invalidate();
                    }
                }
                break;
        }
        // Returning true for every event keeps the whole gesture coming to this view.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bgPaint.setColor(bgColor);
        textPaint.setTextSize(textSize);
        textPaint.getFontMetrics(fontMetrics);
        // Divides the full height by the larger of the letter count and minCount: 780 px with 26
        // letters gives 30 px per slot.
        itemHeight = getHeight() * 1.0f / (letters.size() > minCount ? letters.size() : minCount);
        for (int i = 0; i < letters.size(); i++) {
            // The chosen row gets a square highlight centered on the letter. Its half-side is the
            // smaller of half the width and half the slot height, capped by the h12 dimension, and
            // its corner radius is the h2 dimension.
            if (choosePosition == i) {
                //画背景
                float radius = width > itemHeight ? itemHeight / 2 : width / 2;
                float maxRadius = getResources().getDimensionPixelSize(R.dimen.h12);
                if (radius > maxRadius) {
                    radius = maxRadius;
                }
                final float x = width / 2;
                final float y = itemHeight / 2 + i * itemHeight;
                int height = getResources().getDimensionPixelSize(R.dimen.h2);
                RectF rectF = new RectF();
                rectF.set(x - radius, y - radius, x + radius, y + radius);
                canvas.drawRoundRect(rectF, height, height, bgPaint);
            }
            textPaint.setColor(i == choosePosition ? selectColor : defaultColor);
            float xPos = width / 2 - textPaint.measureText(letters.get(i)) / 2;// 注意算此节点的坐标方式
            // fontMetrics is read again after textSize is applied, so this baseline offset
            // follows setTextSize.
            float yPos = itemHeight / 2 - (fontMetrics.ascent + fontMetrics.descent) / 2 + i * itemHeight;
            // With itemHeight 30, ascent -28 and descent 7, row 0's baseline is 15 + 10.5 = 25.5,
            // which centers the glyphs in the slot.
            canvas.drawText(letters.get(i), xPos, yPos, textPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // onDraw and the highlight read this field, not getWidth().
        width = getMeasuredWidth();// 获取该view的宽度
    }

    /**
     * Redraws only when the selection changes.
     */
    public void setChoose(int choose) {
        if (choose != choosePosition) {
            choosePosition = choose;
            invalidate();
        } else {
            choosePosition = choose;
        }
    }

    /**
     * The color, size and listener setters do not invalidate, so new colors and a new size appear
     * only at the next draw.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    /**
     * 设置字母列表
     */
    public void setStringList(List<String> letters) {
        // minCount grows with the list so every letter keeps a slot, and it never drops below 26.
        this.letters = letters;
        minCount = letters.size() > 26 ? letters.size(): 26;
        invalidate();
    }
}
