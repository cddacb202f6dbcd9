/*
 * Renders one comment as a bold header of tappable role names followed by the comment text, and
 * sends taps on a name to a CommentTextViewListener. setTextContent or setTextContentWithBreaks
 * builds the text with CommentSpan ranges and installs the shared CommentMovementMethod. That
 * movement method finds the span under a touch, marks the touch as consumed, and on release lets
 * LinkMovementMethod fire the span's onClick. The flags clickConsumed and longPressed, the two
 * colors and copyOnLongPress are static, so every instance shares them. performClick and
 * performLongClick read and write these flags so that a name tap or a long press does not also set
 * off a plain click or a span click.
 */
package art.ailysee.android.widget;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import art.ailysee.android.R;
import art.ailysee.android.bean.result.RpgCircleBean;

@SuppressLint("AppCompatCustomView")
public class RpgCommentTextView extends TextView {

    public static boolean clickConsumed = false;
    public static boolean longPressed = false;
    public static int highlightColor = Color.RED;
    public static int defaultColor = Color.RED;
    public CommentTextViewListener commentTextViewListener;

    public String replyText = " ";

    public static boolean copyOnLongPress = false;

    public final void initAttributes(Context context, AttributeSet attrs) {
        // Reset on each construction. setTextContentWithBreaks replaces it with a line-break form, which
        // then stays for later calls on the same instance.
        replyText = " " + context.getString(R.string.str_acd_reply) + " ";
        // Without attributes, the static colors and the copy flag keep their current values, which
        // another instance may have set.
        if (null == attrs) return;
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.UICommentTextView);
        if (null == typedArray) return;
        // Styled indexes 0, 1 and 2 are matched by raw number. Each value found overwrites a
        // static field, so the last view inflated with that attribute decides it for all
        // instances.
        for (int i = 0, len = typedArray.getIndexCount(); i < len; ++i) {
            int attr = typedArray.getIndex(i);
            if (attr == 1) {
                highlightColor = typedArray.getInteger(attr, Color.RED);
            } else if (attr == 2) {
                defaultColor = typedArray.getInteger(attr, Color.RED);
            } else if (attr == 0) {
                copyOnLongPress = typedArray.getBoolean(attr, false);
            }
        }
        typedArray.recycle();
    }

    public RpgCommentTextView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public RpgCommentTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RpgCommentTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * One shared instance serves every view. pressedSpan holds the span hit on ACTION_DOWN, so
     * ACTION_UP knows whether the touch started on a name.
     */
    public static class CommentMovementMethod extends LinkMovementMethod {
        public CommentSpan pressedSpan;
        public static CommentMovementMethod instance;

        public static CommentMovementMethod getInstance() {
            if (instance == null) instance = new CommentMovementMethod();
            return instance;
        }

        /**
         * Maps the touch into layout coordinates by removing padding and adding scroll, then takes
         * the character offset on that line. For example, x 50 with 10 px left padding and no
         * scroll probes layout x 40. It returns the first CommentSpan covering that offset, or
         * null outside every name.
         */
        public final CommentSpan findSpanAt(TextView textView, Spannable spannable, MotionEvent event) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            x -= textView.getTotalPaddingLeft();
            y -= textView.getTotalPaddingTop();
            x += textView.getScrollX();
            y += textView.getScrollY();
            Layout layout = textView.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            CommentSpan[] spans = spannable.getSpans(off, off, CommentSpan.class);
            return spans.length > 0 ? spans[0] : null;
        }

        @Override
        public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                pressedSpan = findSpanAt(textView, spannable, event);
                // A press on a name clears any stale long-press flag and marks the touch as
                // consumed before the view's own click can run.
                if (pressedSpan != null) {
                    setLongPressed(false);
                    setClickConsumed(true);
                }
            } else if (action == MotionEvent.ACTION_UP) {
                if (pressedSpan != null) {
                    // After a long press the click is skipped. Otherwise LinkMovementMethod
                    // resolves the ClickableSpan under the finger and calls its onClick.
                    if (!isLongPressed()) {
                        super.onTouchEvent(textView, spannable, event);
                    }
                    setClickConsumed(true);
                }
                // Cleared on every release, whether or not a span was pressed, so the next gesture
                // starts fresh. Removing the selection stops the name from staying highlighted.
                pressedSpan = null;
                Selection.removeSelection(spannable);
            } else if (action == MotionEvent.ACTION_MOVE) {
                findSpanAt(textView, spannable, event);
            }
            return Touch.onTouchEvent(textView, spannable, event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reset before TextView passes the event to the movement method, which sets it again when
        // the touch lands on a name.
        clickConsumed = false;
        return super.onTouchEvent(event);
    }

    /**
     * An inner class, so onClick can reach the owning view's listener. clickable only picks the
     * color and is passed on with uid and roleId; it does not block the callback.
     */
    public class CommentSpan extends ClickableSpan {
        public boolean clickable;
        public String uid;
        public long roleId;

        public CommentSpan(boolean clickable, String uid, long roleId) {
            this.clickable = clickable;
            this.uid = uid;
            this.roleId = roleId;
        }

        @Override
        public void onClick(View widget) {
            if (getCommentTextViewListener(RpgCommentTextView.this) != null)
                getCommentTextViewListener(RpgCommentTextView.this).onSpanClick(getContext(), clickable, uid, roleId);
        }

        /**
         * Gives a clickable name the shared highlight color and any other name the default color,
         * and turns off the underline that ClickableSpan draws by default.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(clickable ? getCommentHighlightColor() : getDefaultColor());
            ds.setUnderlineText(false);
        }
    }

    @Override
    public boolean performClick() {
        // A touch that hit a name leaves clickConsumed true, so the view's own click is swallowed
        // and only the span reacts.
        return clickConsumed ? true : super.performClick();
    }

    @Override
    public boolean performLongClick() {

        // Set first, so the ACTION_UP that ends this press skips the span click in
        // CommentMovementMethod. The method always reports the long click as handled.
        longPressed = true;
        if (copyOnLongPress) {
            ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the whole displayed text, header names included.
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, getText().toString()));
            Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT).show();
        }
        CommentTextViewListener listener = this.commentTextViewListener;
        if (listener != null) {
            listener.onLongClick(getContext(), this);
        }
        return true;
    }

    public static CommentTextViewListener getCommentTextViewListener(RpgCommentTextView rpgCommentTextView) {
        return rpgCommentTextView.commentTextViewListener;
    }

    public static int getCommentHighlightColor() {
        return highlightColor;
    }

    public static int getDefaultColor() {
        return defaultColor;
    }

    public static boolean isLongPressed() {
        return longPressed;
    }

    public static boolean setLongPressed(boolean longPressed) {
        return RpgCommentTextView.longPressed = longPressed;
    }

    public static boolean setClickConsumed(boolean clickConsumed) {
        return RpgCommentTextView.clickConsumed = clickConsumed;
    }

    public void setCommentTextViewListener(CommentTextViewListener commentTextViewListener) {
        this.commentTextViewListener = commentTextViewListener;
    }

    /**
     * 长按复制
     */
    public void setIsLongClickCopyOf(boolean isLongClickCopyOf) {
        // Writes the static flag, so it changes long-press copying for every instance.
        RpgCommentTextView.copyOnLongPress = isLongClickCopyOf;
    }

    /**
     * Builds role_name plus a colon, or, when there is a reply target, role_name, replyText and
     * to_role_name plus a colon. For role A replying to B the header reads A, replyText, B：, with
     * one span over A and one over B：. replyText belongs to no span, so tapping it hits nothing. A
     * null role_name is replaced with an empty string in the passed bean itself.
     */
    public void setTextContent(RpgCircleBean.MomentListDTO.CommentListDTO stringCommentNode) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        setMovementMethod(CommentMovementMethod.getInstance());
        if (stringCommentNode.role_name == null) stringCommentNode.role_name = "";
        if (TextUtils.isEmpty(stringCommentNode.to_role_name)) {
            builder.append(stringCommentNode.role_name).append("：");
            // A name is clickable only when its uid is non-empty, but the span carries the uid and
            // role id either way.
            builder.setSpan(new CommentSpan(!TextUtils.isEmpty(stringCommentNode.uid),
                    stringCommentNode.uid, stringCommentNode.role_id), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            builder.append(stringCommentNode.role_name);
            builder.setSpan(new CommentSpan(!TextUtils.isEmpty(stringCommentNode.uid),
                    stringCommentNode.uid, stringCommentNode.role_id), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(replyText);
            int start = builder.length();
            builder.append(stringCommentNode.to_role_name).append("：");
            builder.setSpan(new CommentSpan(!TextUtils.isEmpty(stringCommentNode.to_uid),
                    stringCommentNode.to_uid, stringCommentNode.to_role_id), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The bold span covers only the header. Being EXCLUSIVE_EXCLUSIVE, it does not grow over
        // the comment text appended next.
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(stringCommentNode.text);
        setText(builder);
    }

    public void setTextContentWithBreaks(RpgCircleBean.MomentListDTO.CommentListDTO stringCommentNode) {
        replyText = "\n" + getContext().getString(R.string.str_acd_reply) + " ";
        SpannableStringBuilder builder = new SpannableStringBuilder();
        setMovementMethod(CommentMovementMethod.getInstance());
        if (stringCommentNode.role_name == null) stringCommentNode.role_name = "";
        if (TextUtils.isEmpty(stringCommentNode.to_role_name)) {
            // With no reply target, a line break follows the colon, so the comment text starts on
            // its own line. With a target, no break follows B：, so the text continues on that
            // line.
            builder.append(stringCommentNode.role_name).append("：\n");
            builder.setSpan(new CommentSpan(!TextUtils.isEmpty(stringCommentNode.uid),
                    stringCommentNode.uid, stringCommentNode.role_id), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            builder.append(stringCommentNode.role_name);
            builder.setSpan(new CommentSpan(!TextUtils.isEmpty(stringCommentNode.uid),
                    stringCommentNode.uid, stringCommentNode.role_id), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(replyText);
            int start = builder.length();
            builder.append(stringCommentNode.to_role_name).append("：");
            builder.setSpan(new CommentSpan(!TextUtils.isEmpty(stringCommentNode.to_uid),
                    stringCommentNode.to_uid, stringCommentNode.to_role_id), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(stringCommentNode.text);
        setText(builder);
    }

    /**
     * onSpanClick fires for every tap on a name, clickable or not. onLongClick fires on each long
     * press, after any copy.
     */
    public interface CommentTextViewListener {
        void onSpanClick(Context context, boolean clickable, String uid, long roleId);

        void onLongClick(Context context, RpgCommentTextView view);
    }
}
