/*
 * Runs two Alipay flows for the current activity. The constructor that takes an order id asks the
 * server for an order string and passes it to the SDK pay call. The one-argument constructor asks
 * for an auth info string and passes it to the SDK auth call. Each request is a form POST through
 * OkGo whose JSON reply Gson parses, and on errcode 0 the blocking SDK call runs on a new thread.
 * The SDK result map then goes to mHandler, which reads its status and either opens the next
 * screen or shows a toast.
 */
package open.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.quavifen.zunlan.MainFragmentActivity;
import com.quavifen.zunlan.fragment2.IdentityActivity;
import com.quavifen.zunlan.fragment5.MyOrderActivity;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import config.UrlsApi.Third_interface;

import dao.ApiDao.ApiAlipayInfo;
import dao.ApiDao.ApiAlipayOrderpay;

import es.dmoral.toasty.Toasty;

import java.util.Map;

public class GetAlipayParameter {

    /**
     * Message.what tags that let the single shared mHandler tell a pay result from an auth result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private Activity mActivity;
    /**
     * Read from MainFragmentActivity.mainBean when the object is built, so that bean and its data
     * must be set before either constructor runs; here it is used only in the pay log line.
     */
    private int UserId = MainFragmentActivity.mainBean.getData().getId();
    /**
     * Written in the response callback just before the worker thread starts, and read by that
     * thread.
     */
    private String orderInfo = "";
    private String authInfo = "";

