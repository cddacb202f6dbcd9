package api2;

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

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import io.reactivex.rxjava3.core.Observable;

public interface AppApiService {

    /**
     * 获取客服二维码
     */
    @GET("sys/group/get_qq_group")
    Observable<BaseResultBean<QqGroup>> getQqGroup();

    /**
     * App版本更新检查
     */
    @GET("sys/app/get_version")
    Observable<BaseResultBean<UpdateCheckerBean>> getAppVersion(@Query("app_type") String appType, @Query("current_version") String currentVersion, @Query("app_store_type") String appStoreType);

    /**
     * 获取轮播图列表
     *
     * @param params call_site_code 投放位置编码 now_version 平台app版本
     */
    @GET("sys/banner/list")
    Observable<BaseResultBean<List<BannerImageBean>>> getBanners(@QueryMap Map<String, Object> params);

    /***********************************************************用户模块接口-开始****************************************************************/

    /**
     * 发送验证码
     *
     * @param params phone 手机号
     */
    @POST("user/auth/send_verification_code")
    Observable<BaseResultBean<String>> sendVerificationCode(@Body Map<String, Object> params);

    /**
     * 登录
     * sign_type：短信登录 sign_by_sms 手机号登录 sign_by_mobile 微信登录 sign_by_wechat 苹果登录  sign_by_apple
     * sign_by_sms 短信登陆params phone 手机号 verification_code 短信验证码 invitation_code 邀请码
     * sign_by_mobile 手机号登陆params  mobile_token code 微信授权码 uuid 用户唯一标识 invitation_code 邀请码
     * sign_by_apple apple登陆params identity_token code user
     */
    @POST("user/auth/sign_in")
    Observable<BaseResultBean<LoginDataBean>> signInWithCode(@Body Map<String, Object> params);

    /**
     * app 一键登录 注册（一键登录注册接口）
     */
    @FormUrlEncoded
    @POST("user/app/signIn")
    Observable<BaseResultBean<LoginDataBean>> signInWithToken(@Field("accessToken") String accessToken);

    /**
     * 退出登录
     */
    @POST("user/signOut")
    @FormUrlEncoded
    Observable<BaseResultBean> signOut(@FieldMap Map<String, Object> params);

    /**
     * 关注用户
     */
    @POST("user/follow")
    Observable<BaseResultBean> followUser(@Body Map<String, Object> params);

    /**
     * 取关用户
     */
    @POST("user/unfollow")
    Observable<BaseResultBean> unfollowUser(@Body Map<String, Object> params);

    /**
     * 设置邀请人
     *
     * @param params invitation_code 邀请码
     */
    @POST("user/invitation/set_inviter")
    Observable<BaseResultBean> setInviter(@Body Map<String, Object> params);

    /**
     * 更新昵称
     *
     * @param params nickname 昵称（注意内容安全）
     */
    @POST("user/update_nickname")
    Observable<BaseResultBean> updateNickname(@Body Map<String, Object> params);

    /**
     * 点赞用户
     *
     * @param params
     */
    @POST("user/like")
    Observable<BaseResultBean> likeUser(@Body Map<String, Object> params);

    /**
     * 取消点赞用户
     *
     * @param params
     */
    @POST("user/unlike")
    Observable<BaseResultBean> unlikeUser(@Body Map<String, Object> params);

    /**
     * 更换头像
     *
     * @param params avatar 头像url
     */
    @POST("user/update_avatar")
    Observable<BaseResultBean> updateAvatar(@Body Map<String, Object> params);

    /**
     * 更换个人主页背景图
     *
     * @param params background 背景图
     */
    @POST("user/update_background")
    Observable<BaseResultBean> updateBackground(@Body Map<String, Object> params);

    /**
     * 获取用户共享数（每日）
     */
    @GET("user/share/count_daily")
    Observable<BaseResultBean<UserShareCountDaily>> getDailyShareCount();

    /**
     * 记录用户分享数
     *
     * @param params type 分享类型-
     */
    @POST("user/share")
    Observable<BaseResultBean> recordUserShare(@Body Map<String, Object> params);

    /**
     * 发送交易短信
     */
    @POST("user/trade/sms/send")
    Observable<BaseResultBean> sendTradeSms();

