/*
 * Wraps the circle (social feed) and car-owner profile HTTP calls. Each public method builds form
 * or query parameters, fires one asynchronous OkGo request tagged with the stored Context, and
 * maps the JSON reply onto a response class. Most calls post to one circle endpoint and pick the
 * server action through the act parameter. Collection and explore calls go by GET to
 * Currency.api_explore_list, and the car-owner calls post to My.api_myuserinfo. Results come back
 * through OkGoFinishListener, which has no failure method, so a failed request at most reaches the
 * log; releaseDynamic alone reports failures, through OkGoFinishPostFileListener. Several methods
 * read the user key from MainFragmentActivity.mainBean, which must be loaded before they are
 * called.
 */
package operation;

import android.app.Dialog;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.quavifen.zunlan.MainFragmentActivity;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import config.UrlsApi.Currency;
import config.UrlsApi.My;

import dao.ApiDao.ApiCircleComment;
import dao.ApiDao.ApiCircleDetail;
import dao.ApiDao.ApiCircleExplore;
import dao.ApiDao.ApiCircleHistory;
import dao.ApiDao.ApiCircleList;
import dao.ApiDao.ApiCirclePiclist;
import dao.ApiDao.ApiCircleVideolist;
import dao.ApiDao.ApiExploreList;
import dao.ApiDao.ApiMyuserinfoCfcarownerinfo;
import dao.ApiDao.GetContactList;
import dao.ApiDao.PubResult;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import operation.ParameterBean.ApiMyuserinfo;
import operation.ParameterBean.CfcarownerEditBean;

/**
 * Holds no state except the Context, so one instance can be reused for any number of calls. Each
 * call builds its own parameters and its own anonymous StringCallback, and nothing is shared
 * between requests.
 */
public class GetCircleDao {

    /**
     * Every request in this class uses this Context as its OkGo tag, so all requests issued
     * through one instance can be cancelled together by that tag. The error toasts shown after a
     * failed parse also use it.
     */
    private Context mContext;

    /**
     * The Context is stored as given and never replaced. Every later request and toast from this
     * instance uses it.
     */
    public GetCircleDao(Context context) {
        mContext = context;
    }

