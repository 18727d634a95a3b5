/*
 * Wraps the rental server's HTTP API as one method per action: each builds an OkGo POST to a fixed
 * endpoint, sets an act parameter naming the operation plus that action's arguments, tags it with
 * the stored Context and runs it asynchronously. On success the body is parsed by Gson into an
 * action-specific bean and handed, with the raw body text, to the OkGoFinishListener if one was
 * given. On error the callbacks only log the message, so callers get no callback and must not wait
 * for one. No state is shared between calls beyond the Context, so the methods can be called in
 * any order.
 */
package operation;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import config.UrlsApi.My;
import config.UrlsApi.Third_interface;

import dao.ApiDao.ApiAlipay;
import dao.ApiDao.ApiCarBrand;
import dao.ApiDao.ApiCarDetail;
import dao.ApiDao.ApiCarList;
import dao.ApiDao.ApiHotTag;
import dao.ApiDao.ApiOrderDetail;
import dao.ApiDao.OrderBackBean;
import dao.ApiDao.PubResult;

import es.dmoral.toasty.Toasty;

public class GetTravelDao {

    /**
     * Serves as the tag of every request here, so OkGo can cancel them together by that tag, and
     * as the Context for the error toast in commitOrder.
     */
    private Context mContext;

    public GetTravelDao(Context mContext) {
        this.mContext = mContext;
    }

