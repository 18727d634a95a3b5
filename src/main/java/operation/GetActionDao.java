/*
 * Wraps the app's server calls: each public method builds a form POST with OkGo, picks the
 * operation with an act parameter on one of a few endpoints, and most of them also send the
 * logged-in userkey read from MainFragmentActivity.mainBean. Every method first stores its
 * listener in a shared field, and the anonymous StringCallback reads that field only when the
 * response arrives, so a response goes to whichever listener was stored last on this instance. On
 * success the trimmed body is parsed with Gson into a per-call result class and handed to the
 * listener together with the raw body, while a parsing failure is logged and shown as an error
 * toast instead. Only the three calls that take an OkGoLoginFinishListener pass transport errors
 * back to the caller; the others just log them.
 */
package operation;

import android.app.Dialog;
import android.content.Context;

import com.quavifen.zunlan.MainFragmentActivity;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import config.UrlsApi.My;
import config.UrlsApi.Third_interface;

import dao.ApiDao.ApiAddressShow;
import dao.ApiDao.ApiAlipayFaceSdk;
import dao.ApiDao.ApiAlizmxyGetauth;
import dao.ApiDao.ApiMemberLogin;
import dao.ApiDao.ApiMemberRegtwo;
import dao.ApiDao.ApiMyorderGetdrimap;
import dao.ApiDao.ApiMyorderSelectpay;
import dao.ApiDao.ApiMyuserinfoGetuser;
import dao.ApiDao.ApiMyuserinfoMyindex;
import dao.ApiDao.ApiMyuserinfoMyinfo;
import dao.ApiDao.ApiMyuserinfoMyzmxy;
import dao.ApiDao.ApiMyuserinfoUserlocation;
import dao.ApiDao.PubResult;

import es.dmoral.toasty.Toasty;

import java.io.File;

import operation.ParameterBean.ApiAddress;
import operation.ParameterBean.ApiMyuserinfo;

/**
 * State is a Context plus two listener slots, shared by all request methods, so one instance can
 * serve many calls as long as the caller accepts that each call replaces the listener of the
 * previous one.
 */
public class GetActionDao {

    /**
     * Used in two ways: as the OkGo tag on every request, which groups all requests of this
     * instance under one tag for OkGo's tag-based cancellation, and as the Context for the Toasty
     * error messages shown from the callbacks.
     */
    private Context mContext;

    /**
     * Written by every method that takes an OkGoFinishListener and read inside the callbacks at
     * response time, not at call time. Example: calling getApi_myuserinfoMyinfo with listener A
     * and then getApi_myuserinfoMyzmxy with listener B before the first reply arrives delivers
     * both replies to B.
     */
    private OkGoFinishListener mListener;

    /**
     * Separate slot for the calls that can also report transport errors (login, third-party login,
     * third-party binding), so storing one of these does not replace a pending OkGoFinishListener,
     * and the reverse also holds.
     */
    private OkGoLoginFinishListener mLoginListener;

    private int userId;

    public GetActionDao(Context context) {
        // Only the context is set here; both listener fields stay null until a request method
        // runs, which is why the success paths check them before calling.
        this.mContext = context;
    }