    /**
     * 更改交易密码
     *
     * @param params old_password 旧交易密码 new_password 新交易密码 verification_code 验证码
     */
    @POST("user/trade/password/change")
    Observable<BaseResultBean> changeTradePassword(@Body Map<String, Object> params);


    /**
     * Fetches an invitation code. The method takes no arguments, so nothing in the request line
     * selects which user's code is returned.
     */
    @GET("user/invitation/get_code")
    Observable<BaseResultBean<UserInvitationCode>> getInvitationCode();

    @GET("user/invitation/list_reward")
    Observable<BaseResultBean<List<InvitationRecord>>> getInvitationRewards(@Query("type") String type, @Query("page") int page, @Query("size") int size);

    @GET("user/copyright/get_remain")
    Observable<BaseResultBean<RemainingTimes>> getCopyrightRemainingTimes();

    /**
     * VIP status for the path segment "me". No identifier is passed, so the same request line is
     * sent for every user.
     */
    @GET("user/me/vip")
    Observable<BaseResultBean<UserMeVip>> getMyVip();
    /***********************************************************用户模块接口-结束****************************************************************/












    /***********************************************************公开用户模块（他人主页）接口-开始****************************************************************/

    /**
     * 公开用户信息
     *
     * @param uid 用户uid
     */
    @GET("user/{uid}/info")
    Observable<BaseResultBean<UserProfile>> getUserProfile(@Path("uid") String uid);

    /**
     * 公开用户作品列表
     *
     * @param user_id 用户uid
     * @param page    页码
     * @param size    分页大小
     */
    @GET("creation/list_by_user")
    Observable<BaseResultBean<List<AiCreation>>> getCreationsByUser(@Query("uid") String user_id, @Query("page") int page, @Query("size") int size);

    /**
     * 公开用户点赞列表
     *
     * @param uid     用户uid
     * @param page    页码
     * @param size    分页大小
     */
    @GET("user/{uid}/like")
    Observable<BaseResultBean<List<AiCreation>>> getUserLikes(@Path("uid") String uid, @Query("page") int page, @Query("size") int size);

    /**
     * 公开用户关注列表
     *
     * @param uid  用户uid
     * @param page 页码
     * @param size 分页大小
     */
    @GET("user/{uid}/follow")
    Observable<BaseResultBean<List<FollowAndFans>>> getUserFollowing(@Path("uid") String uid, @Query("page") int page, @Query("size") int size);

    /**
     * 公开用户粉丝列表
     *
     * @param uid  用户uid
     * @param page 页码
     * @param size 分页大小
     */
    @GET("user/{uid}/followed")
    Observable<BaseResultBean<List<FollowAndFans>>> getUserFollowers(@Path("uid") String uid, @Query("page") int page, @Query("size") int size);


    /**
     * 推荐关注列表
     * @return
     */
    @GET("follow/recommend/list")
    Observable<BaseResultBean<List<RecommendUser>>> getRecommendedUsers();
    /***********************************************************公开用户模块（他人主页）接口-结束****************************************************************/

















    /***********************************************************作品接口-开始****************************************************************/

    /**
     * 获取已发布作品（不关注用户）
     *
     * @param end_time
     * @param size
     */
    @GET("creation/list_published_all")
    Observable<BaseResultBean<List<AiCreation>>> getAllPublishedCreations(@Query("end_time") String end_time, @Query("size") int size);

    /**
     * 获取已发布作品（只有关注的用户发布的作品列表）
     */
    @GET("creation/list_published_follow")
    Observable<BaseResultBean<List<AiCreation>>> getFollowedPublishedCreations(@Query("end_time") String end_time, @Query("size") int size);

    /**
     * 获取作品详情
     *
     * @param id creation_id
     */
    @GET("creation/{id}/detail")
    Observable<BaseResultBean<CreationDetail>> getCreationDetail(@Path("id") long id);

    /**
     * 删除作品
     *
     * @param id creation_id
     */
    @DELETE("creation/{id}")
    Observable<BaseResultBean> deleteCreation(@Path("id") long id);

    /***********************************************************作品接口-结束****************************************************************/


















    /***********************************************************评论接口-开始****************************************************************/

    /**
     * 作品评论
     *
     * @param params creation_id 评论作品id（例 1001） content 正文
     */
    @POST("comment/comment")
    Observable<BaseResultBean> postComment(@Body Map<String, Object> params);

