/*
 * Wraps each backend request in a static method that gathers its arguments, sometimes into a
 * HashMap body with snake_case keys, fetches the service through RetrofitClient and subscribes the
 * returned stream with the caller's ResultCallback. The RxJava chain runs the network work on
 * Schedulers.io() and delivers results and errors on the Android main thread, whichever thread
 * made the call. No state is kept between calls, and every request calls
 * RetrofitClient.getInstance() before RetrofitClient.getApiService(). Several methods pick one of
 * two endpoints from a boolean or an empty-string test, several drop optional body keys when they
 * are zero or empty, and one sends nothing for a null argument.
 */
package api2;

import android.content.Context;
import android.text.TextUtils;

import api2.ApiCallback.ResultCallback;
import util.WindowStyleHelper;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.chat.EMMessage;
import art.ailysee.android.bean.other.CreationTaskAdd;
import art.ailysee.android.bean.other.DouYinShareInfo;
import art.ailysee.android.bean.other.PayType;
import art.ailysee.android.bean.other.SquarePublish;
import art.ailysee.android.bean.result.AiCreation;
import art.ailysee.android.bean.result.BannerImageBean;
import art.ailysee.android.bean.result.CardListBean;
import art.ailysee.android.bean.result.CommentBean;
import art.ailysee.android.bean.result.CommentDataBean;
import art.ailysee.android.bean.result.CreationDetail;
import art.ailysee.android.bean.result.CreationTaskAddResult;
import art.ailysee.android.bean.result.CreationTaskResult;
import art.ailysee.android.bean.result.DestinationList;
import art.ailysee.android.bean.result.DrawCityDataBean;
import art.ailysee.android.bean.result.FollowAndFans;
import art.ailysee.android.bean.result.HatchInfo;
import art.ailysee.android.bean.result.IllustratedHandbookBean;
import art.ailysee.android.bean.result.InvitationRecord;
import art.ailysee.android.bean.result.ListPendingTask;
import art.ailysee.android.bean.result.LoginDataBean;
import art.ailysee.android.bean.result.ModelList;
import art.ailysee.android.bean.result.MomentListNotification;
import art.ailysee.android.bean.result.PayInit;
import art.ailysee.android.bean.result.PayInitWx;
import art.ailysee.android.bean.result.QqGroup;
import art.ailysee.android.bean.result.RecommendUser;
import art.ailysee.android.bean.result.RemainingTimes;
import art.ailysee.android.bean.result.ResultOrder;
import art.ailysee.android.bean.result.RoleAlbumList;
import art.ailysee.android.bean.result.RoleCheckInInfo;
import art.ailysee.android.bean.result.RoleCurrentStage;
import art.ailysee.android.bean.result.RoleDrawListPackStore;
import art.ailysee.android.bean.result.RoleHatchTime;
import art.ailysee.android.bean.result.RoleMomentCommentResult;
import art.ailysee.android.bean.result.RoleMomentSettings;
import art.ailysee.android.bean.result.RoleNotice;
import art.ailysee.android.bean.result.RolePersonal;
import art.ailysee.android.bean.result.RoleRoleAll;
import art.ailysee.android.bean.result.RoleRoleStatus;
import art.ailysee.android.bean.result.RoleSoulMine;
import art.ailysee.android.bean.result.RoleSquareListItem;
import art.ailysee.android.bean.result.RoleTravelLastResultList;
import art.ailysee.android.bean.result.RoleTravelResult;
import art.ailysee.android.bean.result.RpgChatSetBg;
import art.ailysee.android.bean.result.RpgCircleBean;
import art.ailysee.android.bean.result.RpgCircleDetailBean;
import art.ailysee.android.bean.result.RpgDressUp;
import art.ailysee.android.bean.result.RpgFriends;
import art.ailysee.android.bean.result.RpgMapCityBean;
import art.ailysee.android.bean.result.ShareMpUrlLinkGenerate;
import art.ailysee.android.bean.result.UpdateCheckerBean;
import art.ailysee.android.bean.result.UserInfoAll;
import art.ailysee.android.bean.result.UserInvitationCode;
import art.ailysee.android.bean.result.UserMeVip;
import art.ailysee.android.bean.result.UserProfile;
import art.ailysee.android.bean.result.UserShareCountDaily;
import art.ailysee.android.bean.result.VipCommodityList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has no fields and is used only through its static methods. Nothing is returned to the caller, so
 * the ResultCallback is the only channel for results, failures and whatever the subscription hands
 * to an observer. New requests should copy the same four steps used throughout: getInstance,
 * getApiService, subscribeOn io, observeOn main thread.
 */
public class ApiClient {
  
