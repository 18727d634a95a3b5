package dao.ApiDao;

/**
 * 功能描述：司机位置
 */

public class ApiMyorderGetdrimap {
    private int errcode;
    private String message;

    public int getErrcode() {
        return errcode;
    }

    public String getMessage() {
        return message;
    }
}
