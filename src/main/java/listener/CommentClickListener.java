package listener;

import art.ailysee.android.bean.result.RpgCircleBean;

/**
 * A tapped comment of a moment. position is the moment's position in the adapter.
 */
public interface CommentClickListener {
    void onCommentClick(RpgCircleBean.MomentListDTO moment, RpgCircleBean.MomentListDTO.CommentListDTO comment, int position);
}
