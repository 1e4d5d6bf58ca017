/*
 * Declares the Retrofit endpoints of the backend, one method per path, grouped as user, game,
 * system, account helper, shop and order, cloud game, and team. Each method returns an RxJava
 * Observable that sends its POST only when subscribed. Callers such as DeactivePresenter get the
 * service from RetrofitClient, choose the schedulers, and check ApiResult.isSuccess before using
 * data. The type argument of ApiResult is the decoded data type: Object where callers only need
 * success or failure, PageBean for paged lists, and List for complete ones.
 */
package api;

import com.bralatro.qfyyx.activity.gameDetail.model.AccountBean;
import com.bralatro.qfyyx.activity.gameDetail.model.GameBallBean;
import com.bralatro.qfyyx.activity.main.my.bean.AccountInfoBean;
import com.bralatro.qfyyx.activity.main.my.bean.ExchangeHistoryBean;
import com.bralatro.qfyyx.activity.main.my.bean.GameHistoryBean;
import com.bralatro.qfyyx.activity.main.my.bean.OrderHistoryBean;
import com.bralatro.qfyyx.activity.team.bean.ChatInfo;
import com.bralatro.qfyyx.activity.team.bean.RoomBean;
import com.bralatro.qfyyx.activity.team.bean.RoomDetailBean;
import com.bralatro.qfyyx.activity.team.bean.RoomStatusBean;
import com.bralatro.qfyyx.activity.team.bean.TeamGameBean;
import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.model.AppUpgradeBean;
import com.bralatro.qfyyx.model.BannerBean;
import com.bralatro.qfyyx.model.CategoryBean;
import com.bralatro.qfyyx.model.CheckMemberBean;
import com.bralatro.qfyyx.model.GameDetailBean;
import com.bralatro.qfyyx.model.GameListBean;
import com.bralatro.qfyyx.model.GameTokenBean;
import com.bralatro.qfyyx.model.HmTokenBean;
import com.bralatro.qfyyx.model.HotGameBean;
import com.bralatro.qfyyx.model.LoginBean;
import com.bralatro.qfyyx.model.PageBean;
import com.bralatro.qfyyx.model.PayStatusBean;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.model.ResultBean;
import com.bralatro.qfyyx.model.SkuBean;
import com.bralatro.qfyyx.model.SubmitOrderBean;
import com.bralatro.qfyyx.model.YunCheckBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;
import s6.SkuBean2;

/**
 * 后台接口 (base URL = string app_url_address). Every call posts one RequestBean as JSON.
 * Paths containing "/public/" need no token; "public/yungame/" and "user/public/login" are the
 * ones LoginExpiredInterceptor leaves out of its 401 check.
 */
public interface ApiService {

    // ---- 用户 ----
    @POST("user/public/sendVerifyCode")
    Observable<ApiResult<ResultBean>> sendVerifyCode(@Body RequestBean body);

    /**
     * Public like sendVerifyCode, so both steps of a login can run before any token is stored.
     */
    @POST("user/public/login")
    Observable<ApiResult<LoginBean>> login(@Body RequestBean body);

    /** data is a UserBean, read untyped by MVPApp. */
    @POST("user/info")
    Observable<ApiResult<Object>> getUserInfo(@Body RequestBean body);

    /**
     * Outside the public paths, so the no-token rule does not cover it; the server decides what
     * the Integer data means.
     */
    @POST("user/bindMobile")
    Observable<ApiResult<Integer>> bindMobile(@Body RequestBean body);

    @POST("user/realNameAuth")
    Observable<ApiResult<Object>> realNameAuth(@Body RequestBean body);

    @POST("user/checkRealAuth")
    Observable<ApiResult<Integer>> checkRealAuth(@Body RequestBean body);

    /**
     * Used by DeactivePresenter, which reads only isSuccess and msg, hence the Object data.
     */
    @POST("user/deactivate")
    Observable<ApiResult<Object>> deactivate(@Body RequestBean body);

    @POST("user/exchangeCode")
    Observable<ApiResult<ResultBean>> exchangeCode(@Body RequestBean body);

    /**
     * Returns a whole list, while the gameHistory path below returns one PageBean page.
     */
    @POST("user/exchangeHistory")
    Observable<ApiResult<List<ExchangeHistoryBean>>> getExchangeHistory(@Body RequestBean body);

    @POST("user/gameHistory")
    Observable<ApiResult<PageBean<GameHistoryBean>>> getGameHistory(@Body RequestBean body);

    @POST("user/recentlyPlayed")
    Observable<ApiResult<List<GameListBean>>> getRecentlyPlayedList(@Body RequestBean body);

    @POST("user/searchHistory")
    Observable<ApiResult<List<String>>> getSearchHistory(@Body RequestBean body);

