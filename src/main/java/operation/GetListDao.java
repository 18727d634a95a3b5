/*
 * Sends POST requests through OkGo, one public method per server operation, and reports results
 * through the nested callback interface. Each method picks an endpoint from the config URL classes
 * and an "act" value that selects the operation there. All but the two currency methods also send
 * the userkey read from MainFragmentActivity.mainBean when the request is built. Success handlers
 * log the body, parse the trimmed text with a fresh Gson into that operation's response class, and
 * pass both the raw and the parsed result to the listener. Parse failures end in a logged error
 * toast, and transport failures go to onError.
 */
package operation;

import android.content.Context;

import com.quavifen.zunlan.MainFragmentActivity;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import config.PubData;
import config.UrlsApi.Currency;
import config.UrlsApi.Home;
import config.UrlsApi.My;

import dao.ApiDao.ApiAddressList;
import dao.ApiDao.ApiAppindexList;
import dao.ApiDao.ApiCurrencyCitylist;
import dao.ApiDao.ApiCurrencyCusservice;
import dao.ApiDao.ApiMyInvitationList;
import dao.ApiDao.ApiMyorderMycforderlist;
import dao.ApiDao.ApiMyuserinfoMyfavlist;
import dao.ApiDao.ApiMyuserinfoMyscoreslist;
import dao.ApiDao.PubResult;

import es.dmoral.toasty.Toasty;

import operation.ParameterBean.CfcarownerlistBean;

/**
 * describe：请求
 */

public class GetListDao {
    /**
     * Used both as the OkGo request tag, so pending requests can be cancelled by that same
     * context, and as the context for the error toasts; this object keeps the reference for as
     * long as it lives.
     */
    private Context mContext;
    /**
     * The constructor sends nothing. Each later call starts one independent asynchronous request,
     * and concurrent calls share only this context.
     */
    public GetListDao(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * PubData.CITYID is read when the request is built, so changing it afterwards does not affect
     * a request already sent. Reading the userkey throws a NullPointerException before anything is
     * sent if mainBean or its data is null, and the same holds for every method here that sends a
     * userkey.
     */
    public void getApi_appindexList(OkGoFinishListener finishListener) {
        // The builder calls run in order: tag, then params, then execute. execute returns at once,
        // and the callback fires later when the response arrives.
        OkGo.<String>post(Home.api_appindex)
                .tag(mContext)
                .params("act", "list")                              //操作
                .params("cityid", PubData.CITYID)                    //城市ID
                .params("userkey", MainFragmentActivity.mainBean.getData().getUserkey())             //userkey
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // This log line runs outside the try block, so only failures from parsing
                        // or from the listener below are turned into the toast.
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        // Trimming drops surrounding whitespace before Gson reads the body, but
                        // the listener still receives the untrimmed string.
                        try {
                            ApiAppindexList m =
                                    new Gson().fromJson(response.body().toString().trim(), ApiAppindexList.class);
                            // The listener is reached only when parsing returns without throwing.
                            // Because the call sits inside the try, an exception thrown by the
                            // listener's own onSuccess also lands in the catch below and shows the
                            // same toast.
                            if (finishListener != null) {
                                finishListener.onSuccess(response.body().toString(), m);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            // On this path neither onSuccess nor onError is called, so a caller
                            // waiting for a result gets no callback at all.
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    // Network or HTTP failures are logged and passed to the listener's onError,
                    // which does nothing unless the caller overrides it.
                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                        if (finishListener != null) {
                            finishListener.onError(response.message());
                        }
                    }
                });
    }

