/*
 * When a popup reports success, opens the comment reply dialog on the activity for the moment and
 * list position captured at construction, with no target comment. Failures are ignored.
 */
package art.ailysee.android.ui.activity.rpg;

import art.ailysee.android.bean.result.RpgCircleBean;

import callback.ResultCallback;

class MomentCallback implements ResultCallback<RpgCircleBean.MomentListDTO> {
        final RpgCircleDetailActivity activity;
        final RpgCircleBean.MomentListDTO moment;
        final int position;

        public MomentCallback(RpgCircleDetailActivity activity, RpgCircleBean.MomentListDTO moment, int position) {
            this.activity = activity;
            this.moment = moment;
            this.position = position;
        }

        @Override
        public void onFailure(Object data) {

        }

        @Override
        public void onSuccess(RpgCircleBean.MomentListDTO result) {
            activity.postComment(moment, null, position);
        }
    }