    // ---- 游戏 ----
    @POST("game/public/bannerList")
    Observable<ApiResult<List<BannerBean>>> getBannerList(@Body RequestBean body);

    @POST("game/public/hotList")
    Observable<ApiResult<List<HotGameBean>>> getHotGameList(@Body RequestBean body);

    @POST("game/public/latestList")
    Observable<ApiResult<List<GameListBean>>> getLatestGameList(@Body RequestBean body);

    /**
     * getLatestGameList and getLatestGames post to different paths but decode into the same List
     * of GameListBean.
     */
    @POST("game/public/latestGames")
    Observable<ApiResult<List<GameListBean>>> getLatestGames(@Body RequestBean body);

    @POST("game/public/categoryList")
    Observable<ApiResult<List<CategoryBean>>> getCategoryList(@Body RequestBean body);

    /**
     * The only paged list in the game group.
     */
    @POST("game/public/categoryGameList")
    Observable<ApiResult<PageBean<GameListBean>>> getCategoryGameList(@Body RequestBean body);

    @POST("game/public/search")
    Observable<ApiResult<List<GameListBean>>> searchGame(@Body RequestBean body);

    @POST("game/public/peopleChart")
    Observable<ApiResult<List<GameListBean>>> getPeopleChart(@Body RequestBean body);

    @POST("game/public/latestChart")
    Observable<ApiResult<List<GameListBean>>> getLatestChart(@Body RequestBean body);

    @POST("game/public/detail")
    Observable<ApiResult<GameDetailBean>> getGameDetail(@Body RequestBean body);

    @POST("game/public/recommend")
    Observable<ApiResult<List<GameListBean>>> getRecommendGames(@Body RequestBean body);

    @POST("game/public/applyGame")
    Observable<ApiResult<Object>> applyGame(@Body RequestBean body);

    /**
     * The one game path outside public, so it is not covered by the no-token rule.
     */
    @POST("game/checkMember")
    Observable<ApiResult<CheckMemberBean>> checkMember(@Body RequestBean body);

    /**
     * Data is a single String rather than a bean.
     */
    @POST("sys/public/dictValue")
    Observable<ApiResult<String>> getDictValue(@Body RequestBean body);

    @POST("sys/public/appUpgrade")
    Observable<ApiResult<AppUpgradeBean>> checkAppUpgrade(@Body RequestBean body);

    // ---- 上号助手 ----
    @POST("account/list")
    Observable<ApiResult<List<AccountBean>>> getAccountList(@Body RequestBean body);

    /**
     * add, update, delete and select all decode Object data, so nothing about the changed account
     * comes back; getAccountList is the only call in this group that returns AccountBean.
     */
    @POST("account/add")
    Observable<ApiResult<Object>> addAccount(@Body RequestBean body);

    @POST("account/update")
    Observable<ApiResult<Object>> updateAccount(@Body RequestBean body);

    @POST("account/delete")
    Observable<ApiResult<Object>> deleteAccount(@Body RequestBean body);

    @POST("account/select")
    Observable<ApiResult<Object>> selectAccount(@Body RequestBean body);

    /**
     * The method name differs from its path account/release, so search by path when tracing it.
     */
    @POST("account/release")
    Observable<ApiResult<Object>> releaseGame(@Body RequestBean body);

    // ---- 商城 / 订单 ----
    /** vipType set: VIP SKUs of that type; none: play-time SKUs. */
    @POST("shop/public/skuList")
    Observable<ApiResult<List<SkuBean>>> getSkuList(@Body RequestBean body);

    /** Account packages of the game yyxGameConfigId. */
    @POST("shop/public/accountSkuList")
    Observable<ApiResult<List<SkuBean2>>> getAccountSkuList(@Body RequestBean body);

    /**
     * Same element type as getSkuList, whose vipType decides between VIP and play-time SKUs.
     */
    @POST("shop/public/vipSkuList")
    Observable<ApiResult<List<SkuBean>>> getVipSkuList(@Body RequestBean body);

    @POST("shop/public/timeSkuList")
    Observable<ApiResult<List<SkuBean>>> getTimeSkuList(@Body RequestBean body);

    /**
     * Pay state has its own endpoint, queryPayStatus, which returns a PayStatusBean.
     */
    @POST("order/submit")
    Observable<ApiResult<SubmitOrderBean>> submitOrder(@Body RequestBean body);

    @POST("order/payStatus")
    Observable<ApiResult<PayStatusBean>> queryPayStatus(@Body RequestBean body);

    /**
     * Paged, like gameHistory.
     */
    @POST("order/history")
    Observable<ApiResult<PageBean<OrderHistoryBean>>> getOrderHistory(@Body RequestBean body);

