/*
 * Receives WeChat SDK callbacks for login, binding and sharing. onCreate and onNewIntent give the
 * incoming intent to the static MyApplication.WeixinAPI, which dispatches to onReq or onResp.
 * onResp first branches on the error code and then on the response type. A successful auth
 * response sends its code to an HTTP endpoint, parses the openid from the reply, and starts a
 * login or a binding action depending on the state string that the original request carried. Most
 * outcomes show a toast and finish; the login path also finishes LoginActivity through its static
 * reference.
 */
package com.quavifen.zunlan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.quavifen.zunlan.fragment5.BindAccountActivity;
import com.quavifen.zunlan.user.LoginActivity;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import config.MyApplication;
import config.Urls;

import dao.ApiDao.GetWxLoginInfo;

import es.dmoral.toasty.Toasty;

import operation.DoThreeBindingAction;
import operation.DoThreeLoginAction;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * These two values are compared against baseresp.getType() in onResp to tell auth responses
     * from share responses.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录

    private static final int RETURN_MSG_TYPE_SHARE = 2; //分享


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every creation replaces the shared static API object, and onNewIntent relies on it
        // already being set here.
        MyApplication.WeixinAPI = WXAPIFactory.createWXAPI(this, MyApplication.WeixinAppID, false);
        // A failure in handleIntent is only printed; the activity is not finished.
        try {
            MyApplication.WeixinAPI.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it rather than the launch
        // intent.
        setIntent(intent);
        MyApplication.WeixinAPI.handleIntent(intent, this);
    }

    //微信发送给应用的请求的回调
    @Override
    public void onReq(BaseReq baseReq) {
        // Requests from WeChat only produce toasts; this method never finishes the activity.
        Toast.makeText(this, "openid = " + baseReq.openId, Toast.LENGTH_SHORT).show();

        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                Toast.makeText(this, "  COMMAND_GETMESSAGE_FROM_WX", Toast.LENGTH_SHORT).show();
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                Toast.makeText(this, "  COMMAND_SHOWMESSAGE_FROM_WX", Toast.LENGTH_SHORT).show();
                break;
            case ConstantsAPI.COMMAND_LAUNCH_BY_WX:
                Toast.makeText(this, "Launch From Weixin", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    //第三方应用发送到微信的请求处理后的响应结果，第三方应用收到发送到微信的请求，随后会调用该接口
    //登录返回的处理,分享返回的处理
    @Override
    public void onResp(BaseResp baseresp) {
        Logger.d("baseresp.getType = " + baseresp.getType() + "  resp.errCode = " + baseresp.errCode + "  resp.openId = " + baseresp.openId);
        switch (baseresp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toasty.error(getApplicationContext(), "ERR_AUTH_DENIED").show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                // ERR_OK with a type other than the two constants matches neither case, so the
                // activity stays open.
                switch (baseresp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        // The cast assumes that a type-1 response is a SendAuth.Resp.
                        String code = ((SendAuth.Resp) baseresp).code;
                        String state = ((SendAuth.Resp) baseresp).state;
                        Logger.d("state = " + state);
                        // The activity is not finished here; what happens next is decided by the
                        // asynchronous request.
                        initGetWxLoginInfo(code, state);
                        break;
                    case RETURN_MSG_TYPE_SHARE:
                        Toasty.normal(getApplicationContext(), "微信分享成功").show();
                        finish();
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // Any cancelled response that is not a share is treated as an auth response. Its
                // state string picks the message: "wxlogin" gives a login failure and "wxbinding"
                // gives a binding failure. The activity finishes either way.
                if (RETURN_MSG_TYPE_SHARE == baseresp.getType()) {
                    Toasty.error(getApplicationContext(), "分享失败").show();
                    finish();
                } else {
                    String state = ((SendAuth.Resp) baseresp).state;
                    if (state.equals("wxlogin")) {
                        Toasty.error(getApplicationContext(), "登录失败").show();
                    }
                    if (state.equals("wxbinding")) {
                        Toasty.error(getApplicationContext(), "绑定失败").show();
                    }
                    finish();
                }

                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                Toasty.error(getApplicationContext(), "ERR_SENT_FAILED").show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                Toasty.error(getApplicationContext(), "ERR_UNSUPPORT").show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_BAN:
                Toasty.error(getApplicationContext(), "签名异常").show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_COMM:
                Toasty.error(getApplicationContext(), "ERR_COMM").show();
                finish();

                break;
            // Unlisted error codes are only logged, and the activity stays open.
            default:
                Logger.d("default");
                break;
        }
    }

    /***
     * 微信登录后，获取信息
     *
     * @param code  授权成功的临时code，用于获取access_token
     * @param state 发起请求时传入的标识（wxlogin 或 wxbinding）
     */
    private void initGetWxLoginInfo(String code, final String state) {
        // The code is appended directly to Urls.Weixin_access_token, so that URL must end where
        // the code value belongs. tag(this) groups the request under this activity for OkGo.
        OkGo.<String>get(Urls.Weixin_access_token + code)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code());
                        // Only status 200 is parsed. Any other status shows a toast with the code
                        // and body, and the activity does not finish.
                        if (response.code() == 200) {
                            try {
                                // Any exception thrown while parsing, or while running the binding
                                // branch, ends up in the outer catch and shows ERROR:1001.
                                GetWxLoginInfo getWxLoginInfo = new Gson().fromJson(response.body().toString().trim(), GetWxLoginInfo.class);
                                String openid = getWxLoginInfo.getOpenid();
                                // Example: state "wxlogin" with openid X calls
                                // DoThreeLoginAction(this, null, 2, X) and then finishes
                                // LoginActivity. Any exception thrown there shows ERROR:1002
                                // instead.
                                if (state.equals("wxlogin")) {
                                    try {
                                        //登录
                                        new DoThreeLoginAction(WXEntryActivity.this, null, 2, openid);
                                        // Depends on LoginActivity.mLoginActivity being non-null.
                                        // An exception from either call is caught just below.
                                        LoginActivity.mLoginActivity.finish();
                                    } catch (Exception e) {
                                        Logger.e(e.getMessage());
                                        Toasty.error(getApplicationContext(), "ERROR:1002" + "执行异常！").show();
                                    }
                                }
                                // A separate if rather than else; since state can equal only one
                                // literal, at most one branch runs.
                                if (state.equals("wxbinding")) {
                                    new DoThreeBindingAction(new DoThreeBindingAction.OnFinishListener() {
                                        @Override
                                        public void onSuccess() {
                                            // On success, refreshes the bind-account screen
                                            // through its static instance before closing this
                                            // activity.
                                            BindAccountActivity.mBindAccountActivity.Init();
                                            finish();
                                        }

                                        @Override
                                        public void onError() {
                                            // On error, only closes this activity; any message is
                                            // left to the binding action.
                                            finish();
                                        }
                                    }, WXEntryActivity.this, 2, openid);
                                }
                            } catch (Exception e) {
                                Logger.e(e.getMessage());
                                Toasty.error(getApplicationContext(), "ERROR:1001" + "解析异常！").show();
                            }
                        } else {
                            Toasty.error(getApplicationContext(), "code>>>" + response.code() + "  body>>>" + response.body().toString()).show();

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A transport error is only logged: no toast and no finish.
                        Logger.e("onError>>>" + response.message());
                    }
                });
    }


}
