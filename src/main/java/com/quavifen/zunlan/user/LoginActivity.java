/*
 * Login screen offering password login and third-party login through Weibo, WeChat and QQ.
 * onCreate binds the views and publishes the instance in mLoginActivity. It then runs SetTitleBar,
 * which builds the loading dialog, and Init, which creates the QQ listener and pre-fills saved
 * credentials; later steps rely on both having run. Password login goes through GetActionDao and,
 * on errcode 0, saves the credentials and opens MainFragmentActivity with the login result. Weibo
 * and QQ results end in DoThreeLoginAction, with the provider code in kind and the provider's user
 * id in key; the WeChat request is only sent from here.
 */
package com.quavifen.zunlan.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.R;
import com.quavifen.zunlan.pub.BaseInterface;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import config.MyApplication;

import dao.ApiDao.ApiMemberLogin;
import dao.ApiDao.QQLogin;

import es.dmoral.toasty.Toasty;

import operation.DoThreeLoginAction;
import operation.GetActionDao;

import tool.PUB;

public class LoginActivity extends AppCompatActivity implements BaseInterface {
    /**
     * Static handle set on every onCreate, so it points at the most recently created login screen;
     * nothing here clears it.
     */
    public static LoginActivity mLoginActivity = null;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.username_edt)
    EditText usernameEdt;
    @BindView(R.id.password_edt)
    EditText passwordEdt;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.login_forget_tv)
    TextView loginForgetTv;
    @BindView(R.id.login_register_tv)
    TextView loginRegisterTv;
    @BindView(R.id.loging_xinlang)
    ImageView logingXinlang;
    @BindView(R.id.login_qq)
    ImageView loginQq;
    @BindView(R.id.login_weixin)
    ImageView loginWeixin;
    private Dialog selectorDialog;
    private SsoHandler mSsoHandler;
    private BaseUiListener listener;
    private String key;
    /**
     * Set just before each third-party request, so the asynchronous callbacks pass the matching
     * provider code to DoThreeLoginAction and onActivityResult can tell a QQ result apart.
     */
    private int kind;//1微博  2微信    3QQ

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        mLoginActivity = this;
        SetTitleBar();
        Init();
        InitViewDataSet();
    }

    @OnClick({R.id.ll_left, R.id.login_forget_tv, R.id.login_register_tv, R.id.login_weixin, R.id.login_qq, R.id.loging_xinlang, R.id.login_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                Logger.d("返回到主页面");
                this.finish();
                break;
            case R.id.login_forget_tv:
                Logger.d("忘记密码");
                startActivity(new Intent(this, ForgetActvity.class));
                // Because this screen finishes here and after opening registration, backing out of
                // those screens skips it; a successful reset reopens it.
                this.finish();
                break;
            case R.id.login_register_tv:
                Logger.d("注册账户");
                startActivity(new Intent(this, RegisterActivity.class));
                this.finish();
                break;
            case R.id.login_weixin:
                Logger.d("微信");
                kind = 2;
                WeixinLogin();
                break;
            case R.id.login_qq:
                Logger.d("QQ");
                kind = 3;
                QQlogin();
                break;
            case R.id.loging_xinlang:
                Logger.d("新浪");
                kind = 1;
                WeiboLogin();
                break;
            case R.id.login_btn:
                Logger.d("登录");
                Action();
                break;
        }
    }

    //微博登录
    private void WeiboLogin() {
        mSsoHandler = new SsoHandler(this);
        // The Weibo user id from the token becomes key, and the shared loading dialog is shown
        // before DoThreeLoginAction receives that key along with kind 1.
        mSsoHandler.authorizeClientSso(new WbAuthListener() {
            @Override
            public void onSuccess(Oauth2AccessToken oauth2AccessToken) {
                LoginActivity.this.key = oauth2AccessToken.getUid();
                selectorDialog.show();
                new DoThreeLoginAction(LoginActivity.this, selectorDialog, kind, key);
            }

            @Override
            public void cancel() {
                Toasty.info(getApplicationContext(), "取消").show();
            }

            @Override
            public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {
                Toasty.error(getApplicationContext(), wbConnectErrorMessage.getErrorMessage()).show();
            }
        });
    }

    //微信登录
    private void WeixinLogin() {
        if (PUB.isWeixinAvilible(this)) {
            // A fresh API object is stored in MyApplication each time, replacing any earlier one;
            // the authorization reply is not handled in this class.
            MyApplication.WeixinAPI = WXAPIFactory.createWXAPI(LoginActivity.this, MyApplication.WeixinAppID);
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wxlogin";
            MyApplication.WeixinAPI.sendReq(req);
        } else {
            Toasty.error(this, "您还未安装微信客户端").show();
        }
    }

    //登录
    private void Action() {
        // The loading dialog is shown before validation, so every exit path must dismiss it. Both
        // validation failures do, and so do onSuccess and onError.
        selectorDialog.show();
        final String username = usernameEdt.getEditableText().toString().trim();
        final String pwd = passwordEdt.getEditableText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            selectorDialog.dismiss();
            Toasty.info(LoginActivity.this, "用户名不能为空").show();
        } else if (TextUtils.isEmpty(pwd)) {
            selectorDialog.dismiss();
            Toasty.info(LoginActivity.this, "密码不能为空").show();
        } else {
            GetActionDao action = new GetActionDao(LoginActivity.this);
            action.getApi_memberLogin(new GetActionDao.OkGoLoginFinishListener() {
                @Override
                public void onSuccess(String tag, Object data) {
                    selectorDialog.dismiss();
                    ApiMemberLogin login = (ApiMemberLogin) data;
                    if (login.getErrcode() == 0) {
                        //保存登录信息
                        PUB.SharedPreferences(getApplicationContext(), "username", username);
                        PUB.SharedPreferences(getApplicationContext(), "password", pwd);
                        //登录成功，然后跳转到主页面,并且把第一页信息传递过去
                        Intent intent = new Intent(LoginActivity.this, MainFragmentActivity.class);
                        Bundle bundle = new Bundle();
                        // The whole login result travels as a Serializable extra under "login",
                        // with "open" set to 0.
                        bundle.putSerializable("login", login);
                        intent.putExtras(bundle);
                        intent.putExtra("open", 0);
                        startActivity(intent);
                        finish();
                    } else {
                        Toasty.error(getApplicationContext(), login.getMessage()).show();
                    }
                }

                @Override
                public void onError(String tag) {
                    selectorDialog.dismiss();
                }
            }, username, pwd);
        }
    }

    @Override
    public void SetTitleBar() {
        //创建dialog
        View loadingView = getLayoutInflater().inflate(R.layout.loading_spinkit, null);
        // Built once here and reused by password, Weibo and QQ login. Those paths assume the
        // dialog already exists, which the call order in onCreate guarantees.
        selectorDialog = new Dialog(this, R.style.CustomDialog);
        selectorDialog.setContentView(loadingView);
    }

    @Override
    public void Init() {
        // Created before any QQ login can start, since both QQlogin and onActivityResult hand this
        // instance to the Tencent SDK.
        listener = new BaseUiListener();
        try {
            //读取保存的登录信息
            String user = PUB.SharedPreferences(getApplicationContext(), "username", "#read");
            String pwd = PUB.SharedPreferences(getApplicationContext(), "password", "#read");
            usernameEdt.setText(user);
            passwordEdt.setText(pwd);
        } catch (Exception ex) {
            Logger.d(ex.getMessage());
        }
    }

    @Override
    public void InitViewDataSet() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so neither SDK receives a cancelled or failed
        // result.
        if (RESULT_OK == resultCode) {
            //微博
            if (mSsoHandler != null) {
                mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
            //QQ回调
            if (kind == 3) {
                Tencent.onActivityResultData(requestCode, resultCode, data, listener);
            }
        }
    }

    public void QQlogin() {
        if (PUB.isQQClientAvailable(this)) {
            // Asked each time: a session still valid from an earlier login hands the listener no
            // openid, so skipping the login would leave the user unable to sign in.
            MyApplication.mTencent.login(this, "all", listener);
        } else {
            Toasty.error(this, "您还未安装QQ客户端").show();
        }
    }

    /**
     * Receives the QQ login outcome. onComplete expects a JSON object whose openid becomes key
     * before DoThreeLoginAction runs with the current kind.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object object) {
            Logger.d("Object>>>" + object.toString());
            // The SDK object is converted through its string form, so Gson parses its JSON text
            // into QQLogin.
            QQLogin qqLogin = new Gson().fromJson(object.toString().trim(), QQLogin.class);
            LoginActivity.this.key = qqLogin.getOpenid();
            selectorDialog.show();
            new DoThreeLoginAction(LoginActivity.this, selectorDialog, kind, key);
        }

        @Override
        public void onError(UiError uiError) {
            Toasty.error(getApplicationContext(), uiError.toString()).show();
        }

        @Override
        public void onCancel() {
            Toasty.info(getApplicationContext(), "取消").show();
        }
    }
}