    @POST("order/accountInfo")
    Observable<ApiResult<AccountInfoBean>> getAccountInfo(@Body RequestBean body);

    // ---- 云游戏 ----
    @POST("public/yungame/yunCheck")
    Observable<ApiResult<YunCheckBean>> yunCheck(@Body RequestBean body);

    @POST("public/yungame/gameBall")
    Observable<ApiResult<GameBallBean>> getGameBall(@Body RequestBean body);

    /**
     * startGame returns a ResultBean, while stopGame and stopZennoRio return only success.
     */
    @POST("public/yungame/startGame")
    Observable<ApiResult<ResultBean>> startGame(@Body RequestBean body);

    @POST("public/yungame/stopGame")
    Observable<ApiResult<Object>> stopGame(@Body RequestBean body);

    @POST("public/yungame/stopZennoRio")
    Observable<ApiResult<Object>> stopZennoRio(@Body RequestBean body);

    /**
     * getHmToken and getGameToken are separate paths with separate result types, HmTokenBean and
     * GameTokenBean.
     */
    @POST("public/yungame/hmToken")
    Observable<ApiResult<HmTokenBean>> getHmToken(@Body RequestBean body);

    @POST("public/yungame/gameToken")
    Observable<ApiResult<GameTokenBean>> getGameToken(@Body RequestBean body);

    /**
     * The method name differs from its path teamCheck, and it decodes the same YunCheckBean as
     * yunCheck.
     */
    @POST("public/yungame/teamCheck")
    Observable<ApiResult<YunCheckBean>> checkZennoRio(@Body RequestBean body);

    @POST("public/yungame/pinCode")
    Observable<ApiResult<Object>> submitPinCode(@Body RequestBean body);

    @POST("public/yungame/reportException")
    Observable<ApiResult<Object>> reportException(@Body RequestBean body);

    // ---- 组队 ----
    @POST("team/public/gameList")
    Observable<ApiResult<List<TeamGameBean>>> getTeamGameList(@Body RequestBean body);

    /**
     * Paged; its RoomBean elements are the type that RoomListAdapter renders.
     */
    @POST("team/public/roomList")
    Observable<ApiResult<PageBean<RoomBean>>> getRoomList(@Body RequestBean body);

    /**
     * Returns a single RoomBean rather than a list or a page.
     */
    @POST("team/preparingRoom")
    Observable<ApiResult<RoomBean>> getPreparingRoom(@Body RequestBean body);

    @POST("team/create")
    Observable<ApiResult<Integer>> createTeamRoom(@Body RequestBean body);

    @POST("team/join")
    Observable<ApiResult<Object>> joinRoom(@Body RequestBean body);

    @POST("team/leave")
    Observable<ApiResult<Object>> leaveRoom(@Body RequestBean body);

    /**
     * dismissRoom and dissolveRoom post to the same team/dissolve path and decode the same way, so
     * either call reaches one endpoint.
     */
    @POST("team/dissolve")
    Observable<ApiResult<Object>> dismissRoom(@Body RequestBean body);

    @POST("team/dissolve")
    Observable<ApiResult<Object>> dissolveRoom(@Body RequestBean body);

    /**
     * When RoomDetailBean.isNormal is not 1, only errorMsg carries data, so read isNormal first.
     */
    @POST("team/detail")
    Observable<ApiResult<RoomDetailBean>> getRoomDetail(@Body RequestBean body);

    /**
     * Owner and member poll different paths but get the same RoomStatusBean.
     */
    @POST("team/ownerStatus")
    Observable<ApiResult<RoomStatusBean>> getOwnerRoomStatus(@Body RequestBean body);

    @POST("team/memberStatus")
    Observable<ApiResult<RoomStatusBean>> getMemberRoomStatus(@Body RequestBean body);

    /**
     * readyStart and cancelStart post to team/ready and team/cancel, so the method names differ
     * from the paths.
     */
    @POST("team/ready")
    Observable<ApiResult<Object>> readyStart(@Body RequestBean body);

    @POST("team/cancel")
    Observable<ApiResult<Object>> cancelStart(@Body RequestBean body);

    @POST("team/confirmCheck")
    Observable<ApiResult<Object>> confirmCheck(@Body RequestBean body);

    @POST("team/kick")
    Observable<ApiResult<Object>> kickRoomMember(@Body RequestBean body);

    @POST("team/start")
    Observable<ApiResult<Object>> startRoomGame(@Body RequestBean body);

    @POST("team/update")
    Observable<ApiResult<Object>> updateRoomInfo(@Body RequestBean body);

    /**
     * The response is a list of ChatInfo messages, not only an acknowledgement.
     */
    @POST("team/chat")
    Observable<ApiResult<List<ChatInfo>>> sendRoomChat(@Body RequestBean body);
}
