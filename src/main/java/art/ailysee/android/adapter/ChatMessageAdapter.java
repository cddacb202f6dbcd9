/*
 * Shows a chat conversation as a multi-type list: view type 0 rows use the sent-message layout
 * with the sender avatar, and type 1 rows use the received layout with the receiver avatar. Each
 * bind decides whether the row's timestamp shows by comparing its message time with the previous
 * item in the adapter data, so the data order must match display order. Avatar URLs and edit mode
 * are shared fields, and setEditMode rebinds every row so timestamps pick up the new selected
 * state.
 */
package art.ailysee.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import art.ailysee.android.R;
import art.ailysee.android.bean.chat.EMMessage;
import art.ailysee.android.widget.NiceImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.ref.WeakReference;

import app.util.DateUtils;
import app.util.ImageLoader2;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * @describe：聊天訊息Adapter
 */
public class ChatMessageAdapter extends BaseMultiItemQuickAdapter<EMMessage, BaseViewHolder> implements LoadMoreModule {

    // 自己頭像URL
    public String senderAvatarUrl;
    // 對方頭像URL
    public String receiverAvatarUrl;
    // 編輯模式
    public boolean editMode;

    /**
     * Maps item type 0 to the sent layout and 1 to the received layout; the type each EMMessage
     * reports picks its row.
     */
    public ChatMessageAdapter() {
        super();
        //自己發出的訊息
        addItemType(0, R.layout.ease_row_sent_message);
        addItemType(1, R.layout.ease_row_received_message);
    }

    @Override
    public void convert(BaseViewHolder holder, EMMessage item) {
        int itemViewType = holder.getItemViewType();

        // 日期時間
        TextView timestamp = holder.getView(R.id.timestamp);
        // The item's index in getData drives the timestamp rule, and the first message always
        // shows its time.
        int position = getItemPosition(item);
        if (position == 0) {//很顯然第一項需要顯示時間
            //更新時間戳
            timestamp.setSelected(!editMode);
            timestamp.setText(DateUtils.formatDisplayTime(getContext(), item.msg_time));
            timestamp.setVisibility(View.VISIBLE);
        } else {//若不是第一條目, 比較此項與上一項時間戳, 相隔較遠時才顯示.
            // Later rows hide the time when DateUtils.isWithinFiveMinutes returns true for this
            // message and the previous one; a null previous entry forces the time to show.
            // Example: row 4 hides its timestamp only if the check on the msg_time values of items
            // 4 and 3 returns true.
            EMMessage prevMessage = getData().get(position - 1);
            if (prevMessage != null && DateUtils.isWithinFiveMinutes(item.msg_time, prevMessage.msg_time)) {
                //更新時間戳
                timestamp.setVisibility(View.GONE);
            } else {
                //更新時間戳
                timestamp.setSelected(!editMode);
                timestamp.setText(DateUtils.formatDisplayTime(getContext(), item.msg_time));
                timestamp.setVisibility(View.VISIBLE);
            }
        }

        //圖片
        WeakReference<NiceImageView> imageNiceImageViewWeakReference = new WeakReference<>((NiceImageView) holder.getView(R.id.iv_userhead));
        ImageView ivHead = imageNiceImageViewWeakReference.get();
        if (ivHead != null) {
            // View type 0 takes senderAvatarUrl and any other type takes receiverAvatarUrl; both
            // stay null until a setter runs.
            ImageLoader2.load(getContext(), itemViewType == 0 ? senderAvatarUrl : receiverAvatarUrl, ivHead);
        }

        //文字內容
        holder.setText(R.id.tv_chatcontent, item.content);
    }

    /**
     * Takes the receiver URL first and the sender URL second, the reverse of the field order.
     */
    public void setAvatarUrls(String receiverAvatarUrl, String senderAvatarUrl) {
        this.receiverAvatarUrl = receiverAvatarUrl;
        this.senderAvatarUrl = senderAvatarUrl;
    }

    public void setReceiverAvatarUrl(String receiverAvatarUrl) {
        this.receiverAvatarUrl = receiverAvatarUrl;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;

        // Rebinds all rows so each visible timestamp's selected state becomes the inverse of the
        // new edit mode.
        notifyDataSetChanged();
    }

}
