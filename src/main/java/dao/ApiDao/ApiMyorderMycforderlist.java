/*
 * Holds a driver task-list response: status code, message, end-of-list flag and task items. Each
 * item has an order id, product title, time, address, car number, dispatch fee and an int
 * dispatchflag. Only getters are exposed.
 */
package dao.ApiDao;

import java.util.List;

/**
 * 功能描述：司机任务列表
 */

public class ApiMyorderMycforderlist {
    private int errcode;
    private String message;
    private String isend;
    private List<DataBean> data;

    public int getErrcode() {
        return errcode;
    }

    public String getMessage() {
        return message;
    }

    public String getIsend() {
        return isend;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String orderid;
        private String protitle;
        private String addtime;
        private String address;
        private String carnumber;
        /**
         * dispatchfee is a string, like the same field in the order list, while dispatchflag is an
         * int that reads 0 when absent.
         */
        private String dispatchfee;
        private int dispatchflag;

        public String getOrderid() {
            return orderid;
        }

        public String getProtitle() {
            return protitle;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getAddress() {
            return address;
        }

        public String getCarnumber() {
            return carnumber;
        }

        public String getDispatchfee() {
            return dispatchfee;
        }

        public int getDispatchflag() {
            return dispatchflag;
        }
    }
}
