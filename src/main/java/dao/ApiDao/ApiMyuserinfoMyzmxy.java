/*
 * Models the credit-score reply: an error code, a message, a status number and one nested record.
 * No member has a setter or constructor argument, so the fields can only be filled by reflection,
 * such as a JSON mapper.
 */
package dao.ApiDao;

/**
 * 功能描述：我的芝麻信用
 */

public class ApiMyuserinfoMyzmxy {
    private int errcode;
    private String message;
    private int zmstatus;
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public String getMessage() {
        return message;
    }

    public int getZmstatus() {
        return zmstatus;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Value, info and date are all kept as strings, so a caller must parse them before doing any
     * arithmetic or date handling.
     */
    public static class DataBean {
        private String val;
        private String info;
        private String date;

        public String getVal() {
            return val;
        }

        public String getInfo() {
            return info;
        }

        public String getDate() {
            return date;
        }
    }
}
