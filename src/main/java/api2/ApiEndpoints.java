/*
 * Holds the relative request paths of a remote API as string constants, one per endpoint,
 * interleaved across groups such as user, role, creation, vip, comment, reply and sys rather than
 * sorted. Paths carry no scheme, host or leading slash, and some contain brace-delimited
 * placeholders that a caller must fill in before a request is made. The class keeps no state and
 * has no methods; other code reads the fields directly.
 */
package api2;

/**
 * Every field is a compile-time constant, so javac copies its value into each class that reads it;
 * after editing a path, recompile all users or they keep the old string. Being constant
 * expressions, these fields can also serve as annotation values.
 */
public class ApiEndpoints {
    /**
     * With no leading slash, resolving "user/share" against a base URI whose path ends in a slash
     * appends it to that path, while "/user/share" would replace the base path entirely.
     */
    public static final String userShare = "user/share";
    public static final String roleFollowFollow = "role/follow/follow";
    public static final String userShareCountDaily = "user/share/count_daily";
    public static final String roleFollowUnfollow = "role/follow/unfollow";
    public static final String creationTaskCheck = "creation_task/check_task";
    public static final String roleMomentFollow = "role/moment/follow";
    /**
     * {id} must be replaced before use: with id 42 this becomes "creation/42". creationDetailById
     * shares the same prefix and adds "/detail", giving "creation/42/detail".
     */
    public static final String creationById = "creation/{id}";
    public static final String roleMomentCountUnreadNotification = "role/moment/count_notification_unread";
    public static final String basePayTypes = "base/pay_types";
    public static final String roleMomentRole = "role/moment/role";
    public static final String vipPurchaseAppAlipay = "vip/purchase/app/alipay";
    public static final String roleMomentDetail = "role/moment/detail";
    public static final String vipPurchaseAppWechat = "vip/purchase/app/wechat";
    public static final String roleMomentLike = "role/moment/like";
    public static final String vipPurchaseCheckResult = "vip/purchase/check_result";
    public static final String roleMomentComment = "role/moment/comment";
    /**
     * {uid} sits in the middle of the path, so substitution must replace the placeholder by name
     * rather than append a value; uid 7 yields "user/7/info". userFollowByUid, userFollowedByUid
     * and userLikeByUid follow the same pattern.
     */
    public static final String userInfoByUid = "user/{uid}/info";
    public static final String roleDrawListPackStore = "role/draw/list_pack_store";
    public static final String userUpdateNickname = "user/update_nickname";
    public static final String roleDrawPay = "role/draw/pay";
    public static final String userUpdateAvatar = "user/update_avatar";
    public static final String roleDrawListPackHold = "role/draw/list_pack_hold";
    public static final String userUpdateBackground = "user/update_background";
    public static final String roleDrawDraw = "role/draw/draw";
    public static final String userFollowByUid = "user/{uid}/follow";
    public static final String roleMapList = "role/map/list";
    public static final String userFollowedByUid = "user/{uid}/followed";
    /**
     * {mapId} ends this path, so map 3 gives "role/map/current/set/3". roleMapCurrentNodeSet,
     * roleMapUnlock and roleMapAchievement use the same name and position.
     */
    public static final String roleMapCurrentSet = "role/map/current/set/{mapId}";
    public static final String creationTaskListPending = "creation_task/list_pending_task";
    public static final String roleMapCurrentNodeSet = "role/map/current/node/set/{mapId}";
    public static final String creationListByUser = "creation/list_by_user";
    public static final String roleMapUnlock = "role/map/unlock/{mapId}";
    public static final String userLikeByUid = "user/{uid}/like";
    public static final String roleMapAchievement = "role/map/achievement/{mapId}";
    public static final String userInvitationSetInviter = "user/invitation/set_inviter";
    public static final String roleNoticeList = "role/notice/list";
    public static final String userMeVip = "user/me/vip";
    /**
     * The role/soul/dialog paths all take the role as a trailing {roleId} segment, spelled in
     * camel case.
     */
    public static final String roleSoulDialogUnreadCount = "role/soul/dialog/unread/count/{roleId}";
    public static final String vipCommodityListOnSale = "vip_commodity/list_on_sale";
    public static final String roleSoulDialogUnreadList = "role/soul/dialog/unread/list/{roleId}";
    public static final String userInvitationGetCode = "user/invitation/get_code";
    public static final String roleSoulDialogHistory = "role/soul/dialog/history/{roleId}";
    public static final String userTradeSmsSend = "user/trade/sms/send";
    /**
     * Differs from roleSoulDialogHistory only by the "after" segment before the placeholder:
     * roleId 5 gives "role/soul/dialog/history/after/5" here and "role/soul/dialog/history/5"
     * there.
     */
    public static final String roleSoulDialogHistoryAfter = "role/soul/dialog/history/after/{roleId}";
    public static final String userTradePasswordChange = "user/trade/password/change";
    public static final String roleSoulDialogReceive = "role/soul/dialog/receive/{roleId}";
    public static final String roleCurrentStage = "role/current_stage";
    public static final String roleSoulDialogTopicRandom = "role/soul/dialog/topic/random/{roleId}";
    public static final String roleHatchInfo = "role/hatch/info";
    public static final String roleSoulDialogFeedback = "role/soul/dialog/feedback/{roleId}";
    public static final String roleHatchChoose = "role/hatch/choose";
    public static final String roleStoreDressList = "role/store/dress/list/{roleId}";
    /**
     * The constant name does not mirror the path, which starts with "sys/app". When looking for
     * the constant behind a path, search by string value rather than by name. groupQqGroup and
     * bannerList work the same way.
     */
    public static final String appVersion = "sys/app/get_version";
    public static final String roleHatchCheckInInfo = "role/hatch/get_check_in_info";
    public static final String roleStoreDressPay = "role/store/dress/pay/{roleId}";
    public static final String userAuthSendVerificationCode = "user/auth/send_verification_code";
    public static final String roleHatchCheckInAward = "role/hatch/get_check_in_award";
    public static final String roleStoreDressUp = "role/store/dress/up/{roleId}";
    public static final String userAuthSignIn = "user/auth/sign_in";
    public static final String roleRoleAll = "role/role/all";
    public static final String roleStoreDressOff = "role/store/dress/off/{roleId}";
    /**
     * This path is written in camel case ("signIn"), unlike snake_case paths such as
     * userAuthSignIn. URI paths compare case-sensitively, so keep the exact spelling.
     */
    public static final String userAppSignIn = "user/app/signIn";
    public static final String roleRoleSetName = "role/role/set_name";
    public static final String roleDialogBackgroundListUnread = "role/dialog/background/list/unread/{roleId}";
    public static final String userSignOut = "user/signOut";
    public static final String roleMomentPublishBorn = "role/moment/publish_born";
    public static final String roleDialogBackgroundList = "role/dialog/background/list/{roleId}";
    public static final String groupQqGroup = "sys/group/get_qq_group";
    public static final String roleRoleStatus = "role/role/status";
    public static final String roleDialogBackgroundChange = "role/dialog/background/change/{roleId}";
    public static final String shareInfo = "share/info";
    public static final String roleRoleHatchTime = "role/role/get_hatch_time";
    public static final String roleDialogBackgroundCurrent = "role/dialog/background/current/{roleId}";
    public static final String bannerList = "sys/banner/list";
    public static final String roleRolePersonal = "role/role/personal";
    public static final String roleSquareLabels = "role/square/labels";
    public static final String creationListPublishedFollow = "creation/list_published_follow";
    public static final String roleRoleOther = "role/role/other";
    public static final String roleSquareUpload = "role/square/upload";
    public static final String creationListPublishedAll = "creation/list_published_all";
    /**
     * This placeholder is spelled {role_id}, whereas most role paths use {roleId}. Code that fills
     * placeholders by name must use each constant's own spelling. roleSoulOther and
     * roleSoulVisitorConfirm also use {role_id}.
     */
    public static final String roleSoulMine = "role/soul/mine/{role_id}";
    public static final String roleSquarePublish = "role/square/publish";
    public static final String followRecommendList = "follow/recommend/list";
    public static final String roleSoulOther = "role/soul/other/{role_id}";
    public static final String roleSquareList = "role/square/list";
    public static final String userFollow = "user/follow";
    /**
     * {userUid} is the only placeholder name of its kind here. roleUserInfoByRole inserts an extra
     * "r" segment, so userUid 9 gives "role/user/info/9" and roleId 9 gives "role/user/info/r/9".
     */
    public static final String roleUserInfo = "role/user/info/{userUid}";
    /**
     * {squareId} ends this path, as it does in roleSquareLike and roleSquareReport; square 12
     * gives "role/square/detail/12".
     */
    public static final String roleSquareDetail = "role/square/detail/{squareId}";
    public static final String userUnfollow = "user/unfollow";
    public static final String roleUserInfoByRole = "role/user/info/r/{roleId}";
    public static final String roleSquareLike = "role/square/like/{squareId}";
    public static final String commentListByCreation = "comment/list_by_creation";
    public static final String roleBlacklistGet = "role/blacklist/get";
    public static final String roleSquareReport = "role/square/report/{squareId}";
    public static final String replyListByComment = "reply/list_by_comment";
    public static final String roleBlacklistAdd = "role/blacklist/add";
    public static final String shareMpUrlLinkGenerate = "share/mp_url_link_generate";
    public static final String commentComment = "comment/comment";
    public static final String roleBlacklistRemove = "role/blacklist/remove";
    public static final String userInvitationListReward = "user/invitation/list_reward";
    public static final String replyReply = "reply/reply";
    public static final String roleSoulVisitorConfirm = "role/soul/visitor/confirm/{role_id}";
    /**
     * Uses the same {id} placeholder as creationById: comment 8 gives "comment/8".
     */
    public static final String commentById = "comment/{id}";
    public static final String roleTravelListEnable = "role/travel/list_enable";
    /**
     * Reply 8 gives "reply/8" by the same substitution as commentById.
     */
    public static final String replyById = "reply/{id}";
    public static final String roleTravelTravel = "role/travel/travel";
    /**
     * Unlike creationById, {id} is not the last segment here, so a suffix-appending helper cannot
     * build this path.
     */
    public static final String creationDetailById = "creation/{id}/detail";
    public static final String roleTravelLastResult = "role/travel/last_result";
    public static final String userLike = "user/like";
    public static final String roleAlbumList = "role/album/list";
    public static final String userUnlike = "user/unlike";
    public static final String roleMomentGetSettings = "role/moment/get_settings";
    public static final String modelListEnable = "model/list_enable";
    public static final String roleMomentUpdatePublishConfig = "role/moment/update_publish_config";
    public static final String creationTaskRandomPrompt = "creation_task/random_prompt";
    public static final String roleFollowRecommend = "role/follow/recommend";
    public static final String userCopyrightGetRemain = "user/copyright/get_remain";
    public static final String roleFollowList = "role/follow/list";
    public static final String creationTaskAdd = "creation_task/add_task";
    /**
     * Contains no placeholder and, like the other paths without braces, can be used exactly as
     * written.
     */
    public static final String roleMomentListNotification = "role/moment/list_notification";

}
