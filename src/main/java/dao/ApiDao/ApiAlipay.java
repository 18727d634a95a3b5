package dao.ApiDao;

/**
 * 功能描述：提现申请返回（act=txoder）
 */

public class ApiAlipay {
    private int errcode;
    private String message;

    public int getErrcode() {
        return errcode;
    }

    public String getMessage() {
        return message;
    }
}
