/*
 * Runs a role-play chat screen for the chat id passed in the launching intent. It loads a first
 * page of messages, pages in older ones through pull-to-refresh, and polls for newer ones through
 * a Handler loop that reschedules itself after each request. Every load path sorts messages by
 * dialog_id, skips ids already shown, and hands the list to refreshMessages, which also decides
 * whether to scroll. Sending text, or tapping a suggested tag, posts to the server, then fetches
 * the reply and shows a typing title that the same Handler restores. Popups offer report,
 * background setting and like or dislike feedback.
 */
package art.ailysee.android.ui.activity.rpg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api2.ApiCallback;
import api2.ApiClient;

import art.ailysee.android.R;
import art.ailysee.android.adapter.ChatMessageAdapter;
import art.ailysee.android.adapter.TagsAdapter;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.chat.EMMessage;
import art.ailysee.android.bean.other.MessageEvent;
import art.ailysee.android.bean.result.RoleRoleAll;
import art.ailysee.android.bean.result.RpgChatSetBg;
import art.ailysee.android.databinding.ActivityRpgChatBinding;
import art.ailysee.android.ui.activity.rpg.dress_up.RpgChatSetBgActivity;
import art.ailysee.android.ui.base.BaseActivity;
import art.ailysee.android.utils.GsonUtil;
import art.ailysee.android.widget.recycler.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;

import callback.ResultCallback;
import callback.LoadingView;

import listener.ChatInputMenuListener;
import listener.RecyclerLoadListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import util.ViewHelper;
import util.DialogFactory;
import app.util.DisplayUtils;
import app.util.ImageLoader2;
import app.util.NavigationHelper;
import app.util.PopupDialogs;
import app.util.UserActions;
import util.UserUtils;

/**
 * Implements View.OnClickListener for the three-dot menu button and LoadingView, whose
 * showRefreshing and hideRefreshing drive the swipe-refresh spinner.
 */
public class RpgChatActivity extends BaseActivity<ActivityRpgChatBinding> implements View.OnClickListener, LoadingView {

    /**
     * Message codes read by ActivityHandler: MSG_LOAD_NEWER runs one poll cycle, and
     * MSG_RESET_TITLE puts back the chat title after the typing text.
     */
    public static final int MSG_LOAD_NEWER = 0;
    public static final int MSG_RESET_TITLE = 1;
    /**
     * 10 * 1000 ms, so each poll starts ten seconds after the previous poll's response or error.
     */
    public static final long POLL_INTERVAL_MS = 10 * 1000;
    public static final long TITLE_RESET_DELAY_MS = 2000;
    /**
     * After init this holds the chat list's manager, which scrollToBottom and scrollToPosition
     * use; init first stores the horizontal tag list's manager here and then replaces it.
     */
    public LinearLayoutManager layoutManager;

    // --- 定义内部 Handler 类 ---
    public static class ActivityHandler extends Handler {
        public final WeakReference<RpgChatActivity> activityRef;
        public final WeakReference<Context> contextRef;