    /**
     * 评论列表（根据作品id）
     *
     * @param creation_id
     * @param page
     * @param size
     */
    @GET("comment/list_by_creation")
    Observable<BaseResultBean<CommentDataBean>> getCommentsByCreation(@Query("creation_id") long creation_id, @Query("page") int page, @Query("size") long size);

    /**
     * 删除评论
     *
     * @param id comment_id
     */
    @DELETE("comment/{id}")
    Observable<BaseResultBean> deleteComment(@Path("id") long id);

    /***********************************************************评论接口-结束****************************************************************/


















    /***********************************************************回复接口-开始****************************************************************/

    /**
     * 回复（回复评论或回复回复）
     *
     * @param params reply_id 回复id（被回复评论id） to_uid 接收方uid user_role_id 操作角色id（一般为0） content 正文
     */
    @POST("reply/reply")
    Observable<BaseResultBean> replyToReply(@Body Map<String, Object> params);

    /**
     * 回复列表（根据评论id）
     *
     * @param id
     * @param page
     * @param size
     */
    @GET("reply/list_by_comment")
    Observable<BaseResultBean<CommentBean>> getRepliesByComment(@Query("comment_id") long id, @Query("page") int page, @Query("size") long size);

    /**
     * 删除回复
     *
     * @param id reply_id
     */
    @DELETE("reply/{id}")
    Observable<BaseResultBean> deleteReply(@Path("id") long id);

    /***********************************************************回复接口-结束****************************************************************/


















    /***********************************************************创作接口-开始****************************************************************/

    /**
     * 获取待处理任务列表
     */
    @GET("creation_task/list_pending_task")
    Observable<BaseResultBean<ListPendingTask>> getPendingCreationTasks();

    /**
     * 查询任务是否已完成（完成后将返回创作结果）
     */
    @GET("creation_task/check_task")
    Observable<BaseResultBean<CreationTaskResult>> checkCreationTask(@Query("taskId") long taskId);

    /**
     * 获取随机提示词
     *
     * @param model_id
     */
    @GET("creation_task/random_prompt")
    Observable<BaseResultBean<String>> getRandomPrompt(@Query("model_id") long model_id);

    /**
     * 添加创作任务
     *
     * @param task
     */
    @POST("creation_task/add_task")
    Observable<BaseResultBean<List<CreationTaskAddResult>>> addCreationTask(@Body CreationTaskAdd task);

    /***********************************************************创作接口-结束****************************************************************/


















    /***********************************************************角色扮演模块接口-开始****************************************************************/


    /***********************************************************角色扮演-蛋 的接口-开始****************************************************************/

    /**
     * 获取角色信息
     *
     * @param role_id 角色id
     */
    @GET("role/role/personal")
    Observable<BaseResultBean<RolePersonal>> getRolePersonal(@Query("role_id") long role_id);

    /**
     * 获取其他角色信息
     *
     * @param role_id 角色id
     * @return
     */
    @GET("role/role/other")
    Observable<BaseResultBean<RolePersonal>> getOtherRolePersonal(@Query("role_id") long role_id, @Query("other_role_id") long other_role_id);

    /**
     * 根据用户uid获取角色全部信息
     *
     * @param userUid 用户uid
     * @return
     */
    @GET("role/user/info/{userUid}")
    Observable<BaseResultBean<UserInfoAll>> getRoleUserInfo(@Path("userUid") String userUid);

    /**
     * 根据角色获取其他角色全部信息
     *
     * @param roleId 角色id
     * @return
     */
    @GET("role/user/info/r/{roleId}")
    Observable<BaseResultBean<UserInfoAll>> getRoleUserInfoByRole(@Path("roleId") long roleId);

    /**
     * 获取进孵当前状态
     *
     * @param role_id
     * @return
     */
    @GET("role/role/status")
    Observable<BaseResultBean<RoleRoleStatus>> getRoleStatus(@Query("role_id") long role_id);

    /**
     * 获取孵化时间
     *
     * @param role_id 角色id
     * @return
     */
    @GET("role/role/get_hatch_time")
    Observable<BaseResultBean<RoleHatchTime>> getRoleHatchTime(@Query("role_id") long role_id);

    /**
     * 设置角色名称
     *
     * @param params role_id 角色id role_name 角色名称
     */
    @POST("role/role/set_name")
    Observable<BaseResultBean> setRoleName(@Body Map<String, Object> params);

