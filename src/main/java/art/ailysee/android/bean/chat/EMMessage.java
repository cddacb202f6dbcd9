/*
 * One chat message, sent either by the user or by the AI, shown as a row in a multi-type list.
 */
package art.ailysee.android.bean.chat;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class EMMessage implements MultiItemEntity {
    /**
     * 话题id
     */
    public long dialog_id;
    /**
     * 人类发送的消息时间（如果是人工智能发送的，该时间为空）
     */
    public String msg_time;
    public String content;
    public boolean human;


    public EMMessage(String content, boolean human) {
        this.content = content;
        this.human = human;
    }

    public long getDialog_id() {
        return dialog_id;
    }

    @Override
    public int getItemType() {
        // View type for the list adapter: 0 for a user message, 1 for an AI reply.
        return human ? 0 : 1;
    }

}
