/*
 * Renders a comment line as a bold, coloured, clickable name and reply target followed by plain
 * content, and reports taps and long presses to a CommentTextViewListener. setSpannableText builds
 * the spans and installs the shared SpanLinkMovementMethod, which sends span taps to
 * CommentClickSpan.onClick. That movement method also uses static flags to tell the view whether
 * its own click or the span click should be dropped. onTouchEvent clears suppressClick, a press on
 * a span sets it again so performClick swallows the tap, and performLongClick sets longPressed so
 * the span click is skipped on release. The colours, the copy switch and both flags are static, so
 * every instance reads and writes the same values.
 */
package art.ailysee.android.widget;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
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

/**
 *  评论 UICommentTextView ：互相评论时，名字+回复快速点击名字和回复的 UICommentTextView。
 */
@SuppressLint("AppCompatCustomView")
public class UICommentTextView extends TextView {

    public static final int TYPE_NAME = 1;
    public static final int TYPE_REPLY = 2;

    /**
     * Shared by all instances. It is cleared at each touch on the view and set when a touch lands
     * on a comment span, so the view's own click does not fire as well.
     */
    public static boolean suppressClick = false;
    /**
     * Set by performLongClick and cleared only when a press starts on a comment span; while it is
     * true, releasing over a span skips that span's onClick.
     */
    public static boolean longPressed = false;

    /**
     * Static, so the XML attributes most recently read by any instance set the colours for spans
     * built afterwards by every instance.
     */
    public static int nameColor = Color.RED; // 发评论人名称颜色。
    public static int replyColor = Color.RED; // 回复人名称颜色。
    public static boolean longClickCopy = false; // 长按时是否复制内容。

    /**
     * Separator placed between the name and the reply target. initAttrs rebuilds it from the
     * string resource with a space on each side, and setSpannableText uses its length to place the
     * reply span.
     */
    public String replyText = " ";
    public CommentTextViewListener listener;

    public UICommentTextView(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public UICommentTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public UICommentTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    public final void initAttrs(Context context, AttributeSet attrs) {
        replyText = " " + context.getString(R.string.str_acd_reply) + " ";

        // Without XML attributes only the separator is set; the static colours and copy switch
        // keep whatever values they already hold.
        if (attrs == null) return;
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.UICommentTextView);
        if (a == null) return;
        // Styleable indices: 0 = long-click copy, 1 = name color, 2 = reply color.
        for (int i = 0; i < a.getIndexCount(); i++) {
            int attr = a.getIndex(i);
            if (attr == 1) {
                nameColor = a.getInteger(attr, Color.RED); // 意思是 default：-65536
            } else if (attr == 2) {
                replyColor = a.getInteger(attr, Color.RED);
            } else if (attr == 0) {
                longClickCopy = a.getBoolean(attr, false);
            }
        }
        a.recycle();
    }

    /**
     * Name-only form: the name plus a full-width colon become the clickable name span.
     */
    public void setCommentText(String name, String contentText) {
        setSpannableText(name, null, contentText);
    }

