// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk.constants.ConstantsAPI): the kinds of
// request and response passed between WeChat and the app.
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_SENDAUTH = 1;
    public static final int COMMAND_GETMESSAGE_FROM_WX = 3;
    public static final int COMMAND_SHOWMESSAGE_FROM_WX = 4;
    public static final int COMMAND_LAUNCH_BY_WX = 6;
}