    //品牌列表
    public void getCarBrandList(final OkGoFinishListener listener) {
        // The four car requests all go to the api_zlcars endpoint and differ by act; brandlist
        // takes no other parameters.
        PostRequest<String> request = OkGo.<String>post("http://app.rental.example/?mod=api_zlcars")
                .tag(mContext)
                .params("act", "brandlist");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                //解析
                ApiCarBrand bean=new Gson().fromJson(response.body().toString().trim(),ApiCarBrand.class);
                if (listener != null) {
                    // The listener gets the untrimmed body while the bean was built from the
                    // trimmed copy.
                    listener.onSuccess(response.body().toString(), bean);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Failures are only logged; the listener has no error method and is not called on
                // this path.
                Logger.e("onError>>>" + response.message());
            }
        });
    }

    //热门标签
    public void getHotTagList(final OkGoFinishListener listener) {
        PostRequest<String> request = OkGo.<String>post("http://app.rental.example/?mod=api_zlcars")
                .tag(mContext)
                .params("act", "hottag");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                //解析
                ApiHotTag bean=new Gson().fromJson(response.body().toString().trim(),ApiHotTag.class);
                if (listener != null) {
                    listener.onSuccess(response.body().toString(), bean);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Logger.e("onError>>>" + response.message());
            }
        });
    }


    //车源列表
    public void getCarList(int brandid,int cityid,String keyword,int page,int pagesize,final OkGoFinishListener listener) {
        // Every filter is always sent, so the server receives whatever the caller passes, such as
        // 0 for no brand or city; page and pagesize pick the slice of results.
        PostRequest<String> request = OkGo.<String>post("http://app.rental.example/?mod=api_zlcars")
                .tag(mContext)
                .params("act", "carlist")
                .params("brandid", brandid)
                .params("cityid", cityid)
                .params("keyword", keyword)
                .params("page", page)
                .params("pagesize", pagesize);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                //解析
                Logger.d(response.body().toString());
                ApiCarList bean=new Gson().fromJson(response.body().toString().trim(),ApiCarList.class);
                if (listener != null) {
                    listener.onSuccess(response.body().toString(), bean);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Logger.e("onError>>>" + response.message());
            }
        });
    }



    //车辆详情
    public void getCarDetail(int id,String userkey,final OkGoFinishListener listener) {
        PostRequest<String> request = OkGo.<String>post("http://app.rental.example/?mod=api_zlcars")
                .tag(mContext)
                .params("act", "cardetail")
                .params("id", id)
                .params("userkey", userkey);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                //解析
                ApiCarDetail bean=new Gson().fromJson(response.body().toString().trim(),ApiCarDetail.class);
                if (listener != null) {
                    listener.onSuccess(response.body().toString(), bean);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Logger.e("onError>>>" + response.message());
            }
        });
    }


    //获取租车界面
    public void getOrderDetail(int id, String userkey, int zcyt, final OkGoFinishListener<ApiOrderDetail> listener) {
        // Declares a typed listener, so callers receive an ApiOrderDetail without casting, unlike
        // the raw listeners in most other methods here.
        PostRequest<String> request = OkGo.<String>post("http://app.rental.example/?mod=api_zlcars")
                .tag(mContext)
                .params("act", "selectcar")
                .params("id", id)
                .params("zcyt",zcyt)
                .params("userkey", userkey);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                //解析
                ApiOrderDetail bean=new Gson().fromJson(response.body().toString().trim(),ApiOrderDetail.class);
                if (listener != null) {
                    listener.onSuccess(response.body().toString(), bean);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Logger.e("onError>>>" + response.message());
            }
        });
    }

    //确认提交订单
    public void commitOrder(int isscore, int id, int zcyt, String userkey, int flag, int addressid, String stime, String etime
            , int rentalcity,int returncity, int paytype,int insuranceflag, final OkGoFinishListener<OrderBackBean> listener) {
        // Logs zcyt before the request is built, so the value sent can be matched in the log.
        Logger.d("zcyt>>>"+zcyt);
        // Posts to the api_myorder endpoint, not api_zlcars; all twelve non-listener arguments
        // become form parameters, with stime and etime passed as the caller's strings unchanged.
        PostRequest<String> request = OkGo.<String>post("http://app.rental.example/?mod=api_myorder")
                .tag(mContext)
                .params("act", "orderbuy")
                .params("id", id)
                .params("userkey", userkey)
                .params("zcyt", zcyt)
                .params("flag", flag)
                .params("addressid", addressid)
                .params("stime", stime)
                .params("etime", etime)
                .params("rentalcity", rentalcity)
                .params("returncity", returncity)
                .params("insuranceflag",insuranceflag)
                .params("paytype", paytype)
                .params("isscore",isscore);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
               //解析
                Logger.d("response>>>"+response.body().toString());
                // Only this method guards its callback: a body that fails to parse, or an
                // exception thrown by the listener itself, is logged and shown as a toast instead
                // of escaping. After a parse failure the listener is skipped.
                try {
                    OrderBackBean bean=new Gson().fromJson(response.body().toString().trim(),OrderBackBean.class);
                    if (listener != null) {
                        listener.onSuccess(response.body().toString(), bean);
                    }
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                    Toasty.error(mContext,"ERROR:1001解析异常！").show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                Logger.e("onError>>>" + response.message());
            }
        });
    }


    //收藏车辆
    public void collectionCar(int id,String userkey,final OkGoFinishListener listener) {
        // Adding and removing a favourite share My.api_myuserinfo and differ only in act, favadd
        // here and favdel in canCollection; both replies parse into PubResult.
        PostRequest<String> request = OkGo.<String>post(My.api_myuserinfo)
                .tag(mContext)
                .params("act", "favadd")
                .params("id", id)
                .params("userkey", userkey);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                //解析
                PubResult bean=new Gson().fromJson(response.body().toString().trim(),PubResult.class);
                if (listener != null) {
                    listener.onSuccess(response.body().toString(), bean);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Logger.e("onError>>>" + response.message());
            }
        });
    }

    //删除收藏
    public void canCollection(int id,String userkey,final OkGoFinishListener listener) {
        PostRequest<String> request = OkGo.<String>post(My.api_myuserinfo)
                .tag(mContext)
                .params("act", "favdel")
                .params("id", id)
                .params("userkey", userkey);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
              //解析
                PubResult bean=new Gson().fromJson(response.body().toString().trim(),PubResult.class);
                if (listener != null) {
                    listener.onSuccess(response.body().toString(), bean);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Logger.e("onError>>>" + response.message());
            }
        });
    }

    //提现
    public void PutForward(String userkey, String alipay_account, float money, final OkGoFinishListener listener) {
        // Posts money as a float form value with act txoder to the Alipay endpoint; the reply
        // parses into ApiAlipay rather than PubResult.
        PostRequest<String> request = OkGo.<String>post(Third_interface.api_alipay)
                .tag(mContext)
                .params("act", "txoder")
                .params("alipay_account", alipay_account)
                .params("userkey", userkey)
                .params("money", money);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
              //解析
                ApiAlipay bean=new Gson().fromJson(response.body().toString().trim(),ApiAlipay.class);
                if (listener != null) {
                    listener.onSuccess(response.body().toString(), bean);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Logger.e("onError>>>" + response.message());
            }
        });
    }


    //提现验证
    public void PutForward2(String userkey, int id, String order_sn, final OkGoFinishListener listener) {
        // Same endpoint as PutForward but with act drawing; it sends id and order_sn and parses
        // the reply into PubResult.
        PostRequest<String> request = OkGo.<String>post(Third_interface.api_alipay)
                .tag(mContext)
                .params("act", "drawing")
                .params("id", id)
                .params("userkey", userkey)
                .params("order_sn", order_sn);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                //解析
                PubResult bean=new Gson().fromJson(response.body().toString().trim(),PubResult.class);
                if (listener != null) {
                    listener.onSuccess(response.body().toString(), bean);
                }
            }

            @Override
            public void onError(Response<String> response) {
                Logger.e("onError>>>" + response.message());
            }
        });
    }





    /**
     * Success-only callback: result is the raw untrimmed body and t is the Gson bean for that
     * request. Methods that declare a raw OkGoFinishListener pass the bean through an unchecked T,
     * so their callers must cast it to the expected type.
     */
    public interface OkGoFinishListener<T> {
        void onSuccess(String result, T t);
    }


}
