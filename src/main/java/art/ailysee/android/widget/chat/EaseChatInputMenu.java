/*
 * Builds the chat input bar from two bindings: the container is inflated into this layout, then
 * the primary menu into the container's primaryMenuContainer. init wires the send button, a text
 * watcher and a touch listener on etSendmessage. Each of these checks for a null listener before
 * passing anything on. Hosts call hideExtendMenu and setSoftKeyboardVisible to reset the extend
 * menu and to show or hide the keyboard.
 */
package art.ailysee.android.widget.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import art.ailysee.android.databinding.EaseWidgetChatInputMenuContainerBinding;
import art.ailysee.android.databinding.EaseWidgetChatPrimaryMenuBinding;

import listener.ChatInputMenuListener;

/**
 * The chat input bar: ease_widget_chat_input_menu_container with the primary menu
 * (ease_widget_chat_primary_menu) in it. Send passes the typed text to the listener and clears the
 * input; typing and touches on the input go to the listener too.
 */
public class EaseChatInputMenu extends LinearLayout {

    public EaseWidgetChatInputMenuContainerBinding containerBinding;
    public EaseWidgetChatPrimaryMenuBinding primaryBinding;
    public ChatInputMenuListener chatInputMenuListener;

    public EaseChatInputMenu(Context context) {
        super(context);
        init(context);
    }

    public EaseChatInputMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EaseChatInputMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The touch listener never calls performClick, hence the lint suppression.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void init(Context context) {
        // Vertical, so the inflated container stacks under anything else added to this layout.
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot true adds the container as a child of this view at once.
        containerBinding = EaseWidgetChatInputMenuContainerBinding.inflate(inflater, this, true);
        // This must come after the container, because its parent is the container's
        // primaryMenuContainer.
        primaryBinding = EaseWidgetChatPrimaryMenuBinding.inflate(inflater, containerBinding.primaryMenuContainer, true);

        primaryBinding.btnSend.setOnClickListener(this::onSendClick);
        primaryBinding.etSendmessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (chatInputMenuListener != null) {
                    // Every change is passed on, including the setText("") that follows a send, so
                    // the listener also sees the input being cleared.
                    chatInputMenuListener.onTyping(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        primaryBinding.etSendmessage.setOnTouchListener(this::onInputTouch);
    }

    private void onSendClick(View view) {
        // A null Editable counts as empty input.
        String content = primaryBinding.etSendmessage.getText() == null ? "" : primaryBinding.etSendmessage.getText().toString();
        // Blank input sends nothing and keeps what was typed.
        if (TextUtils.isEmpty(content.trim())) {
            return;
        }
        // The input is cleared before the listener runs. The listener still gets the untrimmed
        // text saved in content, such as " hi ".
        primaryBinding.etSendmessage.setText("");
        if (chatInputMenuListener != null) {
            chatInputMenuListener.onSendMessage(content);
        }
    }

    private boolean onInputTouch(View view, MotionEvent event) {
        // Touching the input closes the extend menu; the listener may consume the touch.
        hideExtendMenu();
        // With no listener this returns false, so the EditText still handles the touch (focus,
        // caret) as usual.
        return chatInputMenuListener != null && chatInputMenuListener.onInputTouch(view, event);
    }

    public void setChatInputMenuListener(ChatInputMenuListener chatInputMenuListener) {
        this.chatInputMenuListener = chatInputMenuListener;
    }

    /**
     * Closes the extend menu and puts the more and face buttons back to their closed state.
     */
    public void hideExtendMenu() {
        containerBinding.extendMenuContainer.setVisibility(GONE);
        primaryBinding.btnMore.setChecked(false);
        primaryBinding.ivFaceNormal.setVisibility(VISIBLE);
        primaryBinding.ivFaceChecked.setVisibility(INVISIBLE);
    }

    public void setSoftKeyboardVisible(boolean visible) {
        // getSystemService may return null, in which case the call does nothing.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (visible) {
            // The view needs focus before showSoftInput, because the keyboard opens for the
            // focused view.
            primaryBinding.etSendmessage.requestFocus();
            imm.showSoftInput(primaryBinding.etSendmessage, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // Hiding works through the input's window token, so it works whether or not the input
            // has focus.
            imm.hideSoftInputFromWindow(primaryBinding.etSendmessage.getWindowToken(), 0);
        }
    }
}
