package operation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import config.PubData;
import dao.ApiDao.ApiCurrencyCitylist;
import dao.ApiDao.ApiCurrencyCusservice;
import tool.PUB;

/**
 * 启动时的公共数据：恢复保存的城市，加载城市列表和客服信息，然后通知主页继续（onNextClick）
 */
public class GetInitializeData {
    //城市名称（城市选择框的选项）
    public static List<String> mCityList;
    //城市列表，顺序和 mCityList 相同
    public static List<ApiCurrencyCitylist.DataBean> mCityDataBean;
    //客服信息（电话、环信账号），未取到时为 null
    public static ApiCurrencyCusservice.DataBean mServiceData;

    private OnCallbackListener mListener;

    public GetInitializeData(Activity activity) {
        // The home list is requested with PubData.CITYID, so the saved city goes in first. Both
        // keys are saved together by the city picker.
        String city = PUB.SharedPreferences(activity, "city", "#read");
        if (!TextUtils.isEmpty(city)) {
            PubData.CITY = city;
            PubData.CITYID = Integer.parseInt(PUB.SharedPreferences(activity, "cityid", "#read"));
        }
        // Each request gets its own GetListDao.
        new GetListDao(activity).getApi_currencyCitylist(new GetListDao.OkGoFinishListener() {
            @Override
            public void onSuccess(String data, Object object) {
                ApiCurrencyCitylist bean = (ApiCurrencyCitylist) object;
                if (bean.getErrcode() == 0) {
                    List<String> names = new ArrayList<>();
                    for (ApiCurrencyCitylist.DataBean item : bean.getData()) {
                        names.add(item.getTitle());
                    }
                    mCityDataBean = bean.getData();
                    mCityList = names;
                }
            }
        });
        new GetListDao(activity).getApi_currencyCusservice(new GetListDao.OkGoFinishListener() {
            @Override
            public void onSuccess(String data, Object object) {
                ApiCurrencyCusservice bean = (ApiCurrencyCusservice) object;
                if (bean.getErrcode() == 0) {
                    mServiceData = bean.getData();
                }
            }
        });
        // The main screen builds its tabs in onNextClick, and neither list is needed for that
        // (the city and service dialogs read them when opened). These listeners take no failed
        // request, so waiting for the replies could leave the screen empty: the next step runs
        // once the caller has set its listener.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onNextClick();
                }
            }
        });
    }

    public void setOnCallbackListener(OnCallbackListener listener) {
        mListener = listener;
    }

    public interface OnCallbackListener {
        void onNextClick();
    }
}
