/*
 * Holds a user-info response whose data object carries only a photo string. data is null when the
 * response holds none.
 */
package dao.ApiDao;

/**
 * 功能描述：用户信息
 */

public class ApiMyuserinfoGetuser {
    private int errcode;
    private String message;
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String photo;

        public String getPhoto() {
            return photo;
        }
    }
}