    /**
     * Sends no userkey and does not read mainBean, so it cannot fail for want of it. The object
     * handed to the listener is an ApiCurrencyCitylist.
     */
    public void getApi_currencyCitylist(OkGoFinishListener finishListener) {
        OkGo.<String>post(Currency.api_currency)
                .tag(mContext)
                .params("act", "citylist") //操作
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            ApiCurrencyCitylist m =
                                    new Gson().fromJson(response.body().toString().trim(), ApiCurrencyCitylist.class);
                            if (finishListener != null) {
                                finishListener.onSuccess(response.body().toString(), m);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                        if (finishListener != null) {
                            finishListener.onError(response.message());
                        }
                    }
                });
    }

    /**
     * Uses the same endpoint as getApi_currencyCitylist and differs only in the act value. It also
     * sends no userkey, and the listener's object is an ApiCurrencyCusservice.
     */
    public void getApi_currencyCusservice(OkGoFinishListener finishListener) {
        OkGo.<String>post(Currency.api_currency)
                .tag(mContext)
                .params("act", "cusservice") //操作
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            ApiCurrencyCusservice m =
                                    new Gson().fromJson(response.body().toString().trim(), ApiCurrencyCusservice.class);
                            if (finishListener != null) {
                                finishListener.onSuccess(response.body().toString(), m);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                        if (finishListener != null) {
                            finishListener.onError(response.message());
                        }
                    }
                });
    }

    /**
     * The listener must cast its Object argument to ApiAddressList. Any other cast fails at
     * runtime with a ClassCastException.
     */
    public void getApi_addressList(OkGoFinishListener finishListener) {
        OkGo.<String>post(My.api_address)
                .tag(mContext)
                .params("act", "list")                              //操作
                .params("userkey", MainFragmentActivity.mainBean.getData().getUserkey())             //userkey
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            ApiAddressList m =
                                    new Gson().fromJson(response.body().toString().trim(), ApiAddressList.class);
                            if (finishListener != null) {
                                finishListener.onSuccess(response.body().toString(), m);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                        if (finishListener != null) {
                            finishListener.onError(response.message());
                        }
                    }
                });
    }

    /**
     * page and page_size are sent unchanged as "page" and "pagesize". Nothing here checks their
     * range, so zero or negative values reach the server as they are.
     */
    public void getApi_myuserinfoMyfavlist(OkGoFinishListener finishListener, int page, int page_size) {
        OkGo.<String>post(My.api_myuserinfo)
                .tag(mContext)
                .params("act", "myfavlist")                              //操作
                .params("page", page)
                .params("pagesize", page_size)
                .params("userkey", MainFragmentActivity.mainBean.getData().getUserkey())             //userkey
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            ApiMyuserinfoMyfavlist m =
                                    new Gson().fromJson(response.body().toString().trim(), ApiMyuserinfoMyfavlist.class);
                            if (finishListener != null) {
                                finishListener.onSuccess(response.body().toString(), m);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                        if (finishListener != null) {
                            finishListener.onError(response.message());
                        }
                    }
                });
    }

    /**
     * Unlike the other methods, this one takes the listener as its last argument. in_status is
     * forwarded unchanged next to the paging values, and the parsed object is an
     * ApiMyInvitationList.
     */
    public void getApi_invitationList(int page, int page_size, int in_status, OkGoFinishListener finishListener) {
        OkGo.<String>post(My.api_invitation_list)
                .tag(mContext)
                .params("act", "invitation_member")
                .params("page", page)
                .params("pagesize", page_size)
                .params("in_status", in_status)
                .params("userkey", MainFragmentActivity.mainBean.getData().getUserkey())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            ApiMyInvitationList m =
                                    new Gson().fromJson(response.body().toString().trim(), ApiMyInvitationList.class);
                            if (finishListener != null) {
                                finishListener.onSuccess(response.body().toString(), m);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                        if (finishListener != null) {
                            finishListener.onError(response.message());
                        }
                    }
                });
    }

    /**
     * Logs the requested page before sending, then posts to the same My.api_myorder endpoint that
     * GetOrderListDao uses, but with its own act value. The listener receives an
     * ApiMyorderMycforderlist.
     */
    public void getApi_myorderMycforderlist(OkGoFinishListener finishListener, int page, int pageSize, int typeid) {
        Logger.d("【api_myorder】 我的任务列表司机端 mycforderlist>>>page>>>" + page);
        OkGo.<String>post(My.api_myorder)
                .tag(mContext)
                .params("act", "mycforderlist")                          //操作
                .params("typeid", typeid)                           //任务状态id
                .params("page", page)                               //PAGE
                .params("pagesize", pageSize)
                .params("userkey", MainFragmentActivity.mainBean.getData().getUserkey())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            ApiMyorderMycforderlist m =
                                    new Gson().fromJson(response.body().toString().trim(), ApiMyorderMycforderlist.class);
                            if (finishListener != null) {
                                finishListener.onSuccess(response.body().toString(), m);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                        if (finishListener != null) {
                            finishListener.onError(response.message());
                        }
                    }
                });
    }

    /**
     * Shares its endpoint with getApi_myuserinfoMyfavlist, getApi_Cfcarownerlist and
     * Cfcarowner_Dele, and only the act value tells the operations apart. The result type is
     * ApiMyuserinfoMyscoreslist.
     */
    public void getApi_myuserinfoMyscoreslist(OkGoFinishListener finishListener, int page, int pageSize) {
        Logger.d("page>>>" + page);
        OkGo.<String>post(My.api_myuserinfo)
                .tag(mContext)
                .params("act", "myscoreslist")                          //操作
                .params("page", page)                               //PAGE
                .params("pagesize", pageSize)
                .params("userkey", MainFragmentActivity.mainBean.getData().getUserkey())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            ApiMyuserinfoMyscoreslist m =
                                    new Gson().fromJson(response.body().toString().trim(), ApiMyuserinfoMyscoreslist.class);
                            if (finishListener != null) {
                                finishListener.onSuccess(response.body().toString(), m);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                        if (finishListener != null) {
                            finishListener.onError(response.message());
                        }
                    }
                });
    }

    //cfcarownerlist 车主信息列表
    public void getApi_Cfcarownerlist(OkGoFinishListener finishListener) {
        // Sends no paging values. The body is parsed into CfcarownerlistBean from the
        // ParameterBean package, not into a dao.ApiDao class.
        OkGo.<String>post(My.api_myuserinfo)
                .tag(mContext)
                .params("act", "cfcarownerlist")                          //操作
                .params("userkey", MainFragmentActivity.mainBean.getData().getUserkey())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            CfcarownerlistBean m =
                                    new Gson().fromJson(response.body().toString().trim(), CfcarownerlistBean.class);
                            if (finishListener != null) {
                                finishListener.onSuccess(response.body().toString(), m);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                        if (finishListener != null) {
                            finishListener.onError(response.message());
                        }
                    }
                });
    }

    //cfcarowner_dele 删除车主信息
    public void Cfcarowner_Dele(OkGoFinishListener finishListener, int id) {
        // The id is sent unchanged and the body is parsed into the shared PubResult type.
        // onSuccess therefore only means the call completed and the body parsed; the caller must
        // read the PubResult for the outcome of the operation.
        OkGo.<String>post(My.api_myuserinfo)
                .tag(mContext)
                .params("act", "cfcarowner_dele")                          //操作
                .params("userkey", MainFragmentActivity.mainBean.getData().getUserkey())
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("code>>>" + response.code() + "  body>>>" + response.body().toString());
                        try {
                            PubResult m =
                                    new Gson().fromJson(response.body().toString().trim(), PubResult.class);
                            if (finishListener != null) {
                                finishListener.onSuccess(response.body().toString(), m);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            Toasty.error(mContext, "ERROR:1001解析异常！").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("onError>>>" + response.message());
                        if (finishListener != null) {
                            finishListener.onError(response.message());
                        }
                    }
                });
    }



    /**
     * One callback type serves every request in this class, and it has a single abstract method,
     * so a lambda can implement it. The caller casts the Object argument to the response class of
     * the method it called, for example ApiAddressList for getApi_addressList.
     */
    public interface OkGoFinishListener{
        /**
         * data is the raw, untrimmed body, and object is what Gson built from the trimmed text.
         */
        void onSuccess(String data,Object object);

        /**
         * error is the message of the failed OkGo response, not a response body.
         */
        default void onError(String error) {
        }
    }
}