    /**
     * 发送验证码
     */
    public void getApi_sms(OkGoFinishListener listener, String mobile) {
        // Stored before the request is queued so the callback can find it; if another method of
        // this instance runs before the reply, that method's listener receives this reply too.
        this.mListener = listener;
        // Goes to Third_interface.api_sms with act=send and the mobile number only, so no userkey
        // and no mainBean are needed; this is one of the calls that can run before the user has
        // logged in.
        OkGo.<String>post(Third_interface.api_sms)
                .tag(mContext)//
                .params("act", "send")
                .params("mobile", mobile)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The status code and full body are logged before parsing, so a reply that
                        // later fails to parse can still be seen in the log.
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            // Trimming strips whitespace around the JSON, for example a trailing
                            // newline from the server, before Gson maps it onto PubResult; a body
                            // that is not JSON makes fromJson throw, which is caught below.
                            PubResult result = new Gson().fromJson(response.body().toString().trim(), PubResult.class);
                            // The null check covers a caller that passed null; the reply is then
                            // parsed and dropped.
                            if (mListener != null) {
                                // The untrimmed body goes out with the bean so a caller can read
                                // fields the bean class does not declare. Because this call sits
                                // inside the try, an exception thrown by the listener itself also
                                // ends in the catch below.
                                mListener.onSuccess(response.body().toString(), result);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            // The toast replaces the listener call: on any exception here the
                            // caller gets no onSuccess, so a screen waiting on it will not be
                            // updated.
                            Toasty.error(mContext, "ERROR:1001数据解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network or HTTP failure is only logged; OkGoFinishListener has no
                        // error method, so the caller is not told that the request failed.
                        Logger.e("onError>>>" + response.message());
                    }

                });
    }

    /**
     * 第一步验证手机号码
     *
     * @param listener
     * @param username
     * @param yzcode
     */
    public void getApi_memberRegone(OkGoFinishListener listener, String username, String yzcode) {
        // Replaces any earlier listener in the shared slot; the reply to this step is parsed as
        // the generic PubResult.
        this.mListener = listener;
        // Same member endpoint as registration step two, login and password reset; only the act
        // value, here regone, tells the server which operation to run.
        OkGo.<String>post(My.api_member)
                .tag(mContext)//
                .params("act", "regone")
                .params("username", username)
                .params("yzcode", yzcode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            // The reply carries only the common result fields; any data beyond
                            // them must be read from the raw body the listener also receives.
                            PubResult result = new Gson().fromJson(response.body().toString().trim(), PubResult.class);
                            if (mListener != null) {
                                mListener.onSuccess(response.body().toString(), result);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            // Same handling as the other calls: parse or listener failure is
                            // logged and toasted, and the listener is not called.
                            Toasty.error(mContext, "ERROR:1001数据解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures are only logged, so the first registration step gets no
                        // callback when the network request fails.
                        Logger.e("onError>>>" + response.message());
                    }

                });
    }

    /**
     * 第二步完善信息注册
     *
     * @param listener
     * @param username
     * @param nickname
     * @param sex
     * @param birthday
     * @param password
     * @param repassword
     * @param pics
     * @param typeid
     * @param realname
     * @param threekind
     * @param threekey
     */
    public void getApi_memberRegtwo(OkGoFinishListener listener, String username, String nickname, int sex, String birthday, String password, String repassword, File pics, int typeid, String realname, int threekind, String threekey) {
        // Unlike the simpler calls, this one builds its parameters in an HttpParams object first
        // because some fields are added only on some paths.
        this.mListener = listener;
        HttpParams params = new HttpParams();
        // The trailing true asks OkGo's HttpParams to replace any value already stored under the
        // key instead of adding a second one, so each field is sent once.
        params.put("act", "regtwo", true);
        params.put("username", username, true);
        params.put("nickname", nickname, true);
        params.put("realname", realname, true);
        // sex and typeid are ints and are sent as their decimal text in the form body.
        params.put("sex", sex, true);
        params.put("birthday", birthday, true);
        // Both password fields are sent unchanged; this method does not compare them, so a
        // mismatch is left to the server to report in the result.
        params.put("password", password, true);
        params.put("repassword", repassword, true);
        params.put("typeid", typeid, true);
        // The third-party pair is added only for a positive threekind. Example: threekind 0 sends
        // neither threekind nor threekey, so a plain registration carries no binding fields even
        // if threekey is non-null.
        if (threekind>0){
            params.put("threekind", threekind, true);
            params.put("threekey", threekey, true);
        }

        // Only typeid is logged from the inputs; the password fields are not written to the log
        // here.
        Logger.d("typeid>>>" + typeid);
        // A null pics leaves the request as a plain form; a File adds a file part, which makes
        // OkGo send the POST as multipart.
        if (pics != null) {
            params.put("pics", pics);
        }
        // The prepared params replace the chained params calls used in the shorter methods; the
        // endpoint is again My.api_member.
        OkGo.<String>post(My.api_member)
                .tag(mContext)//
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            // Parsed into ApiMemberRegtwo rather than PubResult, so the listener's
                            // Object must be cast to that class to read the registration reply.
                            ApiMemberRegtwo pubResult = new Gson().fromJson(response.body().toString().trim(), ApiMemberRegtwo.class);
                            if (mListener != null) {
                                mListener.onSuccess(response.body().toString(), pubResult);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed upload or request only reaches the log; the caller gets no
                        // callback.
                        Logger.e("onError>>>" + response.message());
                    }

                });
    }

    /**
     * 重置密码
     *
     * @param listener
     * @param username
     * @param password
     * @param repassword
     * @param yzcode
     */
    public void getApi_memberResetpwd(OkGoFinishListener listener, String username, String password, String repassword, String yzcode) {
        // Password reset needs no prior login: it sends the username and the SMS code instead of a
        // userkey.
        this.mListener = listener;
        // Posted to My.api_member with act=resetpwd; password and repassword are both passed
        // through without a local equality check.
        OkGo.<String>post(My.api_member)
                .tag(mContext)//
                .params("act", "resetpwd")
                .params("username", username)
                .params("password", password)
                .params("repassword", repassword)
                .params("yzcode", yzcode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            // The reply is the generic PubResult; success or failure of the reset
                            // is read from its fields by the caller.
                            PubResult result = new Gson().fromJson(response.body().toString().trim(), PubResult.class);
                            if (mListener != null) {
                                mListener.onSuccess(response.body().toString(), result);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only logged; the reset screen is not notified of a network failure.
                        Logger.e("onError>>>" + response.message());
                    }

                });
    }


    /**
     * 登录接口
     *
     * @param listener
     */
    public void getApi_memberLogin(OkGoLoginFinishListener listener, String username, String password) {
        // Login uses the second listener slot, so a pending OkGoFinishListener on this instance is
        // left in place.
        this.mLoginListener = listener;
        // Sends username and password as plain form fields to My.api_member with act=login.
        OkGo.<String>post(My.api_member)
                .tag(mContext)//
                .params("act", "login")
                .params("username", username)
                .params("password", password)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            // Parsed into ApiMemberLogin, the same class the third-party login
                            // uses, so a caller can handle both logins with one cast.
                            ApiMemberLogin pubResult = new Gson().fromJson(response.body().toString().trim(), ApiMemberLogin.class);
                            if (mLoginListener != null) {
                                mLoginListener.onSuccess(response.body().toString(), pubResult);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                        // Unlike the OkGoFinishListener calls, the transport failure is passed on
                        // with OkGo's response message, letting the login screen react to a failed
                        // request.
                        mLoginListener.onError(response.message());
                    }

                });
    }


    /**
     * 第三方登录接口
     *
     * @param listener
     * @param threekind
     * @param threekey
     * @param selectorDialog
     */
    public void getApi_memberThreelogin(OkGoLoginFinishListener listener, int threekind, String threekey, Dialog selectorDialog) {
        // The dialog argument is optional; a null dialog skips both the show here and the dismiss
        // calls in the callbacks.
        this.mLoginListener = listener;
        if (selectorDialog != null) {
            // Shown before the request is queued so it already covers the whole wait for the
            // server.
            selectorDialog.show();
        }
        // Third-party login sends only the provider kind and its key to My.api_member with
        // act=threelogin; no username or password is involved.
        OkGo.<String>post(My.api_member)
                .tag(mContext)//
                .params("act", "threelogin")
                .params("threekind", threekind)
                .params("threekey", threekey)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        // Dismissed before parsing, so the dialog also closes when the body cannot
                        // be parsed and only the error toast is left.
                        if (selectorDialog != null) {
                            selectorDialog.dismiss();
                        }
                        try {
                            // Parsed into ApiMemberLogin, matching the ordinary login reply.
                            ApiMemberLogin pubResult = new Gson().fromJson(response.body().toString().trim(), ApiMemberLogin.class);
                            if (mLoginListener != null) {
                                mLoginListener.onSuccess(response.body().toString(), pubResult);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                        // Dismissed on the failure path too, so in both outcomes the dialog does
                        // not stay on screen.
                        if (selectorDialog != null) {
                            selectorDialog.dismiss();
                        }
                        // The failure message is forwarded to the login listener after the dialog
                        // is closed.
                        mLoginListener.onError(response.message());
                    }

                });
    }

    /**
     * 第三方账号绑定
     *
     * @param listener
     * @param threekind
     * @param threekey
     */
    public void getApi_myuserinfoThreebind(OkGoLoginFinishListener listener, int threekind, String threekey) {
        // Binding is posted to My.api_myuserinfo and takes the login listener type, which gives
        // this call an error callback the OkGoFinishListener calls lack.
        this.mLoginListener = listener;
        OkGo.<String>post(My.api_myuserinfo)
                .tag(mContext)//
                .params("act", "threebind")
                .params("userkey", MainFragmentActivity.mainBean.getData().getUserkey())
                .params("threekind", threekind)
                .params("threekey", threekey)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            // The reply is a PubResult even though it is delivered through the
                            // login listener, so the caller must cast to PubResult, not
                            // ApiMemberLogin.
                            PubResult pubResult = new Gson().fromJson(response.body().toString().trim(), PubResult.class);
                            if (mLoginListener != null) {
                                mLoginListener.onSuccess(response.body().toString(), pubResult);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                        // Binding failures reach the caller through onError like the two login
                        // calls.
                        mLoginListener.onError(response.message());
                    }

                });
    }


    /**
     * 收货地址 - 添加用户收货地址
     *
     * @param listener
     * @param add
     */
    public void getApi_addressAdd(OkGoFinishListener listener, ApiAddress.Add
            add) {
        // The address calls all post to My.api_address and differ only in act and the fields sent.
        this.mListener = listener;
        HttpParams params = new HttpParams();
        params.put("act", "add", true);
        // Needs a logged-in session: the userkey comes from the static mainBean, which must be set
        // before this call.
        params.put("userkey", MainFragmentActivity.mainBean.getData().getUserkey(), true);
        // All field values come from the ApiAddress.Add object; a null add throws here before any
        // request is sent.
        params.put("fullname", add.getFullname(), true);
        params.put("phone", add.getPhone(), true);
        params.put("cityid", add.getCityid(), true);
        params.put("street", add.getStreet(), true);
        // The server field is named default while the getter is getIdefault; the value is passed
        // through without conversion.
        params.put("default", add.getIdefault(), true);

        OkGo.<String>post(My.api_address)
                .tag(mContext)//
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            // Only the common result is parsed; the new address is not returned as
                            // an object here.
                            PubResult pubResult = new Gson().fromJson(response.body().toString().trim(), PubResult.class);
                            if (mListener != null) {
                                mListener.onSuccess(response.body().toString(), pubResult);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only logged, so the address form gets no callback if the request fails.
                        Logger.e("onError>>>" + response.message());
                    }

                });
    }

    /**
     * 收货地址 - 修改用户收货地址
     *
     * @param listener
     * @param edit
     */
    public void getApi_addressEdit(OkGoFinishListener listener, ApiAddress.Edit
            edit) {
        // Replaces the shared listener; the edit reply is handled the same way as the add reply.
        this.mListener = listener;
        HttpParams params = new HttpParams();
        params.put("act", "edit", true);
        params.put("userkey", MainFragmentActivity.mainBean.getData().getUserkey(), true);
        // Edit differs from add by this id field, which names the stored address to overwrite; the
        // other fields mirror getApi_addressAdd.
        params.put("id", edit.getId(), true);
        params.put("fullname", edit.getFullname(), true);
        params.put("phone", edit.getPhone(), true);
        params.put("cityid", edit.getCityid(), true);
        params.put("street", edit.getStreet(), true);
        params.put("default", edit.getIdefault(), true);

        OkGo.<String>post(My.api_address)
                .tag(mContext)//
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            // Parsed as PubResult; the listener learns from its fields whether the
                            // edit was accepted.
                            PubResult pubResult = new Gson().fromJson(response.body().toString().trim(), PubResult.class);
                            if (mListener != null) {
                                mListener.onSuccess(response.body().toString(), pubResult);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures are only logged here as well.
                        Logger.e("onError>>>" + response.message());
                    }

                });
    }

    /**
     * 删除用户收货地址
     *
     * @param listener
     * @param id
     */
    public void getApi_addressDel(OkGoFinishListener listener, int id) {
        // Deletion needs only the userkey and the address id.
        this.mListener = listener;
        HttpParams params = new HttpParams();
        params.put("act", "del", true);
        params.put("userkey", MainFragmentActivity.mainBean.getData().getUserkey(), true);
        // The int id is sent as text; the server decides what happens for an id that does not
        // belong to this user.
        params.put("id", id, true);

        OkGo.<String>post(My.api_address)
                .tag(mContext)//
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            // The generic result is parsed; the deleted address is not echoed back
                            // as an object.
                            PubResult pubResult = new Gson().fromJson(response.body().toString().trim(), PubResult.class);
                            if (mListener != null) {
                                mListener.onSuccess(response.body().toString(), pubResult);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only logged; the caller is not told that the delete request failed.
                        Logger.e("onError>>>" + response.message());
                    }

                });
    }

    /**
     * 获取用户单个收货地址
     *
     * @param listener
     * @param id
     */
    public void getApi_addressShow(OkGoFinishListener listener, final int id) {
        // Fetches one address by id with act=show; the reply is the only one of the address calls
        // parsed into its own class.
        this.mListener = listener;
        HttpParams params = new HttpParams();
        params.put("act", "show", true);
        params.put("userkey", MainFragmentActivity.mainBean.getData().getUserkey(), true);
        params.put("id", id, true);

        OkGo.<String>post(My.api_address)
                .tag(mContext)//
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            // Parsed into ApiAddressShow, so the listener casts the Object to that
                            // class to fill an edit form.
                            ApiAddressShow pubResult = new Gson().fromJson(response.body().toString().trim(), ApiAddressShow.class);
                            if (mListener != null) {
                                mListener.onSuccess(response.body().toString(), pubResult);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only logged.
                        Logger.e("onError>>>" + response.message());
                    }

                });
    }


    /**
     * 获得用户个人页 信息
     *
     * @param listener
     */
    public void getApi_myuserinfoMyindex(OkGoFinishListener listener) {
        // The first of several profile calls on My.api_myuserinfo that send nothing but act and
        // userkey.
        this.mListener = listener;
        HttpParams params = new HttpParams();
        params.put("act", "myindex", true);
        // Requires mainBean to be set; without it this line throws before the request starts.
        params.put("userkey", MainFragmentActivity.mainBean.getData().getUserkey(), true);

        OkGo.<String>post(My.api_myuserinfo)
                .tag(mContext)//
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            // Parsed into ApiMyuserinfoMyindex, the data for the personal page.
                            ApiMyuserinfoMyindex pubResult = new Gson().fromJson(response.body().toString().trim(), ApiMyuserinfoMyindex.class);
                            if (mListener != null) {
                                mListener.onSuccess(response.body().toString(), pubResult);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only logged; a failed load leaves the personal page without a callback.
                        Logger.e("onError>>>" + response.message());
                    }

                });
    }

    /**
     * 我的个人资料
     *
     * @param listener
     */
    public void getApi_myuserinfoMyinfo(OkGoFinishListener listener) {
        // Same request shape as myindex, only the act differs, so the two calls can share this
        // instance one after the other.
        this.mListener = listener;
        HttpParams params = new HttpParams();
        params.put("act", "myinfo", true);
        params.put("userkey", MainFragmentActivity.mainBean.getData().getUserkey(), true);

        OkGo.<String>post(My.api_myuserinfo)
                .tag(mContext)//
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            // Parsed into ApiMyuserinfoMyinfo; a caller that receives this reply
                            // through a listener shared with myindex must check which class it got
                            // before casting.
                            ApiMyuserinfoMyinfo pubResult = new Gson().fromJson(response.body().toString().trim(), ApiMyuserinfoMyinfo.class);
                            if (mListener != null) {
                                mListener.onSuccess(response.body().toString(), pubResult);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only logged.
                        Logger.e("onError>>>" + response.message());
                    }

                });
    }

    /**
     * 修改个人资料
     *
     * @param listener
     * @param edit
     */
    public void getApi_myuserinfoEditinfo(OkGoFinishListener listener, ApiMyuserinfo.Edit edit) {
        // Profile edit sends all text fields every time, even ones the user did not change, taking
        // them from the ApiMyuserinfo.Edit object.
        this.mListener = listener;
        HttpParams params = new HttpParams();
        params.put("act", "editinfo", true);
        params.put("userkey", MainFragmentActivity.mainBean.getData().getUserkey(), true);
        params.put("realname", edit.getRealname(), true);
        params.put("nickname", edit.getNickname(), true);
        params.put("sex", edit.getSex(), true);
        params.put("birthday", edit.getBirthday(), true);
        // arenow is passed through from the Edit object as is.
        params.put("arenow", edit.getArenow(), true);
        // The picture is optional: null sends a plain form, a file switches OkGo to a multipart
        // upload.
        if (edit.getPics() != null) {
            params.put("pics", edit.getPics());
        }
        OkGo.<String>post(My.api_myuserinfo)
                .tag(mContext)//
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            // Only the generic result comes back; to see the new profile the
                            // caller has to request it again, for example with
                            // getApi_myuserinfoMyinfo.
                            PubResult pubResult = new Gson().fromJson(response.body().toString().trim(), PubResult.class);
                            if (mListener != null) {
                                mListener.onSuccess(response.body().toString(), pubResult);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only logged; a failed upload gives no callback.
                        Logger.e("onError>>>" + response.message());
                    }

                });
    }

    /**
     * 修改登录密码
     *
     * @param listener
     * @param oldpwd
     * @param password
     * @param repassword
     */
    public void getApi_myuserinfoEditpwd(OkGoFinishListener listener, String oldpwd, String password, String repassword) {
        // Changing the password while logged in takes the old password plus the new one twice, and
        // uses the userkey instead of an SMS code.
        this.mListener = listener;
        HttpParams params = new HttpParams();
        params.put("act", "editpwd", true);
        params.put("userkey", MainFragmentActivity.mainBean.getData().getUserkey(), true);
        params.put("oldpwd", oldpwd, true);
        params.put("password", password, true);
        // No local check that password equals repassword or differs from oldpwd; all three are
        // sent and the server's verdict arrives in PubResult.
        params.put("repassword", repassword, true);

        OkGo.<String>post(My.api_myuserinfo)
                .tag(mContext)//
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            // Parsed as PubResult; the caller reads its fields to know whether the
                            // change succeeded.
                            PubResult pubResult = new Gson().fromJson(response.body().toString().trim(), PubResult.class);
                            if (mListener != null) {
                                mListener.onSuccess(response.body().toString(), pubResult);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only logged.
                        Logger.e("onError>>>" + response.message());
                    }

                });
    }

    /**
     * 获取订单相关的用户位置（不使用缓存）
     *
     * @param listener
     * @param orderid
     */
    public void getApi_myuserinfoUserlocation(OkGoFinishListener listener, String orderid) {
        // Despite the myuserinfo prefix, this request goes to My.api_myorder, keyed by the order
        // id.
        this.mListener = listener;
        HttpParams params = new HttpParams();
        params.put("act", "userlocation", true);
        params.put("userkey", MainFragmentActivity.mainBean.getData().getUserkey(), true);
        params.put("orderid", orderid, true);

        // The endpoint is the order endpoint, shared with the drive-map, coordinate and
        // order-action calls below.
        OkGo.<String>post(My.api_myorder)
                .tag(mContext)//
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            // Parsed into ApiMyuserinfoUserlocation.
                            ApiMyuserinfoUserlocation pubResult = new Gson().fromJson(response.body().toString().trim(), ApiMyuserinfoUserlocation.class);
                            if (mListener != null) {
                                mListener.onSuccess(response.body().toString(), pubResult);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001数据解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only logged; a map view polling this gets no callback on failure.
                        Logger.e("onError>>>" + response.message());
                    }

                });
    }

    /**
     * 获取电量和所在地点
     *
     * @param listener
     * @param orderid
     */
    public void getApi_myorderGetdrimap(OkGoFinishListener listener, String orderid) {
        // Reads the order's state by order id; the reply class holds what the server returns for
        // act=getdrimap.
        this.mListener = listener;
        HttpParams params = new HttpParams();
        params.put("act", "getdrimap", true);
        params.put("userkey", MainFragmentActivity.mainBean.getData().getUserkey(), true);
        params.put("orderid", orderid, true);

        // Unlike userlocation, no cache mode is set here, so OkGo's configured default applies.
        OkGo.<String>post(My.api_myorder)
                .tag(mContext)//
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            // Parsed into ApiMyorderGetdrimap.
                            ApiMyorderGetdrimap pubResult = new Gson().fromJson(response.body().toString().trim(), ApiMyorderGetdrimap.class);
                            if (mListener != null) {
                                mListener.onSuccess(response.body().toString(), pubResult);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only logged.
                        Logger.e("onError>>>" + response.message());
                    }

                });
    }

    /**
     * 更新当前的经度和纬度
     *
     * @param listener
     * @param orderid
     * @param map_x
     * @param map_y
     */
    public void getApi_myorderEditmapxy(OkGoFinishListener listener, String orderid, double map_x, double map_y) {
        // Reports coordinates for an order: map_x and map_y are doubles passed through as given,
        // with no range check on this side.
        this.mListener = listener;
        HttpParams params = new HttpParams();
        params.put("act", "editmapxy", true);
        params.put("userkey", MainFragmentActivity.mainBean.getData().getUserkey(), true);
        params.put("orderid", orderid, true);
        // Both values go out as their decimal text in the form body.
        params.put("map_x", map_x, true);
        params.put("map_y", map_y, true);

        OkGo.<String>post(My.api_myorder)
                .tag(mContext)//
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Unlike the other callbacks, the status and body are not logged first, so
                        // a parse failure here shows only the exception message in the log.
                        try {
                            // The generic PubResult carries the server's answer to the coordinate
                            // update.
                            PubResult pubResult = new Gson().fromJson(response.body().toString().trim(), PubResult.class);
                            if (mListener != null) {
                                mListener.onSuccess(response.body().toString(), pubResult);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only logged; a failed update is not reported to the caller.
                        Logger.e("onError>>>" + response.message());
                    }

                });
    }

    /**
     * 远程更新设备system数组编码
     *
     * @param listener
     * @param orderid
     */
    public void getApi_myorderDricmok(OkGoFinishListener listener, String orderid) {
        // Sends only the userkey and the order id with act=dricmok; the server does the work for
        // this order.
        this.mListener = listener;
        HttpParams params = new HttpParams();
        params.put("act", "dricmok", true);
        params.put("userkey", MainFragmentActivity.mainBean.getData().getUserkey(), true);
        params.put("orderid", orderid, true);

        OkGo.<String>post(My.api_myorder)
                .tag(mContext)//
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            // The reply is the generic PubResult; its fields tell whether the
                            // server accepted the request.
                            PubResult pubResult = new Gson().fromJson(response.body().toString().trim(), PubResult.class);
                            if (mListener != null) {
                                mListener.onSuccess(response.body().toString(), pubResult);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only logged.
                        Logger.e("onError>>>" + response.message());
                    }

                });
    }


    /**
     * 申请成为店长
     *
     * @param listener
     */
    public void getApi_myuserinfoApplyclubuser(OkGoFinishListener listener) {
        // The application carries no form data beyond the userkey; the server works out the rest
        // from the account.
        this.mListener = listener;
        HttpParams params = new HttpParams();
        params.put("act", "applyclubuser", true);
        params.put("userkey", MainFragmentActivity.mainBean.getData().getUserkey(), true);

        OkGo.<String>post(My.api_myuserinfo)
                .tag(mContext)//
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            // Parsed as PubResult; whether the application was accepted is read
                            // from its fields.
                            PubResult pubResult = new Gson().fromJson(response.body().toString().trim(), PubResult.class);
                            if (mListener != null) {
                                mListener.onSuccess(response.body().toString(), pubResult);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only logged.
                        Logger.e("onError>>>" + response.message());
                    }

                });
    }

    /**
     * 根据手机号查询用户
     *
     * @param listener
     * @param phone
     */
    public void getApi_myuserinfoGetuser(OkGoFinishListener listener, String phone) {
        // Looks a user up by phone number alone; it sends no userkey, so it does not need mainBean
        // and works without a login.
        this.mListener = listener;
        HttpParams params = new HttpParams();
        params.put("act", "getuser", true);
        // The phone string is sent unchanged; this method does not check its format.
        params.put("phone", phone, true);

        OkGo.<String>post(My.api_myuserinfo)
                .tag(mContext)//
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            // Parsed into ApiMyuserinfoGetuser; the listener casts to that class
                            // to read the found user.
                            ApiMyuserinfoGetuser pubResult = new Gson().fromJson(response.body().toString().trim(), ApiMyuserinfoGetuser.class);
                            if (mListener != null) {
                                mListener.onSuccess(response.body().toString(), pubResult);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only logged.
                        Logger.e("onError>>>" + response.message());
                    }

                });
    }

    /**
     * 订单 - dispatch
     *
     * @param listener
     * @param orderid
     */
    public void getApi_myorderDispatch(OkGoFinishListener listener, String orderid) {
        // One of three order actions on My.api_myorder that differ only in act and the ids they
        // send; this one uses the string order id.
        this.mListener = listener;
        HttpParams params = new HttpParams();
        params.put("act", "dispatch", true);
        params.put("userkey", MainFragmentActivity.mainBean.getData().getUserkey(), true);
        params.put("orderid", orderid, true);

        OkGo.<String>post(My.api_myorder)
                .tag(mContext)//
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            // Generic PubResult reply.
                            PubResult pubResult = new Gson().fromJson(response.body().toString().trim(), PubResult.class);
                            if (mListener != null) {
                                mListener.onSuccess(response.body().toString(), pubResult);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only logged.
                        Logger.e("onError>>>" + response.message());
                    }

                });
    }

    /**
     * 订单 - ordersolution
     *
     * @param listener
     * @param id
     * @param typeid
     */
    public void getApi_myorderOrdersolution(OkGoFinishListener listener, int id, int typeid) {
        // This order action takes an int id and an int typeid instead of the string order id used
        // by the neighbouring calls.
        this.mListener = listener;
        HttpParams params = new HttpParams();
        params.put("act", "ordersolution", true);
        params.put("userkey", MainFragmentActivity.mainBean.getData().getUserkey(), true);
        params.put("id", id, true);
        // typeid is passed through as an int; this method gives it no meaning of its own.
        params.put("typeid", typeid, true);

        OkGo.<String>post(My.api_myorder)
                .tag(mContext)//
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            // Generic PubResult reply.
                            PubResult pubResult = new Gson().fromJson(response.body().toString().trim(), PubResult.class);
                            if (mListener != null) {
                                mListener.onSuccess(response.body().toString(), pubResult);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only logged.
                        Logger.e("onError>>>" + response.message());
                    }

                });
    }

    /**
     * 选择订单支付方式
     *
     * @param listener
     * @param orderid
     * @param paytype
     */
    public void getApi_myorderSelectpay(OkGoFinishListener listener, String orderid, int paytype) {
        // The chosen payment type is sent with the order id; the reply is parsed into its own
        // class because it carries more than the common fields.
        this.mListener = listener;
        HttpParams params = new HttpParams();
        params.put("act", "selectpay", true);
        params.put("userkey", MainFragmentActivity.mainBean.getData().getUserkey(), true);
        params.put("orderid", orderid, true);
        // paytype is passed through unchanged; no value is rejected on this side.
        params.put("paytype", paytype, true);

        OkGo.<String>post(My.api_myorder)
                .tag(mContext)//
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            // Parsed into ApiMyorderSelectpay; the listener casts to that class to
                            // read the payment data.
                            ApiMyorderSelectpay pubResult = new Gson().fromJson(response.body().toString().trim(), ApiMyorderSelectpay.class);
                            if (mListener != null) {
                                mListener.onSuccess(response.body().toString(), pubResult);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only logged.
                        Logger.e("onError>>>" + response.message());
                    }

                });
    }

    /**
     * 订单支付（paytype 固定为 3）
     *
     * @param listener
     * @param orderid
     */
    public void getApi_orderpayPay(OkGoFinishListener listener, String orderid) {
        // Posts to My.api_orderpay, the only call here using that endpoint.
        this.mListener = listener;
        HttpParams params = new HttpParams();
        params.put("act", "pay", true);
        params.put("userkey", MainFragmentActivity.mainBean.getData().getUserkey(), true);
        params.put("orderid", orderid, true);
        // paytype is fixed at 3 for every call, so callers cannot choose it;
        // getApi_myorderSelectpay is the call that takes a payment type as an argument.
        params.put("paytype", 3, true);

        OkGo.<String>post(My.api_orderpay)
                .tag(mContext)//
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            // Parsed as the generic PubResult.
                            PubResult pubResult = new Gson().fromJson(response.body().toString().trim(), PubResult.class);
                            if (mListener != null) {
                                mListener.onSuccess(response.body().toString(), pubResult);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only logged; a failed payment request gives the caller no callback.
                        Logger.e("onError>>>" + response.message());
                    }

                });
    }

    /**
     * 获取相关芝麻信用授权码
     *
     * @param listener
     * @param realname
     * @param idcard
     */
    public void getApi_alizmxyGetauth(OkGoFinishListener listener, String realname, String idcard) {
        // Sends the real name and ID card number to Third_interface.api_alizmxy together with the
        // userkey; neither value is checked here.
        this.mListener = listener;
        HttpParams params = new HttpParams();
        params.put("act", "getauth", true);
        params.put("userkey", MainFragmentActivity.mainBean.getData().getUserkey(), true);
        params.put("realname", realname, true);
        params.put("idcard", idcard, true);

        OkGo.<String>post(Third_interface.api_alizmxy)
                .tag(mContext)//
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            // Parsed into ApiAlizmxyGetauth, which holds the authorisation data
                            // returned for act=getauth.
                            ApiAlizmxyGetauth pubResult = new Gson().fromJson(response.body().toString().trim(), ApiAlizmxyGetauth.class);
                            if (mListener != null) {
                                mListener.onSuccess(response.body().toString(), pubResult);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only logged.
                        Logger.e("onError>>>" + response.message());
                    }

                });
    }

    /**
     * 本人芝麻信用详情
     *
     * @param listener
     */
    public void getApi_myuserinfoMyzmxy(OkGoFinishListener listener) {
        // Back on My.api_myuserinfo: only act and userkey are sent.
        this.mListener = listener;
        HttpParams params = new HttpParams();
        params.put("act", "myzmxy", true);
        params.put("userkey", MainFragmentActivity.mainBean.getData().getUserkey(), true);

        OkGo.<String>post(My.api_myuserinfo)
                .tag(mContext)//
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            // Parsed into ApiMyuserinfoMyzmxy.
                            ApiMyuserinfoMyzmxy pubResult = new Gson().fromJson(response.body().toString().trim(), ApiMyuserinfoMyzmxy.class);
                            if (mListener != null) {
                                mListener.onSuccess(response.body().toString(), pubResult);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only logged.
                        Logger.e("onError>>>" + response.message());
                    }

                });
    }

    /**
     * 申请人脸识别接口
     *
     * @param listener
     * @param realname
     * @param idcard
     */
    public void getApi_face_sdk(OkGoFinishListener listener, String realname, String idcard) {
        // Same inputs as getApi_alizmxyGetauth but posted to Third_interface.api_alipay with
        // act=face_sdk.
        this.mListener = listener;
        HttpParams params = new HttpParams();
        params.put("act", "face_sdk", true);
        params.put("userkey", MainFragmentActivity.mainBean.getData().getUserkey(), true);
        params.put("realname", realname, true);
        params.put("idcard", idcard, true);

        OkGo.<String>post(Third_interface.api_alipay)
                .tag(mContext)//
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            // Parsed into ApiAlipayFaceSdk, the data the caller needs for the face
                            // check.
                            ApiAlipayFaceSdk pubResult = new Gson().fromJson(response.body().toString().trim(), ApiAlipayFaceSdk.class);
                            if (mListener != null) {
                                mListener.onSuccess(response.body().toString(), pubResult);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only logged.
                        Logger.e("onError>>>" + response.message());
                    }

                });
    }

    /**
     * 查询芝麻授权返回信息
     *
     * @param listener
     */
    public void getApi_zmquery(OkGoFinishListener listener) {
        // Shares Third_interface.api_alipay with getApi_face_sdk, selected by act=zmquery.
        this.mListener = listener;
        HttpParams params = new HttpParams();
        params.put("act", "zmquery", true);
        // The only call that checks mainBean for null: with no mainBean it sends an empty userkey
        // instead of throwing, though a non-null mainBean whose getData() returns null would still
        // throw.
        params.put("userkey", MainFragmentActivity.mainBean != null ? MainFragmentActivity.mainBean.getData().getUserkey() : "", true);

        OkGo.<String>post(Third_interface.api_alipay)
                .tag(mContext)//
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            // body() is already a String, so it is trimmed directly; the parse
                            // result is the same as in the other callbacks.
                            PubResult pubResult = new Gson().fromJson(response.body().trim(), PubResult.class);
                            if (mListener != null) {
                                // Unlike every other method, the listener receives the trimmed
                                // body rather than the raw one.
                                mListener.onSuccess(response.body().trim(), pubResult);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only logged.
                        Logger.e("onError>>>" + response.message());
                    }

                });
    }


    /**
     * Callback type for the three calls that also report transport failures. onSuccess receives
     * the raw body and the parsed bean typed as Object, which the caller must cast to the class
     * its call parses: ApiMemberLogin for the two logins, PubResult for binding. onError receives
     * OkGo's response message when the request itself fails.
     */
    public interface OkGoLoginFinishListener {
        /**
         * success
         *
         * @param body
         * @param gsonBean
         */
        void onSuccess(String body, Object gsonBean);

        /**
         * fail
         *
         * @param msg
         */
        void onError(String msg);
    }

    /**
     * Callback type for all calls without an error path: it is invoked only after a body has been
     * parsed without an exception, so a network failure or a parsing error produces no call at
     * all, and the caller must cast the bean to the class that call parses.
     */
    public interface OkGoFinishListener {
        /**
         * success
         *
         * @param body
         * @param gsonBean
         */
        void onSuccess(String body, Object gsonBean);
    }


}
