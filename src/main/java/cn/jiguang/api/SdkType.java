package cn.jiguang.api;

/** The SDKs whose actions and versions the core keeps. */
public enum SdkType {
    JPUSH, JCORE, JSHARE, JANALYTICS
}
