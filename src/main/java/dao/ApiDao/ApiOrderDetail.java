/*
 * Models the data for the order page: an error code, a message and one record. The record combines
 * the item (title, picture, prices, stock) with the buyer's name, phone and selected address. It
 * has getters only.
 */
package dao.ApiDao;

/**
 * 功能描述：下单页数据（act=selectcar）
 */

public class ApiOrderDetail {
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
     * The record behind the order page; one reply carries exactly one of these.
     */
    public static class DataBean {
        private int id;
        private String title;
        private String thumbpic;
        /**
         * Rent, deposit, dingjin, dispatchfee, insurance and stock are ints, unlike the string
         * amounts in ApiOrderDe and OrderBackBean. A field missing from the reply reads as 0, the
         * same as a real zero.
         */
        private int rent;
        private int deposit;
        private int dingjin;
        private int dispatchfee;
        private int insurance;
        private int stock;
        private String realname;
        private String phone;
        /**
         * Addressid and address are held as a pair. When no address is sent, addressid stays 0 and
         * address stays null.
         */
        private int addressid;
        private String address;
        private int isscore;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getThumbpic() {
            return thumbpic;
        }

        public int getRent() {
            return rent;
        }

        public int getDeposit() {
            return deposit;
        }

        public int getDingjin() {
            return dingjin;
        }

        public int getDispatchfee() {
            return dispatchfee;
        }

        public int getInsurance() {
            return insurance;
        }

        public int getStock() {
            return stock;
        }

        public String getRealname() {
            return realname;
        }

        public String getPhone() {
            return phone;
        }

        public int getAddressid() {
            return addressid;
        }

        public String getAddress() {
            return address;
        }

        public int getIsscore() {
            return isscore;
        }
    }
}