        public ActivityHandler(Context context, RpgChatActivity activity) {
            this.contextRef = new WeakReference<>(context);
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            Context context = contextRef.get();
            RpgChatActivity activity = activityRef.get();
            // Every construction in this class passes the activity as both the context and the
            // activity, so both checks test the same instance.
            if (context != null && activity != null) {
                if (msg.what == MSG_LOAD_NEWER) {
                    activity.loadNewerMessages();

                } else if (msg.what == MSG_RESET_TITLE) {
                    // title is the name taken from the intent, so this undoes the typing text that
                    // sendMessage sets.
                    activity.setTitle(activity.title);
                }
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Used as the chat key in every API call; it stays 0 when the intent has no id extra.
     */
    public long chatId;
    public String avatarUrl;
    public String title;
    public List<EMMessage> messages = new ArrayList<>();
    public Handler handler;
    public boolean initialized;
    public TagsAdapter tagsAdapter;
    public ChatMessageAdapter messageAdapter;
    /**
     * Null until a background is loaded or received; openBackgroundSetting uses null to choose
     * between the settings screen and the purchase dialog.
     */
    public RpgChatSetBg bgSetting;
    /**
     * When null or empty, updateBackground hides the background image and turns the adapter's edit
     * mode off.
     */
    public String bgImageUrl;

    @Override
    public void init() {
        statusBarDark = false;

        Intent intent = getIntent();
        if (intent != null) {
            // A missing id defaults to 0, and missing string extras stay null, so setTitle and the
            // partner avatar may get null.
            chatId = intent.getLongExtra("intent_extra_id", 0);
            avatarUrl = intent.getStringExtra("intent_extra_data");
            title = intent.getStringExtra("intent_extra_data2");
        }

        // Created before any load starts, so schedulePoll and scheduleTitleReset normally find it;
        // both recreate it if it is null.
        handler = new ActivityHandler(this, this);

        setTitle(title);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recListTag.setLayoutManager(layoutManager);
        // Puts 6 dp of spacing between neighbouring tags.
        binding.recListTag.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DisplayUtils.dpToPx(this, 6f), false));
        tagsAdapter = new TagsAdapter(R.layout.adapter_tags_h30_pad12_s1_e3_r50_t14_111518);
        // Tapping a tag sends its text with saveDb false, so the reply is not added from the send
        // response; the follow-up poll in sendMessage brings new messages in.
        tagsAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            onTagClicked(baseQuickAdapter, view, position);
        });
        binding.recListTag.setAdapter(tagsAdapter);
        // The tag list keeps the manager it was already given; only the field now points at the
        // chat list's new manager.
        layoutManager = new LinearLayoutManager(this);
        binding.recListChat.setLayoutManager(layoutManager);
        messageAdapter = new ChatMessageAdapter();
        // The chat partner's avatar comes from the intent, and the user's avatar comes from
        // UserUtils.
        messageAdapter.setAvatarUrls(avatarUrl, UserUtils.getUserAvatar(this));
        binding.recListChat.setAdapter(messageAdapter);

        // 设置监听器
        initListeners();
        // loadInitialMessages starts the polling loop when its request finishes, on success,
        // failure or error.
        loadInitialMessages();
        loadTags();

