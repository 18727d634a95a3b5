/*
 * Runs the AMap location client as a started or bound service, taking a high-accuracy fix every
 * 5000 ms. Each successful fix is stored and uploaded with the current orderid through
 * GetActionDao, and a nonzero errcode in the reply makes the service stop itself. Bound clients
 * reach the instance through Binder, set a CallBack, and receive the first successful fix after
 * each Init plus every failure. Both onStartCommand and onBind re-run Init, which replaces the
 * client.
 */
package config.Service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.orhanobut.logger.Logger;

import dao.ApiDao.PubResult;

import operation.GetActionDao;

//后台自动上传定位服务
public class LocationService extends Service {
    /**
     * True while the next successful fix should go to the callback. It is cleared after one
     * delivery and set again by Init or by an error passed to a callback.
     */
    private boolean connecting = false;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener = null;
    public AMapLocationClientOption mLocationOption = null;
    private double map_x,map_y;
    private String orderid;

    @Override
    public void onCreate() {
        Log.i("LocationService", "LocationService -> onCreate, Thread ID: " + Thread.currentThread().getId());
        super.onCreate();

    }

    /**
     * The previous client is stopped before the field is replaced, so earlier clients stop sending
     * fixes.
     */
    private void Init() {
        // 只在首次定位成功时回调
        connecting = true;
        Logger.d("LocationService>>>Init>>>初始化");
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (null != location) {

                    StringBuffer sb = new StringBuffer();
                    //errCode等于0代表定位成功，其他的为定位失败
                    if (location.getErrorCode() == 0) {
                        // Latitude goes to map_x and longitude to map_y, and UpdataLocationData
                        // reads these fields, so they must be set before it runs.
                        map_x=location.getLatitude();
                        map_y=location.getLongitude();
                        Logger.d("LocationService>>>获取纬度>>>"+map_x+"  获取经度>>>"+map_y);
                        //更新位置经纬度
                        UpdataLocationData();
                        // If no callback was set at this fix, connecting stays true, so a callback
                        // registered later still gets the next fix.
                        if (connecting && callback != null) {
                            callback.onDataChange(location);
                            connecting = false;
                        }
                    } else {
                        //定位失败
                        sb.append("location Error, ErrCode:"
                                + location.getErrorCode() + ", errInfo:"
                                + location.getErrorInfo());
                        String err = sb.toString();
                        Log.e("AmapError", err);
                        if (callback != null) {
                            callback.onError(err);
                            connecting = true;
                        }
                    }
                }
            }
        };

        if (mLocationClient != null) mLocationClient.stopLocation();
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);

        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        mLocationOption.setInterval(5000);
        mLocationOption.setHttpTimeOut(20000);
        mLocationClient.setLocationOption(mLocationOption);

        mLocationClient.startLocation();
    }

    @Override
    public int onStartCommand(Intent intent , int flags , int startId) {
        Log.i("LocationService", "LocationService -> onStartCommand, startId: " + startId + ", Thread ID: " + Thread.currentThread().getId());
        //获得传递来的订单id
        if (intent != null) orderid=intent.getStringExtra("orderid");
        Logger.d("LocationService>>>orderid>>>"+orderid);
        Init();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i("LocationService", "LocationService -> onBind, Thread ID: " + Thread.currentThread().getId());
        // Binding starts locating without setting orderid, so uploads made while only bound use
        // whatever orderid the instance holds.
        Init();
        return new Binder();
    }

    @Override
    public void onDestroy() {
        Log.i("LocationService", "LocationService -> onDestroy, Thread ID: " + Thread.currentThread().getId());
        if (mLocationClient != null) mLocationClient.stopLocation();
        super.onDestroy();
    }

    public interface CallBack {
        public void onDataChange(AMapLocation location);
        public void onError(String msg);
    }

    private CallBack callback = null;

    public void setCallBack(CallBack callback){
        this.callback = callback;
    }

    public class Binder extends android.os.Binder {
        public LocationService getService(){
            return LocationService.this;
        }
    }

//更新位置经纬度
    private void UpdataLocationData() {
        new GetActionDao(getApplicationContext()).getApi_myorderEditmapxy(new GetActionDao.OkGoFinishListener() {
            @Override
            public void onSuccess(String body, Object object) {
                PubResult pubResult = (PubResult) object;
                // map_x and map_y are read when the reply arrives, so a newer fix may already have
                // replaced the values that were sent.
                Logger.d("LocationService>>>  getErrcode"+pubResult.getErrcode()+"  "+pubResult.getMessage()+
                        "map_x="+map_x+"  map_y="+map_y);
                if (pubResult.getErrcode()==0){
                    //获取成功
                    Logger.d("LocationService>>> "+pubResult.getMessage());
                }else {
                    Logger.d("LocationService>>>停止上传位置>>> "+pubResult.getMessage());
                    // stopService matches by component, so the extra does not affect which service
                    // stops, and while clients are still bound the service keeps running.
                    Intent intent = new Intent(getApplicationContext(), LocationService.class);
                    intent.putExtra("orderid",orderid);
                    stopService(intent);
                }
            }
        }, orderid,map_x,map_y);
    }
}
