// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClient). The device's
// position is given by system properties (the tests or the launcher set them): amap.lat and
// amap.lng (degrees), amap.city and amap.poi. After startLocation the client reports a fix to the
// listener on the main thread at once and then every interval of the option, reading the
// properties anew each time (so a test can move the device); without amap.lat/amap.lng it reports
// error 13 (no position source). stopLocation and onDestroy stop the reports.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
            handler.postDelayed(this, option.getInterval());
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation locate() {
        String lat = System.getProperty("amap.lat");
        String lng = System.getProperty("amap.lng");
        if (lat == null || lng == null) {
            return new AMapLocation(13, "no position: set amap.lat and amap.lng", 0, 0, null, null);
        }
        return new AMapLocation(0, "success", Double.parseDouble(lat), Double.parseDouble(lng),
                System.getProperty("amap.city"), System.getProperty("amap.poi"));
    }
}
