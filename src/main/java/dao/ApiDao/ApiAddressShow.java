/*
 * Response model for one address: errcode plus a single DataBean with id, city id, name, phone,
 * street and address. It has no message field, so a failure carries only its errcode; data stays
 * null when the JSON has no "data" key.
 */
package dao.ApiDao;

/**
 * 功能描述：收货地址详情
 */

public class ApiAddressShow {
    private int errcode;
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int cityid;
        private String fullname;
        private String phone;
        private String street;
        private String address;

        public int getId() {
            return id;
        }

        public int getCityid() {
            return cityid;
        }

        public String getFullname() {
            return fullname;
        }

        public String getPhone() {
            return phone;
        }

        public String getStreet() {
            return street;
        }

        public String getAddress() {
            return address;
        }
    }
}
