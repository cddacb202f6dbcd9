/*
 * Deletes AI creations on the server, one at a time or as a batch, and reports back through
 * SimpleCallback. A batch shares one ResultCountBean across a CountingListener per item. Each
 * item's outcome goes through updateResultCounts, which bumps the count and, once the batch is
 * decided, calls a SuccessForwarder or ErrorForwarder; that forwarder re-reads the counts in
 * checkResultCounts and notifies the caller's listener. Both count methods are synchronized on the
 * class, so increments from separate responses don't interleave, and the nested check runs while
 * the same thread still holds that lock.
 */
package app.util;

import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.other.ResultCountBean;
import art.ailysee.android.bean.result.AiCreation;
import art.ailysee.android.ui.base.BaseActivity;

import api2.ApiCallback;
import api2.ApiClient;
import callback.SimpleCallback;

import java.util.List;

// ai创作 操作的helper
public class AiCreationHelper {

    /**
     * A null creation reports onFailure(null) at once without a request. On server success the same
     * object, marked isDelete, goes to onSuccess; every failure reports onFailure(null) with no
     * detail.
     */
    public static void deleteCreation(BaseActivity baseActivity, AiCreation aiCreation, SimpleCallback simpleCallback) {
        if (aiCreation == null) {
            if (simpleCallback != null) {
                simpleCallback.onFailure(null);
            }
            return;
        }
        // Only the id is sent, and on success the same object is changed rather than replaced.
        ApiClient.deleteCreation(aiCreation.id, new ApiCallback.ResultCallback<BaseResultBean>(baseActivity) {
            @Override
            public void onResult(BaseResultBean result) {
                if (result.isSuccess()) {
                    // The flag is set before onSuccess, so in a batch the list given to the final
                    // listener shows which items were deleted, even when the batch as a whole
                    // reports failure.
                    aiCreation.isDelete = true;
                    if (simpleCallback != null) {
                        simpleCallback.onSuccess(aiCreation);
                    }
                } else {
                    if (simpleCallback != null) {
                        simpleCallback.onFailure(null);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (simpleCallback != null) {
                    simpleCallback.onFailure(null);
                }
            }
        });
    }

    public static void deleteCreations(BaseActivity baseActivity, List<AiCreation> resultList, SimpleCallback listener) {
        // A null or empty list succeeds at once with the list as given, possibly null, and no
        // request is sent.
        if (resultList == null || resultList.size() == 0) {
            if (listener != null) {
                listener.onSuccess(resultList);
            }
            return;
        }
        int size = resultList.size();
        // Each batch gets its own counter sized to the list, so outcomes of separate batches never
        // mix.
        ResultCountBean resultCountBean = new ResultCountBean(size);

        for (int i = 0; i < size; i++) {
            AiCreation varBean = resultList.get(i);
            // A null element fails synchronously inside this loop, so its error is counted before
            // later requests are even sent.
            deleteCreation(baseActivity, varBean, new CountingListener(resultCountBean, resultList, listener));
        }
    }

    /**
     * 更新统计，并判断 删除的 回调
     */
    public synchronized static void updateResultCounts(ResultCountBean resultCountBean, boolean isSuccess, List<AiCreation> resultList, SimpleCallback returnListener) {
        // Logged before the increment; the matching line after it shows the new counts.
        LogUtils.logMessage(AiCreationHelper.class.getName(), "initResultCountBean--0- " + " resultCountBean.onSuccessCount = " + resultCountBean.onSuccessCount + "   resultCountBean.onErrorCount = " + resultCountBean.onErrorCount + "   resultCountBean.allCount = " + resultCountBean.allCount);
        if (isSuccess) {
            resultCountBean.onSuccessCount++;
        } else {
            resultCountBean.onErrorCount++;
        }
        LogUtils.logMessage(AiCreationHelper.class.getName(), "initResultCountBean--0- " + " resultCountBean.onSuccessCount = " + resultCountBean.onSuccessCount + "   resultCountBean.onErrorCount = " + resultCountBean.onErrorCount + "   resultCountBean.allCount = " + resultCountBean.allCount);
        // Success is tested first: the listener gets onSuccess only if every item succeeded, else
        // onFailure once successes plus errors reach allCount. Counts past allCount match neither
        // test.
        if (resultCountBean.onSuccessCount == resultCountBean.allCount) {
            if (returnListener != null) {
                returnListener.onSuccess(resultList);
            } else {
                LogUtils.logMessage(AiCreationHelper.class.getName(), "returnListener == null");
            }
        } else if ((resultCountBean.onSuccessCount + resultCountBean.onErrorCount) == resultCountBean.allCount) {
            if (returnListener != null) {
                returnListener.onFailure(resultList);
            }
        }
    }

    /**
     * Runs the same two tests without changing any count. The forwarders call it while
     * updateResultCounts still holds the class lock, which Java lets the same thread take again,
     * so it sees the counts that just settled the batch.
     */
    public synchronized static void checkResultCounts(ResultCountBean resultCountBean, List<AiCreation> resultList, SimpleCallback returnListener) {
        LogUtils.logMessage(AiCreationHelper.class.getName(), "initResultCountBean--0- " + " resultCountBean.onSuccessCount = " + resultCountBean.onSuccessCount + "   resultCountBean.onErrorCount = " + resultCountBean.onErrorCount + "   resultCountBean.allCount = " + resultCountBean.allCount);
        if (resultCountBean.onSuccessCount == resultCountBean.allCount) {
            if (returnListener != null) {
                returnListener.onSuccess(resultList);
            }
        } else if ((resultCountBean.onSuccessCount + resultCountBean.onErrorCount) == resultCountBean.allCount) {
            if (returnListener != null) {
                returnListener.onFailure(resultList);
            }
        }
    }

    /**
     * Forwards unchanged; the raw List lets CountingListener pass its untyped list.
     */
    public static void updateResultCountsAndNotify(ResultCountBean resultCountBean,boolean isSuccess,List list,SimpleCallback simpleCallback){

        updateResultCounts(resultCountBean,isSuccess,list,simpleCallback);

    }

    /**
     * Forwards unchanged to checkResultCounts; both forwarders enter here.
     */
    public static void checkResultCountsAndNotify(ResultCountBean resultCountBean,List list,SimpleCallback simpleCallback){
        checkResultCounts(resultCountBean, list, simpleCallback);


    }

}
