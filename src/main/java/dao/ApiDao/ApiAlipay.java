/*
 * Response model for a withdrawal request: errcode and message, plus data holding the new record's
 * id and order_sn. All fields are read-only and are filled only from the parsed JSON.
 */
package dao.ApiDao;

/**
 * 功能描述：提现申请返回（act=txoder）
 */

public class ApiAlipay {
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
        private int id;
        private String order_sn;

        public int getId() {
            return id;
        }

        public String getOrder_sn() {
            return order_sn;
        }
    }
}
