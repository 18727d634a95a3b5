/*
 * Models the order-detail reply: an error code and one order record. Its money and time fields are
 * all strings. Only protitle can be read directly as a field; every other field goes through its
 * getter.
 */
package dao.ApiDao;

/**
 * 功能描述：订单详情
 */

public class ApiOrderDe {
    private int errcode;
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The only public field, and it has no getter, so callers read it directly. Every other
         * field is private.
         */
        public String protitle;
        private String orderid;
        private String thumbpic;
        private String days;
        /**
         * Dingjin, deposit, dispatchfee, totalprice and days are strings here. ApiOrderDetail
         * holds the first three of these as ints, so parse them before comparing values between
         * the two.
         */
        private String dingjin;
        private String deposit;
        private String dispatchfee;
        private String totalprice;
        private String rentalcitystr;
        private String returncitystr;
        private String stime;
        private String etime;

        public String getOrderid() {
            return orderid;
        }

        public String getThumbpic() {
            return thumbpic;
        }

        public String getDays() {
            return days;
        }

        public String getDingjin() {
            return dingjin;
        }

        public String getDeposit() {
            return deposit;
        }

        public String getDispatchfee() {
            return dispatchfee;
        }

        public String getTotalprice() {
            return totalprice;
        }

        public String getRentalcitystr() {
            return rentalcitystr;
        }

        public String getReturncitystr() {
            return returncitystr;
        }

        public String getStime() {
            return stime;
        }

        public String getEtime() {
            return etime;
        }
    }
}