        initialized = true;
        PopupDialogs.showRpgSetBgGuideDialog(currentActivity);
    }

    public final void initListeners() {
        // 更多按钮
        binding.imvDot.setOnClickListener(this);

        // Both callbacks close the extend menu and hide the soft keyboard; the scroll listener and
        // the item-click dispatch below use them.
        RecyclerLoadListener loadListener = new RecyclerLoadListener() {
            @Override
            //滚动监听
            public void onScroll() {
                // 隐藏表情和更多菜单
                binding.layoutMenu.hideExtendMenu();
                binding.layoutMenu.setSoftKeyboardVisible(false);
            }

            @Override
            //点击监听
            public void onItemClick(View view, int position) {
                // 隐藏表情和更多菜单
                binding.layoutMenu.hideExtendMenu();
                binding.layoutMenu.setSoftKeyboardVisible(false);
            }
        };
        // Pull-to-refresh stays off until the first page loads successfully, so loadOlderMessages
        // cannot be triggered by a pull before then.
        binding.swipeRefresh.setEnabled(false);
        // A pull-down gesture calls loadOlderMessages.
        ViewHelper.setupSwipeRefresh(
                binding.swipeRefresh,
                RpgChatActivity.this::loadOlderMessages,
                0);

        binding.recListChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging or settling closes the menus; returning to idle does nothing.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    if (loadListener != null) {
                        loadListener.onScroll();
                    }
                }
            }
        });
        binding.recListChat.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int rvHeight = binding.recListChat.getHeight();
                // The first layout only records the height, so the initial pass is not treated as
                // a resize.
                if (lastHeight == 0) {
                    lastHeight = rvHeight;
                }
                //这里是上下列表大小发生变化
                if (lastHeight != rvHeight) {
                    if (messageAdapter.getData() != null && !messageAdapter.getData().isEmpty()) {
                        // Posted so the scroll runs after the current layout pass ends.
                        binding.recListChat.post(() -> {
                            scrollToLast();
                        });
                    }
                }
                lastHeight = rvHeight;
            }

            private void scrollToLast() {
                scrollToPosition(messageAdapter.getData().size() - 1);
            }
        });
        messageAdapter.setOnItemClickListener((adapter, view, position) -> {
            dispatchItemClick(loadListener, adapter, view, position);
        });
        // The content view must be registered as a long-click child before the child long-click
        // listener below fires for it.
        messageAdapter.addChildLongClickViewIds(R.id.tv_chatcontent);
        //消息点击
        messageAdapter.setOnItemChildLongClickListener((baseQuickAdapter, view, position) -> {
            // Returns false, so the long press is not consumed.
            return onChatContentClick(baseQuickAdapter, view, position);
        });
        // --- 监听输入框组件 ---
        binding.layoutMenu.setChatInputMenuListener(new ChatInputMenuListener() {
            /**
             * 当发送文字消息的时候
             */
            @Override
            public void onSendMessage(String content) {
                // Typed text is sent with saveDb true, so the message returned by the server is
                // appended at once.
                sendMessage(content, true);
            }

            @Override
            public void onSendExtra(Object voiceFilePath) {

            }

            @Override
            public void onMenuItemClick(int latitude, View longitude) {

            }

            @Override
            public boolean onInputTouch(View v, MotionEvent event) {
                return false;
            }

            /**
             * 当用户在输入文本
             */
            @Override
            public void onTyping(CharSequence s, int start, int before, int count) {
                logInfo("-----onTyping");
            }
        });

    }


    // 快速响应点击事件
    private void onTagClicked(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        String message = tagsAdapter.getItem(position);
        sendMessage(message, false);
    }

    // 聊天消息用户点击事件
    private boolean onChatContentClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int pos) {
        // Only the message text view opens the feedback popup; pos indexes the adapter's current
        // data.
        if (view.getId() == R.id.tv_chatcontent) {
            EMMessage emMessage = messageAdapter.getData().get(pos);
            showFeedbackPopup(view, emMessage);
        }
        return false;
    }

    private void dispatchItemClick(RecyclerLoadListener listener, @NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        if (listener != null) {
            listener.onItemClick(view, position);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        //重置
        if (idle) {
            idle = false;
            loadBackgroundSetting();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != handler) {
            // Drops queued poll and title-reset messages so no new request or title change starts
            // after destroy.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The chat list's height at the previous global layout; 0 until the first one.
     */
    public int lastHeight;

    /**
     * 加载初始消息
     */
    public final void loadInitialMessages() {
        // Passes 0 as the message id, while loadOlderMessages passes the id of the oldest loaded
        // message.
        ApiClient.getChatMessagesBetween(chatId, 0, new ApiCallback.ResultCallback<BaseResultBean<List<EMMessage>>>(currentActivity) {

            @Override
            public void onResult(BaseResultBean<List<EMMessage>> result) {
                if (result.isSuccess()) {
                    binding.swipeRefresh.setEnabled(true);

                    if (result.data != null && result.data.size() > 0) {
                        sortMessages(result.data);
                        refreshMessages(result.data, true);
                    }
                } else {
                    handleResult(result);
                }
                // Scheduled on success, on failure and in onError, so the polling loop keeps
                // running after a failed first load.
                schedulePoll();
            }


            @Override
            public void onError(Throwable th) {
                super.onError(th);
                schedulePoll();
            }
        });
    }

    /**
     * 加载旧消息 (分页)
     */
    public void loadOlderMessages() {
        // The spinner is shown first, so each exit path below, including the empty-list return,
        // must hide it.
        showRefreshing();
        List<EMMessage> old = messageAdapter.getData();
        if (old == null || old.isEmpty()) {
            hideRefreshing();
            return;
        }
        // Index 0 is the oldest message because every list is sorted by ascending dialog_id.
        long eldestId = old.get(0).dialog_id;
        ApiClient.getChatMessagesBetween(chatId, eldestId, new ApiCallback.ResultCallback<BaseResultBean<List<EMMessage>>>(currentActivity) {

            @Override
            public void onResult(BaseResultBean<List<EMMessage>> result) {
                hideRefreshing();
                if (result.isSuccess()) {
                    if (result.data != null && result.data.size() > 0) {
                        sortMessages(result.data);
                        prependMessages(result.data);
                    }
                } else {
                    handleResult(result);
                }
            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);
                hideRefreshing();
            }
        });
    }

    /**
     * 定时轮询服务器拉取新消息
     */
    public void schedulePoll() {
        // Recreates the handler if it is null, so a poll can still be queued.
        if (null == handler) {
            handler = new ActivityHandler(this, this);
        }
        // Each call queues one delayed message; the handler calls loadNewerMessages, whose
        // response calls this again, forming the loop.
        handler.sendEmptyMessageDelayed(MSG_LOAD_NEWER, POLL_INTERVAL_MS);

    }

    /**
     * Runs on each MSG_LOAD_NEWER; with no messages there is no id to query from, so it only
     * reschedules until messages exist.
     */
    public final void loadNewerMessages() {
        List<EMMessage> old = messageAdapter.getData();
        if (old == null || old.isEmpty()) {
            logInfo("old.isEmpty()");
            schedulePoll();
            return;
        }
        // The last item has the highest dialog_id, so it marks where newer messages begin.
        long latestId = old.get(old.size() - 1).dialog_id;
        ApiClient.getRoleChatMessages(chatId, latestId, new ApiCallback.ResultCallback<BaseResultBean<List<EMMessage>>>(currentActivity) {

            @Override
            public void onResult(BaseResultBean<List<EMMessage>> result) {
                if (result.isSuccess()) {
                    // pulled is false, so a poll scrolls to the bottom only when exactly one
                    // message arrives.
                    appendNewMessages(result.data, false);
                } else {
                    handleResult(result);
                }
                schedulePoll();
            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);
                schedulePoll();
            }
        });
    }

    /**
     * 拉取新消息
     */
    public final void pollNewMessages() {
        // Runs once after a send and does not reschedule; it passes pulled true, so any result
        // scrolls to the bottom.
        List<EMMessage> old = messageAdapter.getData();
        if (old == null || old.isEmpty()) {
            logInfo("old.isEmpty()");
            return;
        }
        long latestId = old.get(old.size() - 1).dialog_id;
        ApiClient.getRoleChatMessages(chatId, latestId, new ApiCallback.ResultCallback<BaseResultBean<List<EMMessage>>>(currentActivity) {

            @Override
            public void onResult(BaseResultBean<List<EMMessage>> result) {
                if (result.isSuccess()) {
                    appendNewMessages(result.data, true);
                } else {
                    handleResult(result);
                }
            }
        });
    }

    /**
     * 添加新的聊天（消息）
     */
    public synchronized void appendNewMessages(
            List<EMMessage> newMessages, boolean pulled) {
        if (newMessages == null || newMessages.size() <= 0) {
            return;
        }
        sortMessages(newMessages);
        List<EMMessage> old = messageAdapter.getData();
        for (EMMessage message : newMessages) {
            // The check scans the same list that is being appended to, so a repeated id within one
            // batch, such as 7 and 7, is added only once.
            if (!containsMessage(message)) {
                old.add(message);
            }
        }
        refreshMessages(old, newMessages.size() == 1 || pulled);
    }

    /**
     * 检测消息是否已经存在(重复的消息)
     */
    public boolean containsMessage(EMMessage m) {
        // A linear scan, so appending k messages to n loaded ones costs about k × n comparisons.
        List<EMMessage> all = messageAdapter.getData();
        for (EMMessage n : all) {
            if (n.dialog_id == m.dialog_id) {
                return true;
            }
        }
        return false;
    }

    /**
     * 在顶部插入旧消息
     */
    public final void prependMessages(List<EMMessage> olderMessages) {
        if (olderMessages != null && !olderMessages.isEmpty()) {
            int olderCount = olderMessages.size();
            // The older page becomes the combined list, with the already-loaded messages after it,
            // and is passed to the adapter.
            olderMessages.addAll(messageAdapter.getData());
            refreshMessages(olderMessages, false);
            // After addAll the list holds both pages, so this index is the last of the older
            // messages. For example, 20 older plus 30 loaded gives 50 items and scrolls to index 19.
            scrollToPosition(olderCount - 1);
        }
    }

    /**
     * 排序消息
     *
     * @param msgList 根据消息 id 先后排序
     */
    public void sortMessages(List<EMMessage> msgList) {
        // Sorts in ascending order using the id difference cast to int; for ids 5 and 9 the
        // comparator returns -4, so 5 comes first.
        Collections.sort(msgList, (m1, m2) -> (int) (m1.dialog_id - m2.dialog_id));
    }

    public final void refreshMessages(List<EMMessage> msgList, boolean autoScrollBottom) {
        messageAdapter.setList(msgList);
        if (autoScrollBottom) {
            // An empty list gives -1, which scrollToBottom clamps to 0.
            scrollToBottom(msgList.size() - 1);
        }
    }

    public void refreshAllMessages() {
        refreshMessages(messages, true);
    }

    // 滚动到尾部
    public final void scrollToBottom(int last) {
        if (last < 0) {
            last = 0;
        }
        // Offset 0 aligns the chosen item with the top edge of the list.
        layoutManager.scrollToPositionWithOffset(last, 0);
    }

    // 滚动到某一行
    public final void scrollToPosition(int pos) {
        if (pos < 0) {
            pos = 0;
        }
        layoutManager.scrollToPositionWithOffset(pos, 0);
    }

    /**
     * 2秒后恢复
     */
    public void scheduleTitleReset() {
        if (null == handler) {
            handler = new ActivityHandler(this, this);
        }
        // Each call queues its own reset, so two quick sends give two resets, the first two
        // seconds after the first send.
        handler.sendEmptyMessageDelayed(MSG_RESET_TITLE, TITLE_RESET_DELAY_MS);
    }

    @Override
    public void hideRefreshing() {
        // Only changes the spinner when its state differs, so repeated calls leave it as it is.
        if (binding != null && binding.swipeRefresh != null) {
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public void showRefreshing() {
        if (binding != null && binding.swipeRefresh != null) {
            if (!binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(true);
            }
        }
    }

    @Override
    public void onMoonEvent(MessageEvent event) {
        super.onMoonEvent(event);
        if (null == event) {
            return;
        }
        // Events of business type 17 carry a background setting as JSON in message; it is applied,
        // and the partner avatar is reloaded.
        if (event.businessType == 17) {
            bgSetting = GsonUtil.fromJson(event.message, RpgChatSetBg.class);
            bgImageUrl = bgSetting.image_url;
            updateBackground(true);
        }
    }

    public void updateBackground(boolean loadChatBgImageUrl) {
        // One flag drives the adapter's edit mode, the disclaimer's selected state and the
        // visibility and image of the background view.
        boolean show = !TextUtils.isEmpty(bgImageUrl);
        if (messageAdapter != null) {
            messageAdapter.setEditMode(show);
        }
        binding.tvDisclaimer.setSelected(show);
        if (show) {
            binding.imvRpgBg.setVisibility(View.VISIBLE);
        } else {
            binding.imvRpgBg.setVisibility(View.GONE);
        }
        if (show) {
            ImageLoader2.loadUrlImage(this, bgImageUrl, binding.imvRpgBg);
        }
        if (loadChatBgImageUrl) {
            // On success, the last role's image becomes the receiver avatar; on failure nothing
            // changes.
            UserActions.loadLastRole(currentActivity, new ResultCallback<RoleRoleAll.RoleListDTO>() {
                @Override
                public void onFailure(Object exception) {

                }

                @Override
                public void onSuccess(RoleRoleAll.RoleListDTO data) {
                    messageAdapter.setReceiverAvatarUrl(data.image_url);
                    // Redraws every row so bubbles already shown pick up the new avatar.
                    messageAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * 设置背景
     */
    public void openBackgroundSetting() {
        // With a known setting, the settings screen opens with chatId under "intent_extra_data";
        // otherwise a dialog offers the dress-up store.
        if (null != bgSetting) {
            Bundle args = new Bundle();
            args.putLong("intent_extra_data", chatId);
            NavigationHelper.startActivityPlain(currentActivity, RpgChatSetBgActivity.class, args);
        } else {
            View.OnClickListener okCallback = view -> {
                // Marks the screen so onResume reloads the background setting after the user
                // returns from the store.
                idle = true;
                // 打开商店页面
                NavigationHelper.openRpgDressUp(currentActivity, chatId);
            };
            DialogFactory.showTwoButtonDialog(currentActivity, getString(R.string.str_rc_dress_d), null,
                    currentActivity.getString(R.string.str_rc_dress_cancel),
                    getString(R.string.str_rc_dress_buy), null,
                    okCallback, false);
        }
    }

    /**
     * 反馈回复
     */
    public void sendFeedback(long dialogId, String feedback) {
        // dialogId names the rated message; feedback is the "LIKE" or "NOT_LIKE" string from the
        // popup.
        ApiClient.sendRoleChatNote(chatId, dialogId, feedback, new ApiCallback.ResultCallback<BaseResultBean>(currentActivity) {
            @Override
            public void onResult(BaseResultBean result) {
                if (result.isSuccess()) {
                    toast(R.string.str_rc_feedback_s);
                } else {
                    handleResult(result);
                }
            }
        });
    }

    /**
     * 加载对话背景设置
     */
    public void loadBackgroundSetting() {
        ApiClient.getChatBackground(chatId, new ApiCallback.ResultCallback<BaseResultBean<RpgChatSetBg>>(currentActivity) {
            @Override
            public void onResult(BaseResultBean<RpgChatSetBg> result) {
                if (result.isSuccess()) {
                    // A successful result replaces bgSetting even when it is null, but bgImageUrl
                    // changes only when data is present, so the previous image stays in that case.
                    bgSetting = result.data;
                    if (bgSetting != null) {
                        bgImageUrl = bgSetting.image_url;
                    }
                    // Passes false, so loading the background does not reload the partner avatar.
                    updateBackground(false);
                } else {
                    handleResult(result);
                }
            }
        });
    }

    /**
     * 加载标签
     */
    public void loadTags() {
        ApiClient.getRoleTravelDestinations(chatId, new ApiCallback.ResultCallback<BaseResultBean<List<String>>>(currentActivity) {
            @Override
            public void onResult(BaseResultBean<List<String>> result) {
                if (result.isSuccess()) {
                    // The tag row is shown only when there is at least one tag, and is hidden on
                    // an empty or null list.
                    if (result.data != null && result.data.size() > 0) {
                        binding.recListTag.setVisibility(View.VISIBLE);
                        tagsAdapter.setList(result.data);
                    } else {
                        binding.recListTag.setVisibility(View.GONE);
                    }
                } else {
                    handleResult(result);
                }
            }
        });
    }

    /**
     * 发送消息
     */
    public void sendMessage(String message, boolean saveDb) {
        logInfo("---发送消息 api----" + message);
        // saveDb goes to the server and also decides whether the returned message is added
        // locally.
        ApiClient.sendRoleChat(chatId, message, saveDb, new ApiCallback.ResultCallback<BaseResultBean<EMMessage>>(currentActivity) {

            @Override
            public void onResult(BaseResultBean<EMMessage> result) {
                if (result.isSuccess()) {
                    if (result.data != null && saveDb) {
                        // Skips the returned message if a poll has already added the same
                        // dialog_id.
                        if (!containsMessage(result.data)) {
                            List<EMMessage> chatMessagesTemp = messageAdapter.getData();
                            chatMessagesTemp.add(result.data);
                            refreshMessages(chatMessagesTemp, true);
                        }
                    }
                    // After 500 ms, fetches newer messages once and shows the typing title; the
                    // swipe-refresh view only provides the delay.
                    binding.swipeRefresh.postDelayed(() -> {
                        showTyping();
                    }, 500);
                } else if (result.code == 1002) {
                    DialogFactory.showSingleIconDialog(currentActivity, getString(R.string.str_chat_limit_warn),
                            R.drawable.ic_download_and_install, view -> openDownloadPage(view));

                } else {
                    handleResult(result);
                }
            }

            private void showTyping() {
                pollNewMessages();
                RpgChatActivity.this.setTitle(R.string.str_rc_other_is_typing);
                // 2秒后恢复
                scheduleTitleReset();
            }

            private void openDownloadPage(View view) {
                NavigationHelper.openInBrowser(currentActivity, "https://downloads.example/app/download/android-latest.apk");
            }
        });

    }

    /**
     * 举报
     */
    public void reportChat() {
        // Reporting only shows a toast; nothing is sent to the server.
        toast(R.string.str_dd_report_t);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imv_3_dot) {//更多
            View popLay = LayoutInflater.from(currentActivity).inflate(R.layout.lay_chat_3dot_pop, null, false);
            PopupWindow window = new PopupWindow(popLay, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(null);
            window.setOutsideTouchable(true);
            window.setClippingEnabled(false);
            window.setFocusable(true);
            // measure(0, 0) passes unspecified size specs, so the popup's natural size is known
            // before it is shown.
            popLay.measure(0, 0);
            // Shifts the popup left by its own width, then right by 33 dp, and up by a fifth of
            // its height; with width 300 px, height 200 px and 33 dp = 99 px, the offsets are -201
            // and -40.
            int xOff = -popLay.getMeasuredWidth();
            int yOff = -popLay.getMeasuredHeight();
            window.showAsDropDown(view,
                    xOff + DisplayUtils.dpToPx(currentActivity, 33f),
                    yOff / 5);
            popLay.findViewById(R.id.tv_report).setOnClickListener(v -> onReportClicked(window, v));
            popLay.findViewById(R.id.tv_set_bg).setOnClickListener(v -> onSetBgClicked(window, v));
        }
    }

    /**
     * @param anchorView 锚点控件
     */
    public void showFeedbackPopup(View anchorView, EMMessage message) {
        // Only messages not marked human get the feedback popup; a long press on the user's own
        // message does nothing.
        if (!message.human) {
            View feedbackPopupLay = LayoutInflater.from(currentActivity).inflate(R.layout.lay_chat_dialog_feedback_pop, null, false);
            PopupWindow window = new PopupWindow(feedbackPopupLay, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(null);
            window.setOutsideTouchable(true);
            window.setClippingEnabled(false);
            window.setFocusable(true);
            feedbackPopupLay.measure(0, 0);
            int yOff = -feedbackPopupLay.getMeasuredHeight();
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            // Places the popup's top its full height above the anchor's top on screen; an anchor
            // at y 900 with a 150 px popup puts it at y 750.
            window.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0], location[1] + yOff);
            //点赞
            feedbackPopupLay.findViewById(R.id.tv_like).setOnClickListener(v -> onLikeClicked(message, window, v));
            //差评
            feedbackPopupLay.findViewById(R.id.tv_not_like).setOnClickListener(v -> onNotLikeClicked(message, window, v));
        }
    }

    private void onSetBgClicked(PopupWindow window, View v) {
        // Dismisses the menu before the settings screen or purchase dialog opens.
        window.dismiss();
        openBackgroundSetting();
    }

    private void onReportClicked(PopupWindow window, View v) {
        reportChat();
        window.dismiss();
    }

    private void onLikeClicked(EMMessage message, PopupWindow window, View v) {
        // The rating is sent with the pressed message's dialog_id, and the popup closes without
        // waiting for the response.
        sendFeedback(message.dialog_id, "LIKE");
        window.dismiss();
    }

    private void onNotLikeClicked(EMMessage message, PopupWindow window, View v) {
        sendFeedback(message.dialog_id, "NOT_LIKE");
        window.dismiss();
    }
}