    /**
     * 所有角色
     *
     * @return
     */
    @GET("role/role/all")
    Observable<BaseResultBean<RoleRoleAll>> getAllRoles();

    /**
     * 获取角色通知列表
     *
     * @return
     */
    @GET("role/notice/list")
    Observable<BaseResultBean<List<RoleNotice>>> getRoleNotices();

    /**
     * 获取角色孵化信息
     *
     * @return
     */
    @GET("role/hatch/info")
    Observable<BaseResultBean<HatchInfo>> getHatchInfo();

    /**
     * 选择孵化
     *
     * @param params role_id 角色id
     * @return
     */
    @POST("role/hatch/choose")
    Observable<BaseResultBean> chooseHatch(@Body Map<String, Object> params);

    /**
     * 孵化天数签到信息
     *
     * @return
     */
    @GET("role/hatch/get_check_in_info")
    Observable<BaseResultBean<RoleCheckInInfo>> getHatchCheckInInfo();

    /**
     * 孵化天数签到
     *
     * @param params role_id 角色id
     * @return
     */
    @POST("role/hatch/get_check_in_award")
    Observable<BaseResultBean> claimCheckInAward(@Body Map<String, Object> params);

    /***********************************************************角色扮演-蛋 的接口-结束****************************************************************/

















    /***********************************************************角色扮演-模型 的接口-开始****************************************************************/

    /**
     * 模型列表
     *
     * @return
     */
    @GET("model/list_enable")
    Observable<BaseResultBean<List<ModelList>>> getEnabledModels();

    /***********************************************************角色扮演-模型 的接口-结束****************************************************************/



















    /***********************************************************角色扮演-旅行 的接口-开始****************************************************************/

    /**
     * 获取目的地
     *
     * @return
     */
    @GET("role/travel/list_enable")
    Observable<BaseResultBean<DestinationList>> getEnabledDestinations(@Query("role_id") long role_id);

    /**
     * 开始旅行
     *
     * @param params role_id 角色id list_id 目的地id
     * @return
     */
    @POST("role/travel/travel")
    Observable<BaseResultBean<RoleTravelResult>> startTravel(@Body Map<String, Object> params);

    /**
     * 获取上次旅行结果
     *
     * @param role_id 角色id
     * @return
     */
    @GET("role/travel/last_result")
    Observable<BaseResultBean<RoleTravelLastResultList>> getLastTravelResult(@Query("role_id") long role_id);

    /**
     * 设置当前地图
     *
     * @param map_id  地图id
     * @param role_id 角色id
     * @return
     */
    @FormUrlEncoded
    @POST("role/map/current/set/{mapId}")
    Observable<BaseResultBean> setCurrentMap(@Path("mapId") long map_id, @Field("role_id") long role_id);

    /**
     * 获取地图进度
     *
     * @return
     */
    @GET("role/current_stage")
    Observable<BaseResultBean<RoleCurrentStage>> getCurrentStage();

    /***********************************************************角色扮演-旅行 的接口-结束****************************************************************/



















    /***********************************************************角色扮演-朋友 的接口-开始****************************************************************/

    /**
     * 获取关注列表，好友和已关注列表，需要互关才是好友
     *
     * @param viewer_role_id 关注方的角色id
     * @param role_id        角色id
     * @param page           页码
     * @param size           分页大小
     * @return
     */
    @GET("role/follow/list")
    Observable<BaseResultBean<RpgFriends>> getRoleFollowList(@Query("viewer_role_id") long viewer_role_id, @Query("role_id") long role_id, @Query("page") int page, @Query("size") int size);

    /**
     * 获取推荐关注列表
     *
     * @param role_id 角色id
     * @return
     */
    @GET("role/follow/recommend")
    Observable<BaseResultBean<RpgFriends>> getRecommendedRoleFriends(@Query("role_id") long role_id);

    /**
     * 关注
     *
     * @param params role_id 角色id target_role_id 目标角色id
     * @return
     */
    @POST("role/follow/follow")
    Observable<BaseResultBean> followRole(@Body Map<String, Object> params);

    /**
     * 取消关注
     *
     * @param params role_id 角色id target_role_id 目标角色id
     * @return
     */
    @POST("role/follow/unfollow")
    Observable<BaseResultBean> unfollowRole(@Body Map<String, Object> params);