    /**
     * With name "Ann" and reply "Bob", the text is "Ann" + replyText + "Bob：" + content. The name
     * span covers offsets 0 to 3 because it is set before the separator is appended. The reply
     * span starts at 3 + replyText.length, which leaves the separator unclickable. With reply
     * null, the name span also covers the appended colon.
     */
    public void setSpannableText(String name, String reply, String contentText) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Each call installs the singleton movement method, which is what makes the spans respond
        // to touches.
        setMovementMethod(SpanLinkMovementMethod.getInstance());
        if (name != null) {
            builder.append(name);
            if (reply == null) {
                builder.append("：");
            }
            builder.setSpan(
                    new CommentClickSpan(TYPE_NAME, nameColor),
                    0,
                    builder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (reply != null) {
            builder.append(replyText);
            builder.append(reply).append("：");

            builder.setSpan(
                    new CommentClickSpan(TYPE_REPLY, replyColor),
                    (name == null ? 0 : name.length()) + replyText.length(),
                    builder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        // Set after both clickable spans, so bold covers exactly the prefix; contentText appended
        // later falls outside it because the span is exclusive at its end.
        builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (contentText != null) builder.append(contentText);
        setText(builder, BufferType.NORMAL);
    }

    public void setCommentTextViewListener(CommentTextViewListener listener) {
        this.listener = listener;
    }

    public void setIsLongClickCopyOf(boolean longClickCopy) {
        UICommentTextView.longClickCopy = longClickCopy;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reset before delegating: super.onTouchEvent passes the event on to
        // SpanLinkMovementMethod, which sets the flag again when the touch hits a comment span.
        suppressClick = false;
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // Returning true reports the click as handled without running the view's OnClickListener.
        if (suppressClick) return true;
        return super.performClick();
    }

    @Override
    public boolean performLongClick() {
        // Marks the press as long before the finger lifts, so the movement method skips the span
        // click on ACTION_UP.
        longPressed = true;
        // The copied text is the whole displayed string, including the name and reply prefix.
        if (longClickCopy) {
            // 获取剪贴板管理器
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // 设置内容到剪贴板
            cm.setPrimaryClip(ClipData.newPlainText(null, getText().toString()));
            Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT).show();
        }
        if (listener != null) {
            listener.onLongClick(getContext(), this);
        }
        // Always consumes the long press, even when copying is off and no listener is set.
        return true;
    }

    /**
     * Non-static so that onClick can reach the enclosing view's listener and context; a type other
     * than TYPE_NAME or TYPE_REPLY does nothing.
     */
    public class CommentClickSpan extends ClickableSpan {
        public int type;
        public int color;

        public CommentClickSpan(int type, int color) {
            super();
            this.type = type;
            this.color = color;
        }

        @Override
        public void onClick(View widget) {
            switch (type) {
                case TYPE_NAME:
                    if (listener != null) listener.onNameClick(getContext());
                    break;
                case TYPE_REPLY:
                    if (listener != null) listener.onReplyClick(getContext());
                    break;
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // The colour is applied after the base link styling, replacing the link colour, and
            // the underline is then turned off.
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }

    /**
     * One instance is shared by every UICommentTextView, so pressedSpan refers to the most recent
     * press on any of them.
     */
    public static class SpanLinkMovementMethod extends LinkMovementMethod {
        public static SpanLinkMovementMethod instance;
        public CommentClickSpan pressedSpan;

        public SpanLinkMovementMethod() {
            super();
        }

        public static SpanLinkMovementMethod getInstance() {
            if (instance == null)
                instance = new SpanLinkMovementMethod();
            return instance;
        }

        /**
         * Maps the touch into layout coordinates by removing padding and adding scroll, then takes
         * the character offset at that point on the touched line. Returns the first
         * CommentClickSpan covering that offset, or null.
         */
        public final CommentClickSpan findClickSpan(TextView widget, Spannable buffer, MotionEvent event) {
            int touchX = (int) event.getX();
            int touchY = (int) event.getY();

            touchX -= widget.getTotalPaddingLeft();
            touchY -= widget.getTotalPaddingTop();

            touchX += widget.getScrollX();
            touchY += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(touchY);
            int off = layout.getOffsetForHorizontal(line, touchX);

            CommentClickSpan[] touchedSpans = buffer.getSpans(off, off, CommentClickSpan.class);
            return touchedSpans.length > 0 ? touchedSpans[0] : null;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();

            if (action == MotionEvent.ACTION_DOWN) {
                // Starting a press on a span clears any earlier long press and blocks the view's
                // own click for this gesture.
                pressedSpan = findClickSpan(widget, buffer, event);
                if (pressedSpan != null) {
                    setLongPressed(false);
                    setSuppressClick(true);
                }
            } else if (action == MotionEvent.ACTION_UP) {
                if (pressedSpan != null) {
                    // 如果是长按则不 superOnTouchEvent。
                    if (!isLongPressed()) {
                        // On ACTION_UP, LinkMovementMethod finds the ClickableSpan under the
                        // finger and calls its onClick.
                        super.onTouchEvent(widget, buffer, event);
                    }
                    setSuppressClick(true);
                }
                pressedSpan = null;
                // Clears any selection LinkMovementMethod left behind, so the span does not stay
                // highlighted.
                Selection.removeSelection(buffer);
            } else if (action == MotionEvent.ACTION_MOVE) {
                findClickSpan(widget, buffer, event);
            }
            // android.text.method.Touch.onTouchEvent
            return Touch.onTouchEvent(widget, buffer, event);
        }

    }

    public static boolean isLongPressed() {
        return longPressed;
    }

    /**
     * Both setters return the value they just stored.
     */
    public static boolean setLongPressed(boolean longPressed) {
        UICommentTextView.longPressed = longPressed;
        return UICommentTextView.longPressed;
    }

    public static boolean setSuppressClick(boolean isSuppressClick) {
        UICommentTextView.suppressClick = isSuppressClick;
        return UICommentTextView.suppressClick;
    }

    /**
     * Static accessor for an instance's listener; it may return null.
     */
    public static CommentTextViewListener getListener(UICommentTextView instance) {
        return instance.listener;
    }

    /**
     * onLongClick fires on every long press, whether or not copying is on.
     */
    public interface CommentTextViewListener {

        void onNameClick(Context context);

        void onReplyClick(Context context);

        void onLongClick(Context context, UICommentTextView view);

    }

}
