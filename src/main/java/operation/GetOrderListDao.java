/*
 * Posts order requests to the My.api_myorder endpoint with OkGo, and the act value picks the
 * operation. Each success handler parses the trimmed body with Gson and hands the raw body and the
 * parsed object to a generic listener. There is no try block, so a malformed body throws inside
 * the OkGo callback and the listener is not called. Failures are only logged and never reach the
 * listener.
 */
package operation;

import android.content.Context;

import com.quavifen.zunlan.MainFragmentActivity;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import config.UrlsApi.My;

import dao.ApiDao.ApiMyOrder;
import dao.ApiDao.ApiOrderComlist;
import dao.ApiDao.ApiOrderDe;
import dao.ApiDao.PubResult;

/**
 * describe：请求
 */

public class GetOrderListDao{
    /**
     * Serves only as the request tag for cancellation, since this class shows no toasts.
     */
    private Context mContext;

    public GetOrderListDao(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * typeid, page and pagesize go out unchanged. The userkey comes from mainBean, so a null
     * mainBean or data throws a NullPointerException before anything is sent.
     */
    public void getOrderList(int page,int pagesize,int typeid,final OkGoFinishListener listener) {
        OkGo.<String>post(My.api_myorder)
                .tag(mContext)
                .params("act", "myorderlist")                          //操作
                .params("userkey", MainFragmentActivity.mainBean.getData().getUserkey())
                .params("typeid", typeid)                           //订单状态id
                .params("page", page)                               //PAGE
                .params("pagesize", pagesize)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>"+response.code()+"body>>>"+response.body().toString().trim());
                        // A Gson exception here is not caught, so it leaves onSuccess and the
                        // listener gets no call.
                        ApiMyOrder orders = new Gson()
                                .fromJson(response.body().toString().trim(), ApiMyOrder.class);
                        if (listener!=null){
                            listener.onSuccess(response.body().toString(),orders);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The listener has no error method, so on a network or HTTP failure the
                        // caller receives no callback.
                        Logger.e("onError>>>"+response.message());
                    }
                });
    }

    /**
     * Takes the userkey from the caller instead of mainBean, so it does not depend on mainBean
     * being set. The listener receives a PubResult.
     */
    public void commitEvaluate(int typeid,String userkey,String orderid,String content, final OkGoFinishListener listener) {
        OkGo.<String>post(My.api_myorder)
                .tag(mContext)
                .params("act", "ordcomplains")                                     //操作
                .params("userkey", userkey)
                .params("orderid", orderid)           //订单ID
                .params("content", content)                                 //投诉内容
                .params("typeid",typeid)                                    //投诉类型id
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        PubResult mbean = new Gson()
                                .fromJson(response.body().toString().trim(), PubResult.class);
                        if (listener!=null){
                            listener.onSuccess(response.body().toString(),mbean);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>"+response.message());
                    }
                });
    }

    /**
     * Also takes the userkey from the caller, and the listener receives an ApiOrderDe.
     */
    public void getOrderDetail(String userkey,String orderid, final OkGoFinishListener listener) {
        OkGo.<String>post(My.api_myorder)
                .tag(mContext)
                .params("act", "orderdetail")                                     //操作
                .params("userkey", userkey)
                .params("orderid", orderid)           //订单ID
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ApiOrderDe mOrderDe=new Gson()
                                .fromJson(response.body().toString().trim(), ApiOrderDe.class);
                        if (listener!=null){
                            listener.onSuccess(response.body().toString(),mOrderDe);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>"+response.message());
                    }
                });
    }

    /**
     * Sends typeid, page and pagesize unchanged together with the mainBean userkey. The result is
     * an ApiOrderComlist.
     */
    public void getMyEvaluateList(int typeid,int page,int pagesize, final OkGoFinishListener listener) {
        OkGo.<String>post(My.api_myorder)
                .tag(mContext)
                .params("act", "comlist")                  //操作
                .params("typeid", typeid)
                .params("userkey", MainFragmentActivity.mainBean.getData().getUserkey())
                .params("page", page)
                .params("pagesize",pagesize)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ApiOrderComlist comments = new Gson()
                                .fromJson(response.body().toString().trim(), ApiOrderComlist.class);
                        if (listener!=null){
                            listener.onSuccess(response.body().toString(),comments);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>"+response.message());
                    }
                });
    }
    /**
     * This is a different type from GetListDao.OkGoFinishListener despite the same name. The
     * methods declare the raw type, so T is not checked when a listener is passed in. A listener
     * whose T differs from the parsed class fails with a ClassCastException when its onSuccess
     * runs.
     */
    public interface OkGoFinishListener<T>{
        void onSuccess(String data, T t);
    }
}
