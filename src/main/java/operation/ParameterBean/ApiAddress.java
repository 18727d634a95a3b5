/*
 * Request parameter holders for adding and editing an address. Edit has the same fields as Add
 * plus the id of the record to change. Every field has a getter and setter; int fields not set
 * stay 0.
 */
package operation.ParameterBean;

/**
 * 功能描述：收货地址处理
 */

public class ApiAddress {

    /**
     * Fields for a new address. The city is given as an id string, not a name.
     */
    public static class Add {
        private String fullname;
        private String phone;
        private String cityid;
        private String street;
        /**
         * An int set through setIdefault; if it is never set it is sent as 0.
         */
        private int idefault;

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCityid() {
            return cityid;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public int getIdefault() {
            return idefault;
        }

        public void setIdefault(int idefault) {
            this.idefault = idefault;
        }
    }

    /**
     * Same fields as Add plus id, which names the stored address being changed. If setId is not
     * called, id stays 0.
     */
    public static class Edit {
        private int id;
        private String fullname;
        private String phone;
        private String cityid;
        /**
         * Street and cityid are strings; phone is a string as well, so leading zeros are kept.
         */
        private String street;
        private int idefault;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCityid() {
            return cityid;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public int getIdefault() {
            return idefault;
        }

        public void setIdefault(int idefault) {
            this.idefault = idefault;
        }
    }
}
