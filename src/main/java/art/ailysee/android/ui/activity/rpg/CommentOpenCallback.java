/*
 * Reopens the comment-reply dialog on RpgCircleActivity once the moment list popup reports
 * success. It uses the moment and list position captured at construction, not the item passed to
 * onSuccess. Failures are ignored.
 */
package art.ailysee.android.ui.activity.rpg;

import art.ailysee.android.bean.result.RpgCircleBean;

import callback.ResultCallback;

public class CommentOpenCallback implements ResultCallback<RpgCircleBean.MomentListDTO> {
    private final RpgCircleActivity activity;
    private final RpgCircleBean.MomentListDTO moment;
    private final int position;

    public CommentOpenCallback(RpgCircleActivity activity, RpgCircleBean.MomentListDTO moment, int position) {
        this.activity = activity;
        this.moment = moment;
        this.position = position;
    }

    @Override
    public void onFailure(Object o) {

    }

    @Override
    public void onSuccess(RpgCircleBean.MomentListDTO item) {
        // The delivered item is ignored; the moment and position fixed when the popup was opened
        // are used, and no comment is targeted, so the reply goes to the moment itself.
        activity.openComment(moment, null, position);
    }
}
