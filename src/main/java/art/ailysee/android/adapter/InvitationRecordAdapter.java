/*
 * Binds invitation records showing invitee, reward, source and a date-only time. Pagination comes
 * from LoadMoreModule. hideSource is adapter-wide and removes the source column while shifting the
 * reward text.
 */
package art.ailysee.android.adapter;

import android.text.TextUtils;
import android.widget.RelativeLayout;

import app.util.DateUtils;
import app.util.DisplayUtils;

import art.ailysee.android.R;
import art.ailysee.android.bean.result.InvitationRecord;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class InvitationRecordAdapter extends BaseQuickAdapter<InvitationRecord, BaseViewHolder> implements LoadMoreModule {

    public boolean hideSource;

    public InvitationRecordAdapter(){
        super(R.layout.adapter_invitation_record_item);
    }

    public void setHideSource(boolean hideSource) {
        this.hideSource = hideSource;
    }

    @Override
    public void convert(BaseViewHolder helper, InvitationRecord item) {
        if(item != null){
            helper.setText(R.id.tv_invitee, item.mobile);
            helper.setText(R.id.tv_reward, item.reward);
            helper.setText(R.id.tv_source, item.message);
            // When the source is hidden, the reward gets a 30dp left margin. When it is shown, the
            // margin from the layout is left untouched.
            helper.setGone(R.id.tv_source, hideSource);
            if(hideSource){
                ((RelativeLayout.LayoutParams)helper.getView(R.id.tv_reward)
                        .getLayoutParams())
                        .leftMargin = DisplayUtils.dpToPx(getContext(), 30.0F);
            }
            // Reformats a timestamp such as 2020-01-02T03:04:05 to 2020-01-02. An empty time shows
            // an empty string instead of being parsed.
            helper.setText(R.id.tv_time,
                    TextUtils.isEmpty(item.time) ? "" : DateUtils.convertDateFormat(item.time, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"));

        }
    }
}
