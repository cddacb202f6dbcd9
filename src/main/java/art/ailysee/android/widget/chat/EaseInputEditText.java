/*
 * Plain AppCompatEditText subclass that only passes the three standard view constructors through,
 * so layouts can inflate it under its own class name. It adds no behaviour of its own.
 */
package art.ailysee.android.widget.chat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text input of the chat input menu (et_sendmessage in ease_widget_chat_primary_menu).
 */
public class EaseInputEditText extends AppCompatEditText {

    public EaseInputEditText(Context context) {
        super(context);
    }

    public EaseInputEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EaseInputEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