    /**
     * 添加黑名单
     *
     * @param role_id       角色id
     * @param black_role_id 黑名单角色id
     * @return
     */
    @POST("role/blacklist/add")
    Observable<BaseResultBean> addToBlacklist(@Query("role_id") long role_id, @Query("black_role_id") long black_role_id);

    /**
     * 移除黑名单
     *
     * @param role_id       角色id
     * @param black_role_id 黑名单角色id
     * @return
     */
    @POST("role/blacklist/remove")
    Observable<BaseResultBean> removeFromBlacklist(@Query("role_id") long role_id, @Query("black_role_id") long black_role_id);

    /**
     * 是否添加到黑名单
     *
     * @param role_id       角色id
     * @param black_role_id 黑名单角色id
     * @return
     */
    @GET("role/blacklist/get")
    Observable<BaseResultBean<Boolean>> isBlacklisted(@Query("role_id") long role_id, @Query("black_role_id") long black_role_id);

    /**
     * 获取角色分享信息
     *
     * @return
     */
    @GET("share/info")
    Observable<BaseResultBean<DouYinShareInfo>> getShareInfo();

    /**
     * 生成小程序分享链接
     *
     * @param params
     * @return
     */
    @GET("share/mp_url_link_generate")
    Observable<BaseResultBean<ShareMpUrlLinkGenerate>> generateMpUrlLink(@QueryMap Map<String, Object> params);

    /***********************************************************角色扮演-朋友 的接口-结束****************************************************************/



















    /***********************************************************角色扮演-空间 的接口-开始****************************************************************/

    /**
     * 分页获取该角色关注的逻辑分页
     *
     * @param role_id
     * @param page
     * @param size
     * @return
     */
    @GET("role/moment/follow")
    Observable<BaseResultBean<RpgCircleBean>> getMomentFollowing(@Query("role_id") long role_id, @Query("page") int page, @Query("size") int size);

    /**
     * 分页获取该角色的空间内容
     *
     * @param viewer_role_id 观察角色
     * @param role_id        角色id
     * @param page           页码
     * @param size           页面大小
     */
    @GET("role/moment/role")
    Observable<BaseResultBean<RpgCircleBean>> getRoleMoments(@Query("viewer_role_id") long viewer_role_id, @Query("role_id") long role_id, @Query("page") int page, @Query("size") int size);

    /**
     * 点赞
     *
     * @param params moment_id 空间id （圈子id） like_count 点赞数量
     */
    @POST("role/moment/like")
    Observable<BaseResultBean> likeMoment(@Body Map<String, Object> params);

    /**
     * 评论空间
     *
     * @param params role_id comment_role_id 评论角色id moment_id 空间id content 正文 reply_to_moment_comment_id 回复的评论id（直接点空间信息“评论”按钮，此项值为0；点击评论的“回复”，则此项值为评论id）
     */
    @POST("role/moment/comment")
    Observable<BaseResultBean<RoleMomentCommentResult>> commentOnMoment(@Body Map<String, Object> params);

    /**
     * 获取角色空间通知
     * @param human
     * @param role_id
     * @param page
     * @param size
     * @return
     */
    @GET("role/moment/list_notification")
    Observable<BaseResultBean<MomentListNotification>> getMomentNotifications(@Query("human") int human, @Query("role_id") long role_id, @Query("page") int page, @Query("size") int size);


    /**
     * 获取未读通知个数
     * @param role_id
     * @return
     */
    @GET("role/moment/count_notification_unread")
    Observable<BaseResultBean<RpgCircleBean>> getUnreadNotificationCount(@Query("role_id") long role_id);

    /**
     * 获取空间详情
     * @param moment_id
     * @return
     */
    @GET("role/moment/detail")
    Observable<BaseResultBean<RpgCircleDetailBean>> getMomentDetail(@Query("moment_id") long moment_id);

    /**
     * 获取空间配置
     *
     * @param role_id
     * @return
     */
    @GET("role/moment/get_settings")
    Observable<BaseResultBean<RoleMomentSettings>> getMomentSettings(@Query("role_id") long role_id);

    /**
     * 发布空间
     *
     * @param params role_id 角色id image_url 图片url（多个图片使用英文下划线分隔）
     * @return
     */
    @POST("role/moment/publish_born")
    Observable<BaseResultBean> publishMomentBorn(@Body Map<String, Object> params);

