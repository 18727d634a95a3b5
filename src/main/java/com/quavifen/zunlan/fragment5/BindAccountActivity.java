/*
 * Shows whether the user's Weibo, WeChat and QQ accounts are bound and lets the user bind one that
 * is not. Init fetches the profile through GetActionDao, and when that succeeds it stores mData
 * and calls InitViewDataSet, which fills in the labels and disables rows that are already bound. A
 * row click sets kind (1 Weibo, 2 WeChat, 3 QQ) and then starts that platform's authorization.
 * Weibo and QQ results come back through onActivityResult to their SDK listeners, which store the
 * platform id in key and call BindingAction. A successful bind re-runs Init so the screen
 * refreshes.
 */
package com.quavifen.zunlan.fragment5;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

import dao.ApiDao.ApiMyuserinfoMyinfo;
import dao.ApiDao.QQLogin;

import es.dmoral.toasty.Toasty;

import operation.DoThreeBindingAction;
import operation.GetActionDao;

import tool.PUB;

public class BindAccountActivity extends AppCompatActivity implements BaseInterface {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.account_sina_tv)
    TextView accountSinaTv;
    @BindView(R.id.account_sina_rl)
    RelativeLayout accountSinaRl;
    @BindView(R.id.account_wechat_tv)
    TextView accountWechatTv;
    @BindView(R.id.account_wechat_rl)
    RelativeLayout accountWechatRl;
    @BindView(R.id.account_qq_tv)
    TextView accountQqTv;
    @BindView(R.id.account_qq_rl)
    RelativeLayout accountQqRl;
    @BindView(R.id.bind_account_tv)
    TextView bindAccountTv;
    /**
     * Set to the live instance in onCreate so other code can reach the screen currently shown.
     */
    public static BindAccountActivity mBindAccountActivity;
    /**
     * A single listener is shared by the QQ login call and Tencent.onActivityResultData, so both
     * routes end in the same onComplete.
     */
    private BaseUiListener listener;
    /**
     * Platform code from the last row clicked. The auth callbacks read it when they fire and pass
     * it to BindingAction, and onActivityResult checks it to decide whether to route QQ results.
     */
    private int kind;
    /**
     * Null until the profile request succeeds; InitViewDataSet dereferences it, so it must only
     * run from that success path.
     */
    private ApiMyuserinfoMyinfo.DataBean mData;
    private SsoHandler mSsoHandler; // SSO 授权, 仅客户端
    /**
     * Platform user id from the last successful authorization: the Weibo uid or the QQ openid.
     */
    private String key;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_account);
        ButterKnife.bind(this);
        mBindAccountActivity = this;
        SetTitleBar();
        // Init only starts an asynchronous request, so the status labels stay as laid out until
        // the reply arrives.
        Init();
    }

    @OnClick({R.id.account_sina_rl, R.id.account_wechat_rl, R.id.account_qq_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.account_sina_rl://   微博   1
                // kind is set before the SDK call because the later callback reads the field
                // rather than a captured value.
                kind = 1;
                Weibo();
                break;
            case R.id.account_wechat_rl://     微信    2
                kind = 2;
                Weixin();
                break;
            case R.id.account_qq_rl://     QQ    3
                kind = 3;
                QQ();
                break;
        }
    }

    @Override
    public void SetTitleBar() {
        tvTitle.setText("账号绑定");
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void Init() {
        listener = new BaseUiListener();
        new GetActionDao(this).getApi_myuserinfoMyinfo(new GetActionDao.OkGoFinishListener() {
            @Override
            public void onSuccess(String Tag, Object object) {
                ApiMyuserinfoMyinfo apiMyuserinfoMyinfo = (ApiMyuserinfoMyinfo) object;
                // errcode 0 is success. Any other value only logs the message and leaves mData and
                // the labels unchanged.
                if (apiMyuserinfoMyinfo.getErrcode() == 0) {
                    mData = apiMyuserinfoMyinfo.getData();
                    InitViewDataSet();
                } else {
                    Logger.d(apiMyuserinfoMyinfo.getMessage());
                }
            }
        });
    }

    @Override
    public void InitViewDataSet() {
        // A status of 1 means bound and any other value reads as unbound. For example, wbstatus 1
        // and wxstatus 0 make the Sina row show 已绑定 and become disabled, while the WeChat row
        // shows 未绑定 and stays clickable.
        int wbstatus = mData.getWbstatus();
        int wxstatus = mData.getWxstatus();
        int qqstatus = mData.getQqstatus();

        String strWbstatus = wbstatus == 1 ? "已绑定" : "未绑定";
        String strWxstatus = wxstatus == 1 ? "已绑定" : "未绑定";
        String strQqstatus = qqstatus == 1 ? "已绑定" : "未绑定";

        accountSinaTv.setText(strWbstatus);
        accountWechatTv.setText(strWxstatus);
        accountQqTv.setText(strQqstatus);

        bindAccountTv.setText(mData.getNickname());

        // A disabled row no longer delivers clicks to onClick, so a bound platform cannot be bound
        // twice. Nothing here ever re-enables a row.
        if (wbstatus == 1) {
            accountSinaRl.setEnabled(false);
        }
        if (wxstatus == 1) {
            accountWechatRl.setEnabled(false);
        }
        if (qqstatus == 1) {
            accountQqRl.setEnabled(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 微博、QQ登陆的回调
         */
        if (resultCode == RESULT_OK) {
            // mSsoHandler exists only after a Weibo attempt and is kept afterwards, so later
            // results are also passed to it.
            if (mSsoHandler != null) {
                mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
            // The Tencent SDK gets the result only when the last click was QQ.
            if (kind == 3) {
                Tencent.onActivityResultData(requestCode, resultCode, data, listener);
            }
        }
    }

    //   微博   1
    private void Weibo() {
        // Each attempt creates a new handler that replaces the old one; onActivityResult forwards
        // results to whichever handler is current.
        mSsoHandler = new SsoHandler(this);
        mSsoHandler.authorizeClientSso(new WbAuthListener() {
            @Override
            public void onSuccess(Oauth2AccessToken token) {
                key = token.getUid();
                BindingAction(kind, key);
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

    //    微信    2
    private void Weixin() {
        /**
         * 微信登陆
         */
        if (PUB.isWeixinAvilible(this)) {
            // The API object is rebuilt on each click and stored in MyApplication. The state
            // string travels with the request and is returned in WeChat's response.
            MyApplication.WeixinAPI = WXAPIFactory.createWXAPI(this, MyApplication.WeixinAppID);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wxbinding";
            MyApplication.WeixinAPI.sendReq(req);
        } else {
            Toasty.error(this, "您还未安装微信客户端").show();
        }
    }

    //     QQ    3
    public void QQ() {
        /**
         * QQ登录
         */
        if (PUB.isQQClientAvailable(this)) {
            // Login starts only when no valid session exists; with a valid session the click does
            // nothing.
            if (!MyApplication.mTencent.isSessionValid()) {
                MyApplication.mTencent.login(BindAccountActivity.this, "all", listener);
            }
        } else {
            Toasty.error(this, "您还未安装QQ客户端").show();
        }
    }

    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            Logger.d("Object>>>" + response.toString());
            // The response's string form is parsed as JSON into QQLogin, and its openid becomes
            // the key that is bound under kind 3.
            QQLogin qqLoginBean = new Gson().fromJson(response.toString().trim(), QQLogin.class);
            key = qqLoginBean.getOpenid();
            BindingAction(kind, key);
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

    private void BindingAction(int kind, String key) {
        // DoThreeBindingAction performs the bind for kind and key. On success, Init fetches the
        // profile again so the labels and enabled states update. Errors are ignored here.
        new DoThreeBindingAction(new DoThreeBindingAction.OnFinishListener() {
            @Override
            public void onSuccess() {
                Init();
            }

            @Override
            public void onError() {
            }
        }, BindAccountActivity.this, kind, key);
    }
}
