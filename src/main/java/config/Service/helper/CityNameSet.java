/*
 * Shows the POI name of the first location fix in an EditText by binding to LocationService for
 * one result. The constructor binds, and onServiceConnected registers a callback. On success the
 * callback hands the AMapLocation to mHandler, which writes the text and unbinds, while an error
 * only unbinds. If the connection drops, it unbinds and binds again.
 */
package config.Service.helper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.orhanobut.logger.Logger;

import config.Service.LocationService;

//定位城市的名字
public class CityNameSet implements ServiceConnection {

    private EditText mTextView;
    private Context mContext;

    public CityNameSet(Context context, EditText textView) {
        mContext = context;
        mTextView = textView;
        // BIND_AUTO_CREATE creates the service if needed, and its onBind runs Init, which begins
        // locating.
        context.bindService(new Intent(context, LocationService.class), this , Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Logger.i("onServiceConnected");

        ((LocationService.Binder)service).getService().setCallBack(new LocationService.CallBack() {

            @Override
            public void onDataChange(AMapLocation location) {
                Message msg = new Message();
                msg.obj = location ;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onError(String msg) {
                Logger.e("onError>>>" + msg);
                mContext.unbindService(CityNameSet.this);
            }
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Logger.i("onServiceDisconnected");

        mContext.unbindService(CityNameSet.this);
        mContext.bindService(new Intent(mContext, LocationService.class), CityNameSet.this , Context.BIND_AUTO_CREATE);

    }

    /**
     * Field initializers run before the constructor body, so the handler exists before any
     * callback can post to it. The no-argument Handler uses the looper of the constructing thread,
     * so the text is set on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            AMapLocation location = (AMapLocation) msg.obj;
            Logger.i("onDataChange>>>city=" +  location.getCity());

            mTextView.setText( location.getPoiName());

            mContext.unbindService(CityNameSet.this);

        }
    };


}