    /**
     * Forwards roleId, pageNumber and pageSize unchanged. Unlike getCommentDataList, a pageSize of
     * 0 is not replaced here.
     */
    public static void getRoleAlbumList(long roleId, int pageNumber, int pageSize, ResultCallback<BaseResultBean<RoleAlbumList>> callback) {
        // getInstance is called only for its effect and its return value is dropped. The service
        // is then read statically on the next line, and every method here keeps this order.
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getRoleAlbumList(roleId, pageNumber, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * The SquarePublish object is handed to publishSquarePost as it is, so its fields make up the
     * request. A null argument is passed on without a check.
     */
    public static void publishToSquare(SquarePublish squarePublish, ResultCallback<BaseResultBean> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().publishSquarePost(squarePublish)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes roleId and cardId, in that order, to the service's addToBlacklist call. The callback
     * receives only the untyped BaseResultBean envelope.
     */
    public static void bindRoleItem(long roleId, long cardId, ResultCallback<BaseResultBean> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().addToBlacklist(roleId, cardId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Sends roleId as the only argument, through the service's reportSquarePost call.
     */
    public static void deleteRole(long roleId, ResultCallback<BaseResultBean> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().reportSquarePost(roleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes roleId and targetRoleId, in that order, to isBlacklisted. The Boolean answer arrives
     * wrapped in BaseResultBean.
     */
    public static void checkRoleFollowed(long roleId, long targetRoleId, ResultCallback<BaseResultBean<Boolean>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().isBlacklisted(roleId, targetRoleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Builds a two-key body in which the caller chooses the image_type value. uploadJpgImage and
     * uploadBackgroundImage fix that value to JPG instead. The callback payload is a String.
     */
    public static void uploadImage(String imageBase64, String imageType, ResultCallback<BaseResultBean<String>> callback) {
        Map<String, Object> param = new HashMap<>();
        // Both keys are always put, so a null image or type is sent as a null value rather than
        // left out.
        param.put("image", imageBase64);
        param.put("image_type", imageType);
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().uploadSquareImage(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes roleId and unlinkRoleId, in that order, to the service's removeFromBlacklist call.
     */
    public static void unlinkRolePair(long roleId, long unlinkRoleId, ResultCallback<BaseResultBean> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().removeFromBlacklist(roleId, unlinkRoleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes roleId and the int hatchSetType unchanged to changeDialogBackground. No range check
     * is made on the int.
     */
    public static void setRoleHatchState(long roleId, int hatchSetType, ResultCallback<BaseResultBean> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().changeDialogBackground(roleId, hatchSetType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Takes no arguments apart from the callback and calls getCurrentStage.
     */
    public static void getRoleCurrentStage(ResultCallback<BaseResultBean<RoleCurrentStage>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getCurrentStage()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes position to getDressList as the raw string, including null or empty values. The reply
     * is a list of RpgDressUp.
     */
    public static void getRoleDressUps(long roleId, String position, ResultCallback<BaseResultBean<List<RpgDressUp>>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getDressList(roleId, position)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Reads a single RpgChatSetBg for roleId through getCurrentDialogBackground.
     */
    public static void getChatBackground(long roleId, ResultCallback<BaseResultBean<RpgChatSetBg>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getCurrentDialogBackground(roleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes roleId and statusType to the service's takeOffDress call.
     */
    public static void updateRoleStatus(long roleId, int statusType, ResultCallback<BaseResultBean> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().takeOffDress(roleId, statusType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Returns the full list from getDialogBackgrounds for roleId. getRoleChatBackgrounds has the
     * same payload type but calls getUnreadDialogBackgrounds.
     */
    public static void getChatBackgroundList(long roleId, ResultCallback<BaseResultBean<List<RpgChatSetBg>>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getDialogBackgrounds(roleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes roleId, the count and a channel string to payForDress. The callback receives a
     * PayInit.
     */
    public static void createRolePayOrder(long roleId, int cardCount, PayType payType, ResultCallback<BaseResultBean<PayInit>> callback) {
        RetrofitClient.getInstance();
        // A null payType is sent as an empty channel string rather than null, so the request is
        // still made. For example, createRolePayOrder(5, 2, null, cb) sends 5, 2 and "".
        RetrofitClient.getApiService().payForDress(roleId, cardCount, payType != null ? payType.channel : "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Same argument and payload type as getChatBackgroundList, but the list comes from
     * getUnreadDialogBackgrounds.
     */
    public static void getRoleChatBackgrounds(long roleId, ResultCallback<BaseResultBean<List<RpgChatSetBg>>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getUnreadDialogBackgrounds(roleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes roleId and settingType to the service's putOnDress call.
     */
    public static void updateRoleSetting(long roleId, int settingType, ResultCallback<BaseResultBean> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().putOnDress(roleId, settingType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Posts a drawCard body whose three keys are always present, zeros included. For example,
     * drawRoleCards(3, 7, 10, cb) sends role_id 3, pack_id 7 and count 10. The reply is a
     * CardListBean.
     */
    public static void drawRoleCards(long roleId, long packId, int cardCount, ResultCallback<BaseResultBean<CardListBean>> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("role_id", roleId);
        param.put("pack_id", packId);
        param.put("count", cardCount);
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().drawCard(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Fetches a RoleTravelLastResultList for roleId through getLastTravelResult.
     */
    public static void getRoleTravelLast(long roleId, ResultCallback<BaseResultBean<RoleTravelLastResultList>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getLastTravelResult(roleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes cityId to getHeldDrawPacks. The reply is a DrawCityDataBean.
     */
    public static void getDrawCityData(long cityId, ResultCallback<BaseResultBean<DrawCityDataBean>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getHeldDrawPacks(cityId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes cityId to getEnabledDestinations. The reply is a DestinationList.
     */
    public static void getDestinationList(long cityId, ResultCallback<BaseResultBean<DestinationList>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getEnabledDestinations(cityId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes roleId and packCount to getDrawPackStore. The reply is a list of
     * RoleDrawListPackStore.
     */
    public static void getRoleDrawPackStore(long roleId, int packCount, ResultCallback<BaseResultBean<List<RoleDrawListPackStore>>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getDrawPackStore(roleId, packCount)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Posts a startTravel body with role_id, destination_id and count, all always present. The
     * reply is a RoleTravelResult.
     */
    public static void startRoleTravel(long roleId, int destinationId, int pairCount, ResultCallback<BaseResultBean<RoleTravelResult>> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("role_id", roleId);
        param.put("destination_id", destinationId);
        param.put("count", pairCount);
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().startTravel(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Mirrors createRolePayOrder with payForDraw in place of payForDress. It follows the same
     * rule: a null payType becomes the empty channel string.
     */
    public static void createTravelPayOrder(long roleId, int pairCount, PayType payType, ResultCallback<BaseResultBean<PayInit>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().payForDraw(roleId, pairCount, payType != null ? payType.channel : "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Picks the lookup key. TextUtils.isEmpty treats both null and "" as empty, so a caller
     * without wxsUid gets the lookup by roleId. With any non-empty wxsUid, roleId is ignored and
     * getRoleUserInfo is used instead.
     */
    public static void getUserInfoAll(String wxsUid, long roleId, ResultCallback<BaseResultBean<UserInfoAll>> callback) {
        if (TextUtils.isEmpty(wxsUid)) {
            RetrofitClient.getInstance();
            RetrofitClient.getApiService().getRoleUserInfoByRole(roleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
        } else {
            RetrofitClient.getInstance();
            RetrofitClient.getApiService().getRoleUserInfo(wxsUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
        }
    }
    
    /**
     * Follow and unfollow send an identical body and differ only in endpoint. taskUserId is sent
     * as follow_id and parentUserId as followed_id. Swapping the arguments reverses who follows
     * whom. isFollow is the state before the tap, as the callers pass it: true unfollows.
     */
    public static void setFollowState(long taskUserId, long parentUserId, boolean isFollow, ResultCallback<BaseResultBean> callback) {
        // The body is built once before the branch, so both endpoints see the same two keys. Zero
        // ids are sent as they are, never dropped.
        Map<String, Object> param = new HashMap<>();
        param.put("follow_id", taskUserId);
        param.put("followed_id", parentUserId);
        // The test is on the negated flag: false reaches followRole and true reaches unfollowRole.
        if (!isFollow) {
            RetrofitClient.getInstance();
            RetrofitClient.getApiService().followRole(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
        } else {
            RetrofitClient.getInstance();
            RetrofitClient.getApiService().unfollowRole(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
        }
    }
    
    /**
     * path is always put, even when null or empty. query is added only when non-empty, so
     * generateShareMpLink("pages/a", "", cb) sends a body with path alone. The reply is a
     * ShareMpUrlLinkGenerate.
     */
    public static void generateShareMpLink(String path, String query, ResultCallback<BaseResultBean<ShareMpUrlLinkGenerate>> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("path", path);
        if (!TextUtils.isEmpty(query)) {
            param.put("query", query);
        }
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().generateMpUrlLink(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Forwards the excluded id, the lastRoleId cursor, the page number and the page size unchanged
     * to getRoleFollowList. None of them gets a default when it is zero.
     */
    public static void getRpgFriends(long excludeRoleId, long lastRoleId, int page, int pageSize, ResultCallback<BaseResultBean<RpgFriends>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getRoleFollowList(excludeRoleId, lastRoleId, page, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Takes no arguments and calls getCopyrightRemainingTimes. The reply is a RemainingTimes.
     */
    public static void getRemainingTimes(ResultCallback<BaseResultBean<RemainingTimes>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getCopyrightRemainingTimes()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes roleId to getRecommendedRoleFriends. The payload type RpgFriends is the same as
     * getRpgFriends.
     */
    public static void getRpgFriendList(long roleId, ResultCallback<BaseResultBean<RpgFriends>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getRecommendedRoleFriends(roleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * The same followed_uid body goes to either the follow or the unfollow endpoint, chosen by the
     * flag: the state before the tap, as the callers pass it (true unfollows). A null uid is still
     * put into the body.
     */
    public static void setUserFollow(String uid, boolean followed, ResultCallback<BaseResultBean> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("followed_uid", uid);
        // The flag here is the state before the action, like setFollowState. In toggleCreationLike
        // it is the reverse: there true means like.
        if (!followed) {
            RetrofitClient.getInstance();
            RetrofitClient.getApiService().followUser(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
        } else {
            RetrofitClient.getInstance();
            RetrofitClient.getApiService().unfollowUser(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
        }
    }
    
    /**
     * Posts a chooseHatch body with step and choice. Both are ints and are always sent, zero
     * included.
     */
    public static void submitStep(int step, int choice, ResultCallback<BaseResultBean> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("step", step);
        param.put("choice", choice);
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().chooseHatch(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * When showFollow is true the call goes to getUserFollowing, otherwise to getUserFollowers.
     * Both paths send wxsUid, pageNumber and a fixed 10, so only the page number varies between
     * calls.
     */
    public static void getFollowAndFansList(boolean showFollow, String wxsUid, int pageNumber, ResultCallback<BaseResultBean<List<FollowAndFans>>> callback) {
        if (showFollow) {
            RetrofitClient.getInstance();
            RetrofitClient.getApiService().getUserFollowing(wxsUid, pageNumber, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
        } else {
            RetrofitClient.getInstance();
            RetrofitClient.getApiService().getUserFollowers(wxsUid, pageNumber, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
        }
    }
    
    /**
     * Takes no arguments and calls getHatchInfo. The reply is a HatchInfo.
     */
    public static void getHatchInfo(ResultCallback<BaseResultBean<HatchInfo>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getHatchInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes targetUserId to getUserProfile without checking it for null or empty.
     */
    public static void getUserProfile(String targetUserId, ResultCallback<BaseResultBean<UserProfile>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getUserProfile(targetUserId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes roleId and cardId to getMapAchievement. The reply is an IllustratedHandbookBean.
     */
    public static void getIllustratedHandbook(long roleId, long cardId, ResultCallback<BaseResultBean<IllustratedHandbookBean>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getMapAchievement(roleId, cardId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Takes no arguments and calls getInvitationCode. The reply is a UserInvitationCode.
     */
    public static void getUserInvitationCode(ResultCallback<BaseResultBean<UserInvitationCode>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getInvitationCode()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes roleId and modelId to the service's setCurrentMapNode call.
     */
    public static void applyRoleDressUp(long roleId, long modelId, ResultCallback<BaseResultBean> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().setCurrentMapNode(roleId, modelId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * The flag picks one of two fixed type strings, and the call sends a fixed 10 after the page.
     * For example, getInvitationRecords(false, 2, cb) sends INVITEE_PURCHASE_VIP, 2 and 10.
     */
    public static void getInvitationRecords(boolean isSignUp, int page, ResultCallback<BaseResultBean<List<InvitationRecord>>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getInvitationRewards(isSignUp ? "SIGN_UP" : "INVITEE_PURCHASE_VIP", page, 10)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes roleId and followedRoleId to the service's setCurrentMap call.
     */
    public static void setRoleNotify(long roleId, long followedRoleId, ResultCallback<BaseResultBean> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().setCurrentMap(roleId, followedRoleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Builds a single creation_id body shared by both branches.
     */
    public static void toggleCreationLike(long creationId, boolean isLike, ResultCallback<BaseResultBean> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("creation_id", creationId);
        // Here the flag is the wanted state: true calls likeUser and false calls unlikeUser.
        if (isLike) {
            RetrofitClient.getInstance();
            RetrofitClient.getApiService().likeUser(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
        } else {
            RetrofitClient.getInstance();
            RetrofitClient.getApiService().unlikeUser(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
        }
    }
    
    /**
     * Passes cityId to getMapList. The reply is a list of RpgMapCityBean.
     */
    public static void getRpgMapCities(long cityId, ResultCallback<BaseResultBean<List<RpgMapCityBean>>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getMapList(cityId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Takes no arguments and calls getMyVip. The reply is a UserMeVip.
     */
    public static void getUserMeVip(ResultCallback<BaseResultBean<UserMeVip>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getMyVip()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes roleId and followUserId to the service's unlockMap call.
     */
    public static void bindRoleToUser(long roleId, long followUserId, ResultCallback<BaseResultBean> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().unlockMap(roleId, followUserId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    public static void getCommonConfigList(ResultCallback<BaseResultBean> callback) {
        // A new map with no keys is sent on every call, so recordUserShare always receives an
        // empty body.
        HashMap<String, Object> params = new HashMap<>();
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().recordUserShare(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Posts a comment body to commentOnMoment. The reply is a RoleMomentCommentResult.
     */
    public static void postRoleMomentComment(
        long roleId,
        long momentId,
        String text,
        long toCommentId,
        long toRoleId,
        ResultCallback<BaseResultBean<RoleMomentCommentResult>> callback
    ) {
        Map<String, Object> param = new HashMap<>();
        param.put("role_id", roleId);
        param.put("moment_id", momentId);
        param.put("text", text);
        // role_id, moment_id and text are always sent, and 0 means "no target" for the two
        // optional keys. For example, toCommentId 0 with toRoleId 9 sends role_id, moment_id, text
        // and to_role_id only.
        if (toCommentId != 0)
            param.put("to_comment_id", toCommentId);
        if (toRoleId != 0)
            param.put("to_role_id", toRoleId);
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().commentOnMoment(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Takes no arguments and calls getDailyShareCount. The reply is a UserShareCountDaily.
     */
    public static void getUserShareCountDaily(ResultCallback<BaseResultBean<UserShareCountDaily>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getDailyShareCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes mapId to getUnreadNotificationCount. The reply is parsed as an RpgCircleBean.
     */
    public static void getRpgCircle(long mapId, ResultCallback<BaseResultBean<RpgCircleBean>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getUnreadNotificationCount(mapId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    public static void getRoleNoticeItems(ResultCallback<BaseResultBean> callback) {
        // Sends a new map with no keys to the service's signOut call.
        HashMap<String, Object> params = new HashMap<>();
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().signOut(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes cityId to getMomentDetail. The reply is an RpgCircleDetailBean.
     */
    public static void getRpgCircleDetail(long cityId, ResultCallback<BaseResultBean<RpgCircleDetailBean>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getMomentDetail(cityId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Sends wxCode under code and wxName under password to the service's changeTradePassword call.
     * Both values are put even when null.
     */
    public static void loginWithCode(String wxCode, String wxName, ResultCallback<BaseResultBean> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("code", wxCode);
        param.put("password", wxName);
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().changeTradePassword(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Forwards mapId, the int lastId and pageSize to getMomentFollowing. No page number is sent.
     * getRpgCircleDetailOrPage also relies on this method.
     */
    public static void getRpgCirclePage(long mapId, int lastId, int pageSize, ResultCallback<BaseResultBean<RpgCircleBean>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getMomentFollowing(mapId, lastId, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Takes no arguments and calls the service's sendTradeSms.
     */
    public static void triggerRoleUpdate(ResultCallback<BaseResultBean> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().sendTradeSms()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * location is added only when otherPage is non-empty. With null or "", getBanners still
     * receives an empty map.
     */
    public static void getBannerImages(String otherPage, ResultCallback<BaseResultBean<List<BannerImageBean>>> callback) {
        Map<String, Object> param = new HashMap<>();
        if (!TextUtils.isEmpty(otherPage)) {
            param.put("location", otherPage);
        }
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getBanners(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Has no flag: every call goes to likeMoment with a body made of role_id and moment_id.
     */
    public static void setMomentLike(long roleId, long momentId, ResultCallback<BaseResultBean> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("role_id", roleId);
        param.put("moment_id", momentId);
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().likeMoment(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes the isUp string unchanged, then page and a fixed 10, to getUserLikes.
     */
    public static void getAiCreations(String isUp, int page, ResultCallback<BaseResultBean<List<AiCreation>>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getUserLikes(isUp, page, 10)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Fetches the PayType list. The channel field of a PayType is what createRolePayOrder and
     * createTravelPayOrder send.
     */
    public static void getPayTypes(ResultCallback<BaseResultBean<List<PayType>>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getPayTypes()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Forwards type, roleId, page and pageSize unchanged to getMomentNotifications.
     */
    public static void getMomentNotifications(int type, long roleId, int page, int pageSize, ResultCallback<BaseResultBean<MomentListNotification>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getMomentNotifications(type, roleId, page, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Sends a body to updateAvatar with image_type fixed to JPG, so the caller cannot choose the
     * format.
     */
    public static void uploadJpgImage(String imageBase64, ResultCallback<BaseResultBean> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("image", imageBase64);
        param.put("image_type", "JPG");
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().updateAvatar(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    public static void postCreationComment(long creationId, long commentId, long toReplyId, String toUserUid, String content, ResultCallback<BaseResultBean> callback) {
        // creation_id and content are always sent. comment_id and to_reply_id are added only when
        // non-zero, and to_user_uid only when non-empty. These keys are decided apart from the
        // endpoint choice below, so any mix of them can reach either endpoint.
        Map<String, Object> params = new HashMap<>();
        params.put("creation_id", creationId);
        params.put("content", content);
        if (commentId != 0) {
            params.put("comment_id", commentId);
        }
        if (toReplyId != 0) {
            params.put("to_reply_id", toReplyId);
        }
        if (!TextUtils.isEmpty(toUserUid)) {
            params.put("to_user_uid", toUserUid);
        }
        // Without a comment id this is a new comment, otherwise a reply to that comment
        if (commentId == 0) {
            RetrofitClient.getInstance();
            RetrofitClient.getApiService().postComment(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
        } else {
            RetrofitClient.getInstance();
            RetrofitClient.getApiService().replyToReply(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
        }
    }
    
    public static void refreshRoleState(long roleId, ResultCallback<BaseResultBean> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("role_id", roleId);
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().publishMomentBorn(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Same fixed JPG type as uploadJpgImage, but sent to the background update endpoint.
     */
    public static void uploadBackgroundImage(String imageBase64, ResultCallback<BaseResultBean> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("image", imageBase64);
        param.put("image_type", "JPG");
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().updateBackground(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * true calls deleteComment and false calls deleteReply. Each receives roleId as its only
     * argument.
     */
    public static void toggleRoleFollow(long roleId, boolean isFollow, ResultCallback<BaseResultBean> callback) {
        if (isFollow) {
            RetrofitClient.getInstance();
            RetrofitClient.getApiService().deleteComment(roleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
        } else {
            RetrofitClient.getInstance();
            RetrofitClient.getApiService().deleteReply(roleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
        }
    }
    
    public static void getRpgCircleDetailOrPage(
        boolean autoLoad,
        long mapId,
        long cityId,
        int pageNumber,
        int pageSize,
        ResultCallback<BaseResultBean<RpgCircleBean>> callback
    ) {
        // With autoLoad the request goes to getRpgCirclePage, which receives cityId in its mapId
        // position and pageNumber as its int lastId cursor. mapId is not sent on that path.
        // Otherwise getRoleMoments receives all four values.
        if (autoLoad) {
            getRpgCirclePage(cityId, pageNumber, pageSize, callback);
        } else {
            RetrofitClient.getInstance();
            RetrofitClient.getApiService().getRoleMoments(mapId, cityId, pageNumber, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
        }
    }
    
    /**
     * Sends a single nickname key to updateNickname. A null nickname is still put.
     */
    public static void updateNickname(String nickname, ResultCallback<BaseResultBean> callback) {
        Map<String, Object> p = new HashMap<>();
        p.put("nickname", nickname);
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().updateNickname(p)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    public static void getCommentDataList(long paintingId, int pageNumber, int pageSize, ResultCallback<BaseResultBean<CommentDataBean>> callback) {
        RetrofitClient.getInstance();
        // A pageSize of 0 is replaced by 10. Any other value, negative ones included, passes
        // through unchanged. For example, getCommentDataList(42, 1, 0, cb) sends 42, 1 and 10.
        RetrofitClient.getApiService().getCommentsByCreation(paintingId, pageNumber, pageSize == 0 ? 10 : pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes roleId to getMomentSettings. The reply is a RoleMomentSettings.
     */
    public static void getRoleMomentSettings(long roleId, ResultCallback<BaseResultBean<RoleMomentSettings>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getMomentSettings(roleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Takes no arguments and calls getVipCommodities. The reply is a list of VipCommodityList.
     */
    public static void getVipCommodityList(ResultCallback<BaseResultBean<List<VipCommodityList>>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getVipCommodities()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes creationId to getCreationDetail. The reply is a CreationDetail.
     */
    public static void getCreationDetail(long creationId, ResultCallback<BaseResultBean<CreationDetail>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getCreationDetail(creationId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Posts role_id and the raw publish_config string to updateMomentPublishConfig.
     */
    public static void updateRolePublishConfig(long roleId, String publishConfig, ResultCallback<BaseResultBean> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("role_id", roleId);
        param.put("publish_config", publishConfig);
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().updateMomentPublishConfig(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Posts a commodity_id body to payWithAlipay and receives a PayInit. createWxVipOrder sends
     * the same body to payWithWechat and receives a PayInitWx instead.
     */
    public static void createVipOrder(long commodityId, ResultCallback<BaseResultBean<PayInit>> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("commodity_id", commodityId);
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().payWithAlipay(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * showAll picks getAllPublishedCreations, otherwise getFollowedPublishedCreations. Both get
     * keywords and a fixed 10, and there is no page argument.
     */
    public static void getAiCreationList(boolean showAll, String keywords, ResultCallback<BaseResultBean<List<AiCreation>>> callback) {
        if (showAll) {
            RetrofitClient.getInstance();
            RetrofitClient.getApiService().getAllPublishedCreations(keywords, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
        } else {
            RetrofitClient.getInstance();
            RetrofitClient.getApiService().getFollowedPublishedCreations(keywords, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
        }
    }
    
    /**
     * Takes no arguments and calls getRoleNotices. The reply is a list of RoleNotice.
     */
    public static void getRoleNotices(ResultCallback<BaseResultBean<List<RoleNotice>>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getRoleNotices()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Posts the same single commodity_id body as createVipOrder, but to payWithWechat.
     */
    public static void createWxVipOrder(long commodityId, ResultCallback<BaseResultBean<PayInitWx>> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("commodity_id", commodityId);
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().payWithWechat(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Same arguments as getAiCreations, with isUp, page and a fixed 10, but calls
     * getCreationsByUser.
     */
    public static void searchAiCreations(String isUp, int page, ResultCallback<BaseResultBean<List<AiCreation>>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getCreationsByUser(isUp, page, 10)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Takes no arguments and calls getAllRoles. The reply is a RoleRoleAll.
     */
    public static void getRoleAll(ResultCallback<BaseResultBean<RoleRoleAll>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getAllRoles()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes roleId to getRandomPrompt. The reply is a String.
     */
    public static void getRoleDescription(long roleId, ResultCallback<BaseResultBean<String>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getRandomPrompt(roleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes roleId to getRoleHatchTime. The reply is a RoleHatchTime.
     */
    public static void getRoleHatchTime(long roleId, ResultCallback<BaseResultBean<RoleHatchTime>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getRoleHatchTime(roleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes paintingId, pageNumber and a fixed 10 to getRepliesByComment. The reply is a
     * CommentBean.
     */
    public static void getCommentBeanList(long paintingId, int pageNumber, ResultCallback<BaseResultBean<CommentBean>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getRepliesByComment(paintingId, pageNumber, 10)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes two ids to getOtherRolePersonal. getRolePersonalSelf returns the same RolePersonal
     * type from getRolePersonal with one id.
     */
    public static void getRolePersonalDetail(long baseRoleId, long roleId, ResultCallback<BaseResultBean<RolePersonal>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getOtherRolePersonal(baseRoleId, roleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    public static void submitCreationTask(CreationTaskAdd task, ResultCallback<BaseResultBean<List<CreationTaskAddResult>>> callback) {
        // A null task sends nothing, and the callback is never invoked, so the caller gets neither
        // a result nor an error.
        if (task != null) {
            RetrofitClient.getInstance();
            RetrofitClient.getApiService().addCreationTask(task)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
        }
    }
    
    /**
     * Passes a single roleId to getRolePersonal.
     */
    public static void getRolePersonalSelf(long roleId, ResultCallback<BaseResultBean<RolePersonal>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getRolePersonal(roleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes taskId to checkCreationTask. The reply is a CreationTaskResult.
     */
    public static void getCreationTaskResult(long taskId, ResultCallback<BaseResultBean<CreationTaskResult>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().checkCreationTask(taskId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Posts role_id and name to setRoleName. A null name is still put.
     */
    public static void updateRoleName(long roleId, String roleName, ResultCallback<BaseResultBean> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("role_id", roleId);
        param.put("name", roleName);
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().setRoleName(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Takes no arguments and calls getPendingCreationTasks. The reply is a ListPendingTask.
     */
    public static void getPendingTasks(ResultCallback<BaseResultBean<ListPendingTask>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getPendingCreationTasks()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes roleId to getRoleStatus. The reply is a RoleRoleStatus.
     */
    public static void getRoleStatus(long roleId, ResultCallback<BaseResultBean<RoleRoleStatus>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getRoleStatus(roleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes creationId to deleteCreation. The reply is the untyped envelope.
     */
    public static void deleteCreation(long creationId, ResultCallback<BaseResultBean> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().deleteCreation(creationId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes roleId, toRoleId and content as separate arguments to submitDialogFeedback, not as a
     * map body.
     */
    public static void sendRoleChatNote(long roleId, long toRoleId, String content, ResultCallback<BaseResultBean> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().submitDialogFeedback(roleId, toRoleId, content)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Takes no arguments and calls getRecommendedUsers. The reply is a list of RecommendUser.
     */
    public static void getRecommendUsers(ResultCallback<BaseResultBean<List<RecommendUser>>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getRecommendedUsers()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * lastChatId is forwarded as the cursor: the messages after it.
     */
    public static void getRoleChatMessages(long roleId, long lastChatId, ResultCallback<BaseResultBean<List<EMMessage>>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getDialogHistoryAfter(roleId, lastChatId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    public static void claimCheckInAward(ResultCallback<BaseResultBean> callback) {
        // Sends a new map with no keys to claimCheckInAward.
        HashMap<String, Object> params = new HashMap<>();
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().claimCheckInAward(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes the two role ids, in order, to getDialogHistory. The reply is a list of EMMessage.
     */
    public static void getChatMessagesBetween(long originalRoleId, long targetRoleId, ResultCallback<BaseResultBean<List<EMMessage>>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getDialogHistory(originalRoleId, targetRoleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Takes no arguments and calls getHatchCheckInInfo. The reply is a RoleCheckInInfo.
     */
    public static void getCheckInInfo(ResultCallback<BaseResultBean<RoleCheckInInfo>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getHatchCheckInInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * roleId goes both as the first argument of receiveDialogMessage and as role_id in the body.
     * type is NORMAL when isChat is true and TOPIC otherwise. The reply is a single EMMessage.
     */
    public static void sendRoleChat(long roleId, String content, boolean isChat, ResultCallback<BaseResultBean<EMMessage>> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("role_id", roleId);
        param.put("content", content);
        param.put("type", isChat ? "NORMAL" : "TOPIC");
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().receiveDialogMessage(roleId, param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Takes no arguments and calls getShareInfo. The reply is a DouYinShareInfo.
     */
    public static void getDouyinShareInfo(ResultCallback<BaseResultBean<DouYinShareInfo>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getShareInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes roleId to getRandomDialogTopics. The reply is a list of String.
     */
    public static void getRoleTravelDestinations(long roleId, ResultCallback<BaseResultBean<List<String>>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getRandomDialogTopics(roleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Takes no arguments and calls getQqGroup. The reply is a QqGroup.
     */
    public static void getQqGroupInfo(ResultCallback<BaseResultBean<QqGroup>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getQqGroup()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes roleId to getUnreadDialogCount. The reply is an Integer wrapped in BaseResultBean.
     */
    public static void getRoleUnreadCount(long roleId, ResultCallback<BaseResultBean<Integer>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getUnreadDialogCount(roleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes roleId to getUnreadDialogMessages. The reply is a list of EMMessage.
     */
    public static void getRoleConversation(long roleId, ResultCallback<BaseResultBean<List<EMMessage>>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getUnreadDialogMessages(roleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Sends the fixed platform string ANDROID, the caller's version and the channel read by
     * WindowStyleHelper.getChannel(context). The context is used only for that lookup.
     */
    public static void checkAppUpdate(Context context, String version, ResultCallback<BaseResultBean<UpdateCheckerBean>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getAppVersion("ANDROID", version, WindowStyleHelper.getChannel(context))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * isMine picks getRoleSoulMine, otherwise getOtherRoleSoul. The same targetRoleId is sent on
     * both paths.
     */
    public static void getRoleSoulMine(boolean isMine, long targetRoleId, ResultCallback<BaseResultBean<RoleSoulMine>> callback) {
        if (isMine) {
            RetrofitClient.getInstance();
            RetrofitClient.getApiService().getRoleSoulMine(targetRoleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
        } else {
            RetrofitClient.getInstance();
            RetrofitClient.getApiService().getOtherRoleSoul(targetRoleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
        }
    }
    
    /**
     * Posts a single mobile key to sendVerificationCode. The reply is a String.
     */
    public static void sendSmsCode(String mobile, ResultCallback<BaseResultBean<String>> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("mobile", mobile);
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().sendVerificationCode(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Posts the invite code under the code key to setInviter.
     */
    public static void verifyInviteCode(String inviteCode, ResultCallback<BaseResultBean> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("code", inviteCode);
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().setInviter(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Posts mobile and verification_code to signInWithCode. The reply is a LoginDataBean.
     */
    public static void loginWithSms(String mobile, String code, ResultCallback<BaseResultBean<LoginDataBean>> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("mobile", mobile);
        param.put("verification_code", code);
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().signInWithCode(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes roleId to getSquareDetail. The reply is a single RoleSquareListItem.
     */
    public static void getRoleSquareItem(long roleId, ResultCallback<BaseResultBean<RoleSquareListItem>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getSquareDetail(roleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Takes no arguments and calls getEnabledModels. The reply is a list of ModelList.
     */
    public static void getModelList(ResultCallback<BaseResultBean<List<ModelList>>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getEnabledModels()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Takes no arguments and calls getSquareLabels. The reply is a list of String.
     */
    public static void getRoleTags(ResultCallback<BaseResultBean<List<String>>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getSquareLabels()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes accessToken as a plain argument to signInWithToken, not in a body. The reply is a
     * LoginDataBean, like loginWithSms.
     */
    public static void loginWithToken(String accessToken, ResultCallback<BaseResultBean<LoginDataBean>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().signInWithToken(accessToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes baseRoleId to the service's likeSquarePost call. The reply is a Boolean.
     */
    public static void isRoleVisible(long baseRoleId, ResultCallback<BaseResultBean<Boolean>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().likeSquarePost(baseRoleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes orderId to checkPurchaseResult. The reply is a ResultOrder.
     */
    public static void getOrderResult(long orderId, ResultCallback<BaseResultBean<ResultOrder>> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().checkPurchaseResult(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    public static void getSquareRoleList(String keyword, int pageNumber, long lastSquareId, long lastHotNum, ResultCallback<BaseResultBean<List<RoleSquareListItem>>> callback) {
        // page_no is always sent. For example, keyword "cat" with lastHotNum 120 and lastSquareId
        // 55 sends page_no, label and last_like_num 120, and 55 is ignored. An empty keyword with
        // lastSquareId 0 sends page_no alone.
        Map<String, Object> param = new HashMap<>();
        param.put("page_no", pageNumber);
        // Label queries page by like count, the unfiltered list by the last square id
        if (!TextUtils.isEmpty(keyword)) {
            param.put("label", keyword);
            if (lastHotNum != 0) {
                param.put("last_like_num", lastHotNum);
            }
        } else {
            if (lastSquareId != 0) {
                param.put("last_square_id", lastSquareId);
            }
        }
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().getSquareList(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    
    /**
     * Passes roleId to the service's confirmSoulVisitor call. The reply is the untyped envelope.
     */
    public static void removeRoleFollow(long roleId, ResultCallback<BaseResultBean> callback) {
        RetrofitClient.getInstance();
        RetrofitClient.getApiService().confirmSoulVisitor(roleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
}