    /**
     * 广场界面（朋友圈首页）
     *
     * @param userkey  uid,
     * @param page     int	,页码
     * @param pagesize int  每页记录数
     */
    public void getCircleList(String userkey, int page, int pagesize, final OkGoFinishListener<ApiCircleList> listener) {
        // Returns at once; the reply arrives later through the listener. The form carries
        // act=circlelist plus paging, so page 2 with pagesize 10 is sent as page=2 and pagesize=10
        // next to the user key.
        OkGo.<String>post("http://app.example/?mod=api_circle")
                .tag(mContext)
                .params("act", "circlelist")
                .params("userkey", userkey)
                .params("page", page)
                .params("pagesize", pagesize)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is trimmed before Gson parses it, but the listener gets the
                        // untrimmed body. An empty body makes Gson return null, and that null is
                        // passed on as the parsed object.
                        ApiCircleList apiCircleList = new Gson().fromJson(response.body().toString().trim(), ApiCircleList.class);
                        // A null listener is allowed: the request still runs, the reply is parsed,
                        // and the result is dropped.
                        if (listener != null) {
                            listener.onSuccess(response.body().toString(), apiCircleList);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures only reach the log. OkGoFinishListener has no error method, so
                        // the caller receives no callback at all when the request fails.
                        Logger.e("onError>>>" + response.message());
                    }
                });
    }

    /**
     * 获取朋友圈信息（朋友圈首页)，explore_id 不随请求发送
     *
     * @param userkey uid,
     * @param page int	,页码
     * @param pagesize int  每页记录数
     * @param explore_id int 发现分类 id
     */
    public void getCircleList(String userkey, int page, int pagesize, int explore_id, final OkGoFinishListener<ApiCircleList> listener) {
        // Builds exactly the same form as the four-argument overload. Any two calls that differ
        // only in explore_id therefore send identical requests and get the same kind of reply.
        OkGo.<String>post("http://app.example/?mod=api_circle")
                .tag(mContext)
                .params("act", "circlelist")
                .params("userkey", userkey)
                .params("page", page)
                .params("pagesize", pagesize)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ApiCircleList apiCircleList = new Gson().fromJson(response.body().toString().trim(), ApiCircleList.class);
                        if (listener != null) {
                            listener.onSuccess(response.body().toString(), apiCircleList);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                    }
                });
    }

    /**
     * 发布圈子动态
     *
     * @param explore_id  int 分类 id,
     * @param content     string 动态内容，
     * @param pics        图片列表
     * @param video       file 视频
     * @param typeid      int 【动态类型】1视频
     * @param address     string 发布位置名
     * @param friendList 选中的好友列表
     */
    public void releaseDynamic(int explore_id, String content, List<File> pics, File video, int typeid, String address, List<Integer> friendList, final OkGoFinishPostFileListener<PubResult> listener) {
        // Parameters are collected in an HttpParams object first because the video is added only
        // conditionally before the request is built.
        HttpParams params = new HttpParams();
        params.put("act", "circleadd");
        // The user key comes from the static MainFragmentActivity.mainBean. If mainBean or its
        // data is null, this line throws before any request is sent, and the listener is never
        // called.
        params.put("userkey", MainFragmentActivity.mainBean.getData().getUserkey());
        params.put("content", content);
        params.put("typeid", typeid);
        params.put("address", address);
        // List.toString gives bracketed, comma-separated ids. For example, friends 5 and 9 are
        // sent as "[5, 9]" and an empty list as "[]". A null list throws here, so callers must
        // pass an empty list when no friends are chosen.
        params.put("friendid", friendList.toString());

        // A video is attached only for type 1. With typeid 2, a non-null video file is dropped
        // without notice. With typeid 1 and no file, the request goes out with no video part.
        if (video != null && typeid == 1) {
            params.put("video", video);
        }
        params.put("explore_id", explore_id);

        // Each image is added under the repeated key pics[], so the server receives them as one
        // array field. Whenever images or a video are present, OkGo sends the body as a multipart
        // upload, carrying the text params alongside.
        OkGo.<String>post("http://app.example/?mod=api_circle")
                .tag(mContext)
                .params(params)
                .addFileParams("pics[]", pics)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both the raw body and the parsed PubResult go to the listener. Callers
                        // can therefore read fields of the reply that PubResult does not map.
                        PubResult apiMyUserInfo = new Gson().fromJson(response.body().toString().trim(), PubResult.class);
                        if (listener != null) {
                            listener.onSuccess(response.body().toString(), apiMyUserInfo);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                        // This is the only method that forwards a request failure to its caller.
                        // It passes OkGo's response message to onError after logging it.
                        if (listener != null) {
                            listener.onError(response.message());
                        }
                    }
                });
    }

    /**
     * Callback used only by releaseDynamic. It adds onError to the success callback so that a
     * failed upload reaches the caller. onSuccess receives the untrimmed body string and the
     * parsed object.
     */
    public interface OkGoFinishPostFileListener<T> {
        void onSuccess(String body, T t);

        void onError(String msg);
    }

    /**
     * 圈子相关数据查询
     *
     * @param circle_id int 圈子id,
     */
    public void getCircleDetail(int circle_id, String userkey, final OkGoFinishListener<ApiCircleDetail> listener) {
        // The item id is sent under the form key id, not circle_id. The user key goes along with
        // it in the same post.
        OkGo.<String>post("http://app.example/?mod=api_circle")
                .tag(mContext)
                .params("act", "circledetail")
                .params("id", circle_id)
                .params("userkey", userkey)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ApiCircleDetail apiCircleDetail = new Gson().fromJson(response.body().toString().trim(), ApiCircleDetail.class);
                        if (listener != null) {
                            listener.onSuccess(response.body().toString(), apiCircleDetail);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                    }
                });
    }

    /**关注好友**/
    public void followCircle(int userid, String userkey,final OkGoFinishListener<PubResult> listener){
        // Follow request sent with act getfollow, the target under userid, and the caller's key.
        // The String overload below sends the same act and keys.
        OkGo.<String>post("http://app.example/?mod=api_circle")
                .tag(mContext)
                .params("act", "getfollow")
                .params("userid", userid)
                .params("userkey", userkey)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        PubResult pubResult = new Gson().fromJson(response.body().toString().trim(), PubResult.class);
                        if (listener != null) {
                            listener.onSuccess(response.body().toString(), pubResult);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                    }
                });
    }

    /**
     * Same request as the int overload. The id string is sent exactly as given, so a value such as
     * "12" produces the same form as the int 12, and non-numeric text reaches the server
     * unchanged.
     */
    public void followCircle(String userid,String userKey,final OkGoFinishListener<PubResult> listener){
        OkGo.<String>post("http://app.example/?mod=api_circle")
                .tag(mContext)
                .params("act", "getfollow")
                .params("userid", userid)
                .params("userkey", userKey)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        PubResult pubResult = new Gson().fromJson(response.body().toString().trim(), PubResult.class);
                        if (listener != null) {
                            listener.onSuccess(response.body().toString(), pubResult);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                    }
                });
    }

    /**取消关注**/
    public void cancleFollow(int userid, String userkey,final OkGoFinishListener<PubResult> listener){
        // Mirrors followCircle, using the same userid and userkey keys, with act switched to
        // followdel.
        OkGo.<String>post("http://app.example/?mod=api_circle")
                .tag(mContext)
                .params("act", "followdel")
                .params("userid", userid)
                .params("userkey",userkey)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        PubResult apiMyUserInfo = new Gson().fromJson(response.body().toString().trim(), PubResult.class);
                        if (listener != null) {
                            listener.onSuccess(response.body().toString(), apiMyUserInfo);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                    }
                });


    }

    /**
     * String-id twin of the int cancleFollow. For an id whose text equals the int, such as "12"
     * and 12, the two send identical forms.
     */
    public void cancleFollow(String userid,String userKey,final OkGoFinishListener<PubResult> listener){
        OkGo.<String>post("http://app.example/?mod=api_circle")
                .tag(mContext)
                .params("act", "followdel")
                .params("userid", userid)
                .params("userkey",userKey)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        PubResult apiMyUserInfo = new Gson().fromJson(response.body().toString().trim(), PubResult.class);
                        if (listener != null) {
                            listener.onSuccess(response.body().toString(), apiMyUserInfo);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                    }
                });


    }


    /*解除拉黑*/
    public void reFriend(int userid,String userkey,final OkGoFinishListener<PubResult> listener){
        // Unlike the follow calls, the user id goes under the key id rather than userid, paired
        // with act getblack.
        OkGo.<String>post("http://app.example/?mod=api_circle")
                .tag(mContext)
                .params("act", "getblack")
                .params("id", userid)
                .params("userkey",userkey)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        PubResult apiMyUserInfo = new Gson().fromJson(response.body().toString().trim(), PubResult.class);
                        if (listener != null) {
                            listener.onSuccess(response.body().toString(), apiMyUserInfo);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                    }
                });


    }

    /*投诉*/
    public void complaintCircle(int id,String userkey,final OkGoFinishListener<PubResult> listener){
        // Sends the item id with act complains. The reply is parsed as a plain PubResult and
        // passed on with the raw body.
        OkGo.<String>post("http://app.example/?mod=api_circle")
                .tag(mContext)
                .params("act", "complains")
                .params("id", id)
                .params("userkey",userkey)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        PubResult pubResult = new Gson().fromJson(response.body().toString().trim(), PubResult.class);
                        if(listener!= null){
                            listener.onSuccess(response.body().toString(), pubResult);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                    }
                });
    }


    /*获取动态评论列表*/
    public void getCommentList(int id,int page ,int pagesize,String userkey,final OkGoFinishListener<ApiCircleComment> listener){
        // Requests one page of comments for the item given by id. page and pagesize pass through
        // unchanged, with no range checks here, so page 0 or a negative size reaches the server as
        // is.
        OkGo.<String>post("http://app.example/?mod=api_circle")
                .tag(mContext)
                .params("act", "commentlist")
                .params("id", id)
                .params("page", page)
                .params("pagesize", pagesize)
                .params("userkey",userkey)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ApiCircleComment apiCircleComment = new Gson().fromJson(response.body().toString().trim(), ApiCircleComment.class);
                        if (listener != null) {
                            listener.onSuccess(response.body().toString(), apiCircleComment);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                    }
                });
    }

    /**
     * 点赞**/
    public void addFabulous(int id,String userkey, int op_type, final OkGoFinishListener<PubResult> listener) {
        //api_circle&act=zanadd
        OkGo.<String>post("http://app.example/?mod=api_circle")
                .tag(mContext)
                .params("act", "zanadd")
                .params("id", id)
                .params("userkey", userkey)
                .params("typeid", op_type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The caller's op_type is sent under the key typeid. cancleFabulous sends
                        // its own typeid under the same key, so a like and its removal use the
                        // same form layout.
                        PubResult apiMyUserInfo = new Gson().fromJson(response.body().toString().trim(), PubResult.class);
                        if (listener != null) {
                            listener.onSuccess(response.body().toString(), apiMyUserInfo);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                    }
                });


    }

    /**
     * 取消点赞
     */
    public void cancleFabulous(int cirid, String userkey, int typeid, final OkGoFinishListener<PubResult> listener) {
        //api_circle&act=zandel
        OkGo.<String>post("http://app.example/?mod=api_circle")
                .tag(mContext)
                .params("act", "zandel")
                .params("id", cirid)
                .params("userkey", userkey)
                .params("typeid", typeid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Same keys as addFabulous (id, userkey, typeid), with act zandel.
                        PubResult apiMyUserInfo = new Gson().fromJson(response.body().toString().trim(), PubResult.class);
                        if (listener != null) {
                            listener.onSuccess(response.body().toString(), apiMyUserInfo);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                    }
                });


    }

    /**
     * 收藏/取消收藏
     */
    public void addCollection(int cirid, String userkey, final OkGoFinishListener<PubResult> listener) {
        //act=circle_collection
        OkGo.<String>get(Currency.api_explore_list)
                .tag(mContext)
                .params("act", "circle_collection")
                .params("cirid", cirid)
                .params("userkey", userkey)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Sent as a GET to Currency.api_explore_list instead of a post to the
                        // circle endpoint. The item id goes under cirid rather than id, and a
                        // single act covers both states.
                        PubResult apiMyUserInfo = new Gson().fromJson(response.body().toString().trim(), PubResult.class);
                        if (listener != null) {
                            listener.onSuccess(response.body().toString(), apiMyUserInfo);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                    }
                });


    }

    /**
     * 发送评论
     */
    public void commitComment(int circle_id, String userkey, String content, ArrayList<Integer> friendid, final OkGoFinishListener<PubResult> listener) {
        //api_circle&act=commentadd
        OkGo.<String>post("http://app.example/?mod=api_circle")
                .tag(mContext)
                .params("act", "commentadd")
                .params("id", circle_id)
                .params("userkey", userkey)
                .params("content", content)
                .params("friendid", friendid.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // friendid is the list's toString form, for example [3, 8], and [] when
                        // the list is empty. A null list throws while the request is being built,
                        // before execute runs.
                        PubResult apiMyUserInfo = new Gson().fromJson(response.body().toString().trim(), PubResult.class);
                        if (listener != null) {
                            listener.onSuccess(response.body().toString(), apiMyUserInfo);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                    }
                });


    }

    /**关注分类
     * explore_id 为 0 时请求推荐，否则按发现分类 id 查询
     */
    public void getfollowCircle(int page,int pagesize,String userkey,int explore_id,final OkGoFinishListener<ApiCircleList> listener){
        // Logs the explore id under the label mPageType before the parameters are built.
        Logger.d("getfollowCircle>>> mPageType="+ explore_id);
        HttpParams params = new HttpParams();
        params.put("act", "followlist");
        params.put("userkey", userkey);
        params.put("page", page);
        params.put("pagesize", pagesize);
        // Example: explore_id 0 sends recommend=1 with no explore_id key, while explore_id 7 sends
        // recommend=0 and explore_id=7. Any non-zero value, including a negative one, takes the
        // second branch.
        if (explore_id==0){
            params.put("recommend", 1);
        }else {
            params.put("recommend", 0);
            params.put("explore_id", explore_id);
        }
        OkGo.<String>post("http://app.example/?mod=api_circle")
                .tag(mContext)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply is parsed with the same ApiCircleList model that getCircleList
                        // uses, then passed on with the untrimmed body.
                        ApiCircleList apiCircleList = new Gson().fromJson(response.body().toString().trim(), ApiCircleList.class);
                        if (listener != null) {
                            listener.onSuccess(response.body().toString(), apiCircleList);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                    }
                });
    }

    //获取点赞/收藏动态
    public void getFabulousCollection(String userKey, int page, final OkGoFinishListener<ApiExploreList> listener) {
        // Fixes act to zan_collection and sends it as a GET query to Currency.api_explore_list.
        // The three-argument overload below lets the caller choose act instead. Neither overload
        // sends a pagesize.
        OkGo.<String>get(Currency.api_explore_list)
                .tag(mContext)
                .params("act", "zan_collection")
                .params("userkey", userKey)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ApiExploreList apiExploreList = new Gson().fromJson(response.body().toString().trim(), ApiExploreList.class);
                        if (listener != null) {
                            listener.onSuccess(response.body().toString(), apiExploreList);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                    }
                });
    }

    /**
     * 获取个人资料、审核信息
     *
     * @param phone 会员手机号
     */
    public void getApi_myuserinfoCfcarownerinfo(final OkGoFinishListener<ApiMyuserinfoCfcarownerinfo> listener, String phone) {
        // Looks the profile up by phone number alone. No user key is attached, unlike the other
        // calls to My.api_myuserinfo.
        OkGo.<String>post(My.api_myuserinfo)
                .tag(mContext)
                .params("act", "cfcarownerinfo")
                .params("phone", phone)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Gson maps the whole reply onto ApiMyuserinfoCfcarownerinfo. Fields
                        // absent from the JSON keep whatever values the class gives them by
                        // default.
                        ApiMyuserinfoCfcarownerinfo apiMyuserinfoCfcarownerinfo = new Gson().fromJson(response.body().toString().trim(), ApiMyuserinfoCfcarownerinfo.class);
                        if (listener != null) {
                            listener.onSuccess(response.body().toString(), apiMyuserinfoCfcarownerinfo);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                    }
                });
    }

    /**
     * 获取图文界面多条数据
     *
     * @param listener
     * @param userkey    String, 用户key
     * @param circle_id int, id
     * @param page       int	页码
     * @param pagesize   int	每页记录数
     */
    public void getApi_circlePiclist(final OkGoFinishListener<ApiCirclePiclist> listener, int page, int pagesize, String userkey, int circle_id) {
        OkGo.<String>post("http://app.example/?mod=api_circle")
                .tag(mContext)
                .params("act", "piclist")
                .params("userkey", userkey)
                .params("id", circle_id)
                .params("page", page)
                .params("pagesize", pagesize)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Logs the status code and full body before parsing, so a reply that the
                        // model class cannot map can still be seen in the log.
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        // Parsing sits in a try block. A body that Gson rejects is logged and
                        // shown as the 1001 toast, and in that case the listener is not called.
                        try {
                            ApiCirclePiclist apiCirclePiclist = new Gson().
                                    fromJson(response.body().toString().trim(), ApiCirclePiclist.class);
                            if (listener != null) {
                                listener.onSuccess(response.body().toString(), apiCirclePiclist);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            // Toasty shows the message through mContext, so that Context must
                            // still be able to display a toast when the reply arrives.
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                    }
                });
    }

    /**
     * 转发朋友圈动态
     *
     * @param listener
     * @param userkey  String, 用户key
     * @param circle_id  int 圈子id
     * @param content  string 转发带的内容
     */
    public void forwardCircle(int circle_id, String userkey, String content, final OkGoFinishListener<PubResult> listener) {
        // Sends the item id under id and the caller's accompanying text as content, together with
        // the user key.
        OkGo.<String>post("http://app.example/?mod=api_circle")
                .tag(mContext)
                .params("act", "forward")
                .params("userkey", userkey)
                .params("id", circle_id)
                .params("content", content)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        PubResult pubResult = new Gson().
                                fromJson(response.body().toString().trim(), PubResult.class);
                        if (listener != null) {
                            listener.onSuccess(response.body().toString(), pubResult);
                        }
                    }
                });
    }

    /**
     * 获取视频界面多条数据
     *
     * @param listener
     * @param userkey    String, 用户key
     * @param circle_id int, id
     * @param page       int	页码
     * @param pagesize   int	每页记录数
     */
    public void getApi_circleVideolist(final OkGoFinishListener<ApiCircleVideolist> listener, int page, int pagesize, String userkey, int circle_id) {
        // Same request shape as getApi_circlePiclist: id, page and pagesize with the user key.
        // Only the act, videolist, and the response class differ.
        OkGo.<String>post("http://app.example/?mod=api_circle")
                .tag(mContext)
                .params("act", "videolist")
                .params("userkey", userkey)
                .params("id", circle_id)
                .params("page", page)
                .params("pagesize", pagesize)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            ApiCircleVideolist apiCircleVideolist = new Gson().
                                    fromJson(response.body().toString().trim(), ApiCircleVideolist.class);
                            if (listener != null) {
                                listener.onSuccess(response.body().toString(), apiCircleVideolist);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                    }
                });
    }

    /**
     * 获取好友/粉丝列表
     *
     * @param listener
     * @param typeid   int 选择类别
     * @param page     int页码
     * @param pagesize int每页记录
     */
    public void getContactList(int typeid, int page, int pagesize, final OkGoFinishListener<GetContactList> listener) {
        // typeid selects which contact list is requested and is passed through unchanged. The user
        // key is read from mainBean at call time, so mainBean must already be loaded.
        OkGo.<String>post("http://app.example/?mod=api_circle")
                .tag(mContext)
                .params("act", "friendorfanslist")
                .params("userkey", MainFragmentActivity.mainBean.getData().getUserkey())
                .params("typeid", typeid)
                .params("page", page)
                .params("pagesize", pagesize)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            GetContactList getContactList = new Gson().
                                    fromJson(response.body().toString().trim(), GetContactList.class);
                            if (listener != null) {
                                listener.onSuccess(response.body().toString(), getContactList);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                    }
                });
    }

    /**
     * 车友汇查看(行车记录;获赞记录;我的圈子)
     *
     * @param listener
     * @param page       //页码
     * @param pagesize   //每页记录数
     * @param type_         /0车友汇查看（act=news_list）;
     *                  /1获赞记录（act=zanlist）;
     *                  /2我的圈子（act=mycircle）
     * @param user_id   /用户 id
     */
    public void getApi_circleHistory(final OkGoFinishListener<ApiCircleHistory> listener, int page, int pagesize, int type_, int user_id) {
        HttpParams params = new HttpParams();
        // type_ maps to act as follows: 0 gives news_list, 1 gives zanlist, 2 gives mycircle. Any
        // other value, such as 3, adds no act at all, and the request is still sent without it.
        if (type_ == 0) {
            params.put("act", "news_list");
        } else if (type_ == 1) {
            params.put("act", "zanlist");
        } else if (type_ == 2) {
            params.put("act", "mycircle");
        }
        // Read from mainBean while the params are built, so the key in this request stays fixed
        // even if mainBean changes before the reply arrives.
        params.put("userkey", MainFragmentActivity.mainBean.getData().getUserkey());
        params.put("page", page);
        params.put("pagesize", pagesize);
        // The viewed user's id goes under id, separate from the caller's own userkey.
        params.put("id", user_id);

        OkGo.<String>post("http://app.example/?mod=api_circle")
                .tag(mContext)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            ApiCircleHistory apiCircleHistory = new Gson().
                                    fromJson(response.body().toString().trim(), ApiCircleHistory.class);
                            if (listener != null) {
                                listener.onSuccess(response.body().toString(), apiCircleHistory);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                    }
                });
    }

    /**
     * 提交车主认证
     *
     * @param listener
     */
    public void getApi_myuserinfoCfcarowneradd(final OkGoFinishListener<PubResult> listener, final ApiMyuserinfo.Friendsdel mCirListData, final Dialog selectorDialog) {
        HttpParams params = new HttpParams();
        params.put("act", "cfcarowneradd");
        params.put("userkey", MainFragmentActivity.mainBean.getData().getUserkey());
        // The record id comes from the bean and is sent alongside the current user's key.
        params.put("id", mCirListData.getId());
        // When cardflag is 1, the privacy flag and both card images are left out. Any other value,
        // including 0, sends all three and logs them.
        if (mCirListData.getCardflag() != 1) {
            params.put("privacys", mCirListData.getPrivacys());
            params.put("carda", mCirListData.getCarda());
            params.put("cardb", mCirListData.getCardb());
            Logger.d("privacys>>>" + mCirListData.getPrivacys());
            Logger.d("carda>>>" + mCirListData.getCarda());
            Logger.d("cardb>>>" + mCirListData.getCardb());
        }
        // Brand, title, plate number and is_brandid are sent whatever cardflag holds.
        params.put("brandid", mCirListData.getBrandid());
        params.put("cartitle", mCirListData.getCartitle());
        params.put("carnumber", mCirListData.getCarnumber());
        params.put("is_brandid", mCirListData.getIs_brandid());
        // Each picture is added only when the bean holds one, so a null picture never reaches the
        // params.
        if (mCirListData.getDircertpic() != null) {
            params.put("dircertpic", mCirListData.getDircertpic());
        }
        if (mCirListData.getCarpic() != null) {
            params.put("carpic", mCirListData.getCarpic());
        }

        Logger.d("brandid>>>" + mCirListData.getBrandid());
        Logger.d("cartitle>>>" + mCirListData.getCartitle());
        Logger.d("carnumber>>>" + mCirListData.getCarnumber());
        Logger.d("dircertpic>>>" + mCirListData.getDircertpic());
        Logger.d("carpic>>>" + mCirListData.getCarpic());




        // Posted to My.api_myuserinfo rather than the circle endpoint, with every field taken from
        // the HttpParams built above.
        OkGo.<String>post(My.api_myuserinfo)
                .tag(mContext)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        // The dialog is dismissed before parsing, so it closes on every successful
                        // reply, including one that then fails to parse. onError dismisses it as
                        // well.
                        selectorDialog.dismiss();
                        try {
                            PubResult pubResult = new Gson().
                                    fromJson(response.body().toString().trim(), PubResult.class);
                            if (listener != null) {
                                listener.onSuccess(response.body().toString(), pubResult);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            // Unlike the other 1001 toasts, this one also shows the status code
                            // and the raw body.
                            Toasty.error(mContext, "ERROR:1001解析异常！" + ">>>code>>>" + response.code() + "  body>>>" + response.body().toString()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                        selectorDialog.dismiss();
                    }
                });
    }

    /**
     * 车主认证：重新编辑返回原来认证信息
     *
     * @param listener
     */
    public void CfcarownerEdit(final OkGoFinishListener<CfcarownerEditBean> listener, int user_id) {
        // Sends user_id under id with act cfcarowner_edit to My.api_myuserinfo, using the current
        // user key from mainBean.
        OkGo.<String>post(My.api_myuserinfo)
                .tag(mContext)
                .params("act", "cfcarowner_edit")
                .params("userkey", MainFragmentActivity.mainBean.getData().getUserkey())
                .params("id", user_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            CfcarownerEditBean cfcarownerEditBean = new Gson().
                                    fromJson(response.body().toString().trim(), CfcarownerEditBean.class);
                            if (listener != null) {
                                listener.onSuccess(response.body().toString(), cfcarownerEditBean);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                    }
                });
    }

    /**
     * 圈子删除
     *
     * @param listener
     */
    public void ApiCircleDel(final OkGoFinishListener<PubResult> listener, int id) {
        // Sends the item id together with the current user key taken from mainBean, with act
        // circledel.
        OkGo.<String>post("http://app.example/?mod=api_circle")
                .tag(mContext)
                .params("act", "circledel")
                .params("userkey", MainFragmentActivity.mainBean.getData().getUserkey())
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());

                        try {
                            PubResult pubResult = new Gson().
                                    fromJson(response.body().toString().trim(), PubResult.class);
                            if (listener != null) {
                                listener.onSuccess(response.body().toString(), pubResult);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                    }
                });
    }

    /**
     * 获取发现分类
     *
     * @param listener
     */
    public void GetCircleExploreList(final OkGoFinishListener<ApiCircleExplore> listener, int explore_id, int page, int pagesize) {
        HttpParams params = new HttpParams();
        params.put("act", "circle_explore");
        params.put("userkey", MainFragmentActivity.mainBean.getData().getUserkey());
        params.put("page", page);
        params.put("pagesize", pagesize);

        // Same recommend mapping as getfollowCircle: 0 sends recommend=1 with no explore_id, and
        // any other value sends recommend=0 plus explore_id. Here the values travel as a GET query
        // to Currency.api_explore_list.
        if (explore_id == 0) {
            params.put("recommend", 1);
        } else {
            params.put("recommend", 0);
            params.put("explore_id", explore_id);
        }
        OkGo.<String>get(Currency.api_explore_list)
                .tag(mContext)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The trimmed body is kept only for the log line below. The parse call
                        // reads and trims the body again.
                        String jsonStr = response.body().toString().trim();
                        Logger.d("code>>>" + response.code() + "  body>>>" + jsonStr);

                        try {
                            // Parsed with fastjson's JSON.parseObject instead of Gson. A parse
                            // exception is caught, logged and shown as the 1001 toast, without
                            // reaching the listener.
                            ApiCircleExplore explore = JSON.parseObject(response.body().toString().trim(), ApiCircleExplore.class);
                            if (listener != null) {
                                listener.onSuccess(response.body().toString(), explore);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                    }
                });
    }


    /**
     * 按 act 获取动态列表
     *
     * @param userKey userkey
     * @param page    页码
     * @param type    act 参数，如 zan_collection
     */
    public void getFabulousCollection(String userKey, int page, String type, final OkGoFinishListener<ApiExploreList> listener) {
        // The caller supplies act, so passing zan_collection produces the same request as the
        // two-argument overload.
        OkGo.<String>get(Currency.api_explore_list)
                .tag(mContext)
                .params("act", type)
                .params("userkey", userKey)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ApiExploreList apiExploreList = new Gson().fromJson(response.body().toString().trim(), ApiExploreList.class);
                        if (listener != null) {
                            listener.onSuccess(response.body().toString(), apiExploreList);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                    }
                });
    }

    /**
     * Adds cir_id under the query key type, on top of the caller-chosen act, user key and page.
     */
    public void getFabulousCollection(String userKey, int page, String type, int cir_id, final OkGoFinishListener<ApiExploreList> listener) {
        OkGo.<String>get(Currency.api_explore_list)
                .tag(mContext)
                .params("act", type)
                .params("userkey", userKey)
                .params("page", page)
                .params("type", cir_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ApiExploreList apiExploreList = new Gson().fromJson(response.body().toString().trim(), ApiExploreList.class);
                        if (listener != null) {
                            listener.onSuccess(response.body().toString(), apiExploreList);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                    }
                });
    }

    /**
     * Callback used by every method except releaseDynamic. It has only onSuccess, which receives
     * the untrimmed body and the parsed object; for an empty body, Gson returns that object as
     * null.
     */
    public interface OkGoFinishListener<T> {
        void onSuccess(String body, T t);
    }

}
