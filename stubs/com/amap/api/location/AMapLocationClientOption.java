// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClientOption): how often the
// client reports (interval, ms). Mode and network time-out play no part here.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {Hight_Accuracy}

    private long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public void setHttpTimeOut(long httpTimeOut) {
    }
}