    /**
     * 修改空间发布设置
     *
     * @param params role_id 角色id auto_publish 是否自动发布 publish_interval 发布间隔（单位：分钟）
     * @return
     */
    @POST("role/moment/update_publish_config")
    Observable<BaseResultBean> updateMomentPublishConfig(@Body Map<String, Object> params);

    /***********************************************************角色扮演-空间 的接口-结束****************************************************************/


















    /***********************************************************角色扮演-广场 的接口-开始****************************************************************/

    /**
     * 广场首页
     *
     * @param params role_id 角色id vip_level 会员等级 page 页码 size 每页数量
     * @return
     */
    @GET("role/square/list")
    Observable<BaseResultBean<List<RoleSquareListItem>>> getSquareList(@QueryMap Map<String, Object> params);

    /**
     * 广场上传图片
     *
     * @param params role_id 角色id image_url 图片url（多个图片使用英文下划线分隔）
     * @return
     */
    @POST("role/square/upload")
    Observable<BaseResultBean<String>> uploadSquareImage(@Body Map<String, Object> params);

    /**
     * 广场发布
     *
     * @param square role_id,image_url,visibility,title,content,labels
     * @return
     */
    @POST("role/square/publish")
    Observable<BaseResultBean> publishSquarePost(@Body SquarePublish square);

    /**
     * 广场列表详细
     *
     * @param square_id
     * @return
     */
    @GET("role/square/detail/{squareId}")
    Observable<BaseResultBean<RoleSquareListItem>> getSquareDetail(@Path("squareId") long square_id);

    /**
     * 广场标签列表
     *
     * @return
     */
    @GET("role/square/labels")
    Observable<BaseResultBean<List<String>>> getSquareLabels();

    /**
     * 广场举报
     *
     * @param square_id
     * @return
     */
    @POST("role/square/report/{squareId}")
    Observable<BaseResultBean> reportSquarePost(@Path("squareId") long square_id);

    /**
     * 点赞广场动态
     *
     * @param square_id 动态id
     * @return
     */
    @POST("role/square/like/{squareId}")
    Observable<BaseResultBean<Boolean>> likeSquarePost(@Path("squareId") long square_id);

    /***********************************************************角色扮演-广场 的接口-结束****************************************************************/



















    /***********************************************************角色扮演-对话 的接口-开始****************************************************************/

    /**
     * 发送消息
     *
     * @param role_id 角色id
     * @param params  last_message_id 上一条消息的ID, 0: 新消息, >0: 特定消息 prompt 对话内容 dialog_id 对话ID
     * @return
     */
    @POST("role/soul/dialog/receive/{roleId}")
    Observable<BaseResultBean<EMMessage>> receiveDialogMessage(@Path("roleId") long role_id, @Body Map<String, Object> params);

    /**
     * 推荐话题
     *
     * @param role_id 角色id
     * @return
     */
    @GET("role/soul/dialog/topic/random/{roleId}")
    Observable<BaseResultBean<List<String>>> getRandomDialogTopics(@Path("roleId") long role_id);

    /**
     * 获取对话背景列表
     *
     * @param roleId 角色id
     * @return
     */
    @GET("role/dialog/background/list/{roleId}")
    Observable<BaseResultBean<List<RpgChatSetBg>>> getDialogBackgrounds(@Path("roleId") long roleId);

    /**
     * 获取未读背景列表
     *
     * @param roleId 角色id
     * @return
     */
    @GET("role/dialog/background/list/unread/{roleId}")
    Observable<BaseResultBean<List<RpgChatSetBg>>> getUnreadDialogBackgrounds(@Path("roleId") long roleId);

    /**
     * 修改对话背景
     *
     * @param roleId       角色id
     * @param backgroundId 背景id
     * @return
     */
    @POST("role/dialog/background/change/{roleId}")
    Observable<BaseResultBean> changeDialogBackground(@Path("roleId") long roleId, @Query("background_id") int backgroundId);

    /**
     * 获取当前对话背景
     *
     * @param roleId 角色id
     * @return
     */
    @GET("role/dialog/background/current/{roleId}")
    Observable<BaseResultBean<RpgChatSetBg>> getCurrentDialogBackground(@Path("roleId") long roleId);

    /**
     * 反馈对话
     *
     * @param roleId    角色id
     * @param dialogId  对话id
     * @param feedback  反馈内容
     * @return
     */
    @POST("role/soul/dialog/feedback/{roleId}")
    Observable<BaseResultBean> submitDialogFeedback(@Path("roleId") long roleId, @Query("dialog_id") long dialogId, @Query("feedback") String feedback);

