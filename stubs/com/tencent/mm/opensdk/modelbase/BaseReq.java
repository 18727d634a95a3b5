// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk.modelbase.BaseReq): a request between
// the app and WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String openId;

    public abstract int getType();
}
