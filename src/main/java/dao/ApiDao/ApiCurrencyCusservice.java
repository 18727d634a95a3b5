/*
 * Holds a customer-service response whose single data object carries two strings, kftel and
 * kfuser. Here data is one object rather than a list, and it is null when absent.
 */
package dao.ApiDao;

/**
 * 功能描述：客服信息
 */

public class ApiCurrencyCusservice {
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
        private String kftel;
        private String kfuser;

        public String getKftel() {
            return kftel;
        }

        public String getKfuser() {
            return kfuser;
        }
    }
}