    //支付
    @SuppressWarnings("unused")
    public GetAlipayParameter(Activity activity, String orderId, Dialog selectorDialog) {
        // The request is asynchronous, so the constructor returns before the server replies; the
        // outcome shows up only as toasts and navigation from mHandler.
        mActivity = activity;
        Logger.d("orderid:" + orderId + "  userId:" + UserId);
        HttpParams params = new HttpParams();
        params.put("act", "orderpay", new boolean[0]);
        params.put("userkey", MainFragmentActivity.mainBean.getData().getUserkey(), new boolean[0]);
        params.put("orderid", orderId, new boolean[0]);

        // Tagging the request with the activity groups it under that activity, so it can be
        // cancelled by tag.
        PostRequest<String> request = OkGo.<String>post(Third_interface.api_alipay).tag(mActivity);
        request.params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The selector dialog is closed on both success and error, before any parsing, so
                // a parse failure still leaves it dismissed.
                selectorDialog.dismiss();
                Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                try {
                    ApiAlipayOrderpay model = new Gson().fromJson(
                            response.body().toString().trim(),
                            ApiAlipayOrderpay.class);
                    // errcode 0 means the server returned the order string in data; any other
                    // value is shown to the user as the server's message.
                    if (model.getErrcode() == 0) {
                        orderInfo = model.getData();
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(mActivity);
                                // payV2 blocks until the user leaves the cashier, which is why it
                                // runs on its own thread rather than the main thread.
                                Map<String, String> result = alipay.payV2(orderInfo, true);

                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                // The result crosses back through mHandler so that toasts and
                                // activity calls run on the handler's thread, not on the worker.
                                mHandler.sendMessage(msg);
                            }
                        };
                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        Toasty.error(mActivity, model.getMessage()).show();
                    }
                } catch (Exception warn) {
                    // Any exception, including malformed JSON or a null model from an empty body,
                    // lands here and is reported as code 1001.
                    Logger.e(warn.getMessage());
                    Toasty.error(mActivity, "ERROR:1001解析异常！").show();
                }

            }

            @Override
            public void onError(Response<String> response) {
                // Covers network and HTTP failures; the reason is both logged and shown.
                Logger.e("onError>>>" + response.message());
                selectorDialog.dismiss();
                Toasty.error(mActivity, "ERROR:接口异常>>>" + response.message()).show();
            }
        });

    }

    //绑定
    @SuppressWarnings("unused")
    public GetAlipayParameter(Activity activity) {
        // Starts the bind flow, which sends only act=infostr, so unlike payment it needs neither
        // the user key nor a dialog.
        mActivity = activity;
        HttpParams params = new HttpParams();
        params.put("act", "infostr", new boolean[0]);
        PostRequest<String> request = OkGo.<String>post(Third_interface.api_alipay).tag(mActivity);
        request.params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // As in the pay flow, any parse failure, including a null model, ends up in the
                // catch and shows code 1001.
                try {
                    ApiAlipayInfo model = new Gson().fromJson(
                            response.body().toString().trim(),
                            ApiAlipayInfo.class);

                    // On errcode 0 the info string goes to authV2; otherwise the server message is
                    // shown as an info toast rather than an error.
                    if (model.getErrcode() == 0) {
                        authInfo = model.getInfo_str();
                        Runnable authRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // 构造AuthTask 对象
                                AuthTask authTask = new AuthTask(mActivity);
                                // 调用授权接口，获取授权结果
                                Map<String, String> result = authTask.authV2(authInfo, true);

                                Message msg = new Message();
                                msg.what = SDK_AUTH_FLAG;
                                msg.obj = result;
                                // The same hand-off as the pay flow, but tagged SDK_AUTH_FLAG so
                                // the handler takes the auth branch.
                                mHandler.sendMessage(msg);
                            }
                        };

                        // 必须异步调用
                        Thread authThread = new Thread(authRunnable);
                        authThread.start();
                    } else {
                        Toasty.info(mActivity, model.getMessage()).show();
                    }
                } catch (Exception warn) {
                    Logger.e(warn.getMessage());
                    Toasty.error(mActivity, "ERROR:1001解析异常！").show();
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    /**
     * Although it is declared after the constructors, this field is set before either constructor
     * body runs, so the callbacks always find it. The no-argument Handler binds to the looper of
     * the thread that builds this object.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    Logger.d("SDK_PAY_FLAG>>>" + msg.obj.toString());
                    // PayResult wraps the raw SDK map; its status string picks the branch below.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();

                    Logger.d("resultStatus>>>" + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {//支付成功
                        // On success the order list opens with position 0, and the paying activity
                        // is finished so Back does not return to it.
                        Toasty.success(mActivity, "支付成功").show();
                        Intent intent = new Intent(mActivity, MyOrderActivity.class);
                        intent.putExtra("position", 0);
                        mActivity.startActivity(intent);
                        mActivity.finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {//支付结果确认中
                        // For 8000 and for every other status the activity stays open and only a
                        // toast is shown.
                        Toasty.info(mActivity, "支付结果确认中").show();
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        Toasty.error(mActivity, "支付失败").show();
                    }
                    Logger.init();
                    break;
                }
                case SDK_AUTH_FLAG: {
                    Logger.d("SDK_AUTH_FLAG>>>" + msg.obj.toString());
                    // The auth result map is wrapped the same way as a pay result.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于数据签名验证、解密，建议商户依赖异步通知中的签名验证逻辑。
                     */
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    Logger.d("resultStatus>>>" + resultStatus);

                    // Only status 9000 reads the result string, and every branch of this status
                    // check finishes the activity.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 获取alipay_open_id，调支付时作为参数extern_token 的value
                        // 传入，则支付账户为该授权账户
                        String resultInfo = payResult.getResult();
                        Logger.d("resultInfo２>>>" + resultInfo);
                        // The result is a query-style string of key=value pairs joined by &, so a
                        // leading ? lets Uri parse it. For example, result_code=200&user_id=7
                        // becomes ?result_code=200&user_id=7, from which
                        // getQueryParameter("result_code") returns 200.
                        Uri uri = Uri.parse("?" + resultInfo);
                        String result_code = uri.getQueryParameter("result_code");
                        String auth_code = uri.getQueryParameter("auth_code");
                        String user_id = uri.getQueryParameter("user_id");
                        Logger.d("result_code=" + result_code + " auth_code=" + auth_code + " user_id=" + user_id);
                        // Code 200 passes result_code, auth_code and user_id to IdentityActivity
                        // with type 1. Codes 1005 and 202 get their own messages, and any other
                        // code is reported as unknown.
                        if (result_code.equals("200")) {// 绑定成功
                            Intent intent = new Intent(mActivity, IdentityActivity.class);
                            intent.putExtra("type", 1);//支付宝绑定
                            intent.putExtra("result_code", result_code);
                            intent.putExtra("auth_code", auth_code);
                            intent.putExtra("user_id", user_id);
                            mActivity.startActivity(intent);
                        } else if (result_code.equals("1005")) {//账户冻结
                            Toasty.info(mActivity, "账户已冻结，如有疑问，请联系支付宝技术支持").show();
                        } else if (result_code.equals("202")) {//系统异常
                            Toasty.info(mActivity, "系统异常，请稍后再试或联系支付宝技术支持").show();
                        } else {//未知参数异常
                            Toasty.error(mActivity, "未知参数异常，请稍后再试").show();
                        }
                        // Finishes after every result code, including the one that has just
                        // started IdentityActivity.
                        mActivity.finish();
                    } else if (TextUtils.equals(resultStatus, "4000")) {// 系统异常
                        Toasty.info(mActivity, "系统异常").show();
                        mActivity.finish();
                    } else if (TextUtils.equals(resultStatus, "6001")) {// 用户中途取消
                        Toasty.info(mActivity, "用户中途取消").show();
                        mActivity.finish();
                    } else if (TextUtils.equals(resultStatus, "6002")) {// 网络连接出错
                        Toasty.info(mActivity, "网络连接出错").show();
                        mActivity.finish();
                    } else {// 其他错误
                        Toasty.error(mActivity, "SDK_AUTH_FLAG未知异常，请稍后再试").show();
                        mActivity.finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

}
