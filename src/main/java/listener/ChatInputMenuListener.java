package listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * Events of the chat input menu.
 */
public interface ChatInputMenuListener {
    /**
     * 发送文字消息
     */
    void onSendMessage(String content);

    /**
     * 发送扩展消息 (e.g. a voice file path)
     */
    void onSendExtra(Object extra);

    /**
     * 扩展菜单项点击
     */
    void onMenuItemClick(int itemId, View view);

    /**
     * Touch on the input box; true consumes the event.
     */
    boolean onInputTouch(View v, MotionEvent event);

    /**
     * 用户正在输入, with the TextWatcher.onTextChanged arguments
     */
    void onTyping(CharSequence s, int start, int before, int count);
}