    /**
     * Unread message count for one role. The payload is a boxed Integer, so it can hold null.
     * Assigning it to an int without a null check throws NullPointerException. roleId fills the
     * {roleId} path segment and is always present because it is a primitive.
     */
    @GET("role/soul/dialog/unread/count/{roleId}")
    Observable<BaseResultBean<Integer>> getUnreadDialogCount(@Path("roleId") long roleId);

    /**
     * Unread messages for one role, returned as a list of EMMessage. Unlike the history calls, it
     * takes no dialog_id, so the request does not narrow the result to one dialog. The list is the
     * wrapper's data and may be empty.
     */
    @GET("role/soul/dialog/unread/list/{roleId}")
    Observable<BaseResultBean<List<EMMessage>>> getUnreadDialogMessages(@Path("roleId") long roleId);

    /**
     * Takes the same arguments as getDialogHistory. The only difference is the extra "after" path
     * segment, so swapping the two methods still compiles but hits the other endpoint. dialogId is
     * sent as the dialog_id query parameter and is a primitive, so it cannot be omitted. A caller
     * with no dialog id still sends dialog_id=0.
     */
    @GET("role/soul/dialog/history/after/{roleId}")
    Observable<BaseResultBean<List<EMMessage>>> getDialogHistoryAfter(@Path("roleId") long roleId, @Query("dialog_id") long dialogId);

    /**
     * Dialog history for one role, keyed by dialog_id. The parameter is always sent, including 0,
     * because it is a primitive long. The call shares its argument shape with
     * getDialogHistoryAfter, so keep the two paths distinct when editing either one.
     */
    @GET("role/soul/dialog/history/{roleId}")
    Observable<BaseResultBean<List<EMMessage>>> getDialogHistory(@Path("roleId") long roleId, @Query("dialog_id") long dialogId);

    /***********************************************************角色扮演-对话 的接口-结束****************************************************************/



















    /***********************************************************角色扮演-图鉴 的接口-开始****************************************************************/

    /**
     * 获取地图成就
     *
     * @param mapId
     * @return
     */
    @GET("role/map/achievement/{mapId}")
    Observable<BaseResultBean<IllustratedHandbookBean>> getMapAchievement(@Path("mapId") long mapId, @Query("role_id") long role_id);


    /**
     * 解锁地图
     *
     * @param mapId
     * @return
     */
    @FormUrlEncoded
    @POST("role/map/unlock/{mapId}")
    Observable<BaseResultBean> unlockMap(@Path("mapId") long mapId, @Field("role_id") long role_id);

    /**
     * 获取可用地图列表
     *
     * @param role_id
     * @return
     */
    @GET("role/map/list")
    Observable<BaseResultBean<List<RpgMapCityBean>>> getMapList(@Query("role_id") long role_id);

    /**
     * 设置当前地图节点
     *
     * @param mapId
     * @return
     */
    @FormUrlEncoded
    @POST("role/map/current/node/set/{mapId}")
    Observable<BaseResultBean> setCurrentMapNode(@Path("mapId") long mapId, @Field("role_id") long role_id);

    /***********************************************************角色扮演-图鉴 的接口-结束****************************************************************/



















    /***********************************************************角色扮演-传音密钥阅读状态 的接口-开始****************************************************************/

    /**
     * 获取单个确认状态
     *
     * @param role_id
     * @return
     */
    @POST("role/soul/mine/{role_id}")
    Observable<BaseResultBean<RoleSoulMine>> getRoleSoulMine(@Path("role_id") long role_id);

    /**
     * 获取单个未读状态
     *
     * @param role_id
     * @return
     */
    @GET("role/soul/other/{role_id}")
    Observable<BaseResultBean<RoleSoulMine>> getOtherRoleSoul(@Path("role_id") long role_id);

    /**
     * 修改为已确认状态
     *
     * @param role_id
     * @return
     */
    @POST("role/soul/visitor/confirm/{role_id}")
    Observable<BaseResultBean> confirmSoulVisitor(@Path("role_id") long role_id);

    /***********************************************************角色扮演-传音密钥阅读状态 的接口-结束****************************************************************/



















    /***********************************************************角色扮演-角色商城 的接口-开始****************************************************************/

