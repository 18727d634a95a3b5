/*
 * Holds an order-list response: status code, end-of-list flag and order items. Each item carries
 * ids, a product title, a picture, money fields, a time and two int flags. With only getters, the
 * object cannot be changed except through reflection.
 */
package dao.ApiDao;

import java.util.List;

/**
 * 功能描述：我的订单列表
 */

public class ApiMyOrder {
    private int errcode;
    private String isend;
    private List<DataBean> data;

    public int getErrcode() {
        return errcode;
    }

    public String getIsend() {
        return isend;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String orderid;
        private String protitle;
        private String thumbpic;
        /**
         * deposit, dingjin, dispatchfee and totalprice are strings, so sums or comparisons need
         * parsing first, for example "12.50" to a decimal.
         */
        private String deposit;
        private String dingjin;
        private String dispatchfee;
        private String totalprice;
        private String addtime;
        /**
         * status and comflag default to 0 when absent, which the class does not distinguish from a
         * real 0.
         */
        private int status;
        private int comflag;

        public int getId() {
            return id;
        }

        public String getOrderid() {
            return orderid;
        }

        public String getProtitle() {
            return protitle;
        }

        public String getThumbpic() {
            return thumbpic;
        }

        public String getDeposit() {
            return deposit;
        }

        public String getDingjin() {
            return dingjin;
        }

        public String getDispatchfee() {
            return dispatchfee;
        }

        public String getTotalprice() {
            return totalprice;
        }

        public String getAddtime() {
            return addtime;
        }

        public int getStatus() {
            return status;
        }

        public int getComflag() {
            return comflag;
        }
    }
}
