/*
 * Models the reply to submitting an order: an error code, a message and a small record with the
 * order id, title, total price and a note.
 */
package dao.ApiDao;

import java.io.Serializable;

/**
 * 功能描述：提交订单返回（act=orderbuy）
 */

public class OrderBackBean {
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

    /**
     * Serializable, so the returned order record can be passed through an Intent or Bundle.
     * Totalprice is a string.
     */
    public static class DataBean implements Serializable {
        private String orderid;
        private String title;
        private String totalprice;
        private String note;

        public String getOrderid() {
            return orderid;
        }

        public String getTitle() {
            return title;
        }

        public String getTotalprice() {
            return totalprice;
        }

        public String getNote() {
            return note;
        }
    }
}