    /**
     * 获取商城内容列表
     *
     * @param role_id  角色id
     * @param pack_id 礼包id
     * @return
     */
    @GET("role/draw/list_pack_store")
    Observable<BaseResultBean<List<RoleDrawListPackStore>>> getDrawPackStore(@Query("role_id") long role_id, @Query("pack_id") int pack_id);

    /**
     * 获取已拥有商城内容
     *
     * @param role_id 角色id
     * @return
     */
    @GET("role/draw/list_pack_hold")
    Observable<BaseResultBean<DrawCityDataBean>> getHeldDrawPacks(@Query("role_id") long role_id);

    /**
     * 商城抽卡（角色扮演）
     *
     * @param params role_id   角色id, store_id  商城内容id, pay_type  支付类型
     */

    @POST("role/draw/draw")
    Observable<BaseResultBean<CardListBean>> drawCard(@Body Map<String, Object> params);

    /**
     * 抽卡支付
     *
     * @param roleId
     * @param storeId
     * @param pay_type
     */
    @POST("role/draw/pay")
    Observable<BaseResultBean<PayInit>> payForDraw(@Query("roleId") long roleId, @Query("store_id") int storeId, @Query("pay_type") String pay_type);

    /***********************************************************角色扮演-角色商城 的接口-结束****************************************************************/



















    /***********************************************************装扮（服饰web地址） 的接口-开始****************************************************************/

    /**
     * 卸载饰品
     *
     * @param roleId    角色id
     * @param dressId   饰品id
     */
    @POST("role/store/dress/off/{roleId}")
    Observable<BaseResultBean> takeOffDress(@Path("roleId") long roleId, @Query("dress_id") int dressId);

    /**
     * 获取饰品列表
     *
     * @param role_id 角色id
     * @param type    饰品类型
     */
    @GET("role/store/dress/list/{roleId}")
    Observable<BaseResultBean<List<RpgDressUp>>> getDressList(@Path("roleId") long role_id, @Query("type") String type);

    /**
     * 购买饰品
     *
     * @param role_id     角色id
     * @param dressId     饰品id
     * @param paymentType 支付方式
     */
    @POST("role/store/dress/pay/{roleId}")
    Observable<BaseResultBean<PayInit>> payForDress(@Path("roleId") long role_id, @Query("dress_id") int dressId, @Query("pay_type") String paymentType);

    @POST("role/store/dress/up/{roleId}")
    Observable<BaseResultBean> putOnDress(@Path("roleId") long roleId, @Query("dress_id") int dressId);
    /***********************************************************装扮（服饰web地址） 的接口-结束****************************************************************/




     /**角色扮演模块接口-结束****************************************************************/
















    /**
     * 获取相册列表
     */
    @GET("role/album/list")
    Observable<BaseResultBean<RoleAlbumList>> getRoleAlbumList(@Query("role_id") long role_id,  @Query("page") int page,@Query("size")int size
    );

    /**
     * 获取支付方式列表-公共
     */
    @GET("base/pay_types")
    Observable<BaseResultBean<List<PayType>>> getPayTypes();

    /**
     * 支付宝支付（公共）
     *
     * @param params vip_commodity_id 套餐商品id pay_type 支付方式 platform 支付渠道
     */
    @POST("vip/purchase/app/alipay")
    Observable<BaseResultBean<PayInit>> payWithAlipay(@Body Map<String, Object> params);

    /**
     * 微信支付（公共）
     *
     * @param params vip_commodity_id 套餐商品id pay_type 支付方式 platform 支付渠道
     */
    @POST("vip/purchase/app/wechat")
    Observable<BaseResultBean<PayInitWx>> payWithWechat(@Body Map<String, Object> params);

    /**
     * 检查购买结果（公共）
     *
     * @param purchase_order_id 购买单号id
     */

    @GET("vip/purchase/check_result")
    Observable<BaseResultBean<ResultOrder>> checkPurchaseResult(@Query("purchase_order_id") long purchase_order_id);


    /**
     * Lists VIP commodities currently on sale. There are no paging parameters, so the whole list
     * comes back in one response. The ids in it are the vip_commodity_id values that payWithAlipay
     * and payWithWechat expect in their body maps.
     */
    @GET("vip_commodity/list_on_sale")
    Observable<BaseResultBean<List<VipCommodityList>>> getVipCommodities();

}
