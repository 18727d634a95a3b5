/*
 * Response model for the address list. errcode and message sit at the top level, and data is a
 * list of DataBean entries. Gson fills the fields by matching them to JSON keys, so renaming a
 * field breaks the mapping; there are no setters.
 */
package dao.ApiDao;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 功能描述：收货地址列表
 */

public class ApiAddressList {
    private int errcode;
    private String message;
    private List<DataBean> data;

    public int getErrcode() {
        return errcode;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String fullname;
        private String phone;
        private String address;
        /**
         * The JSON key is "default", which is a Java keyword, so the field has another name and
         * SerializedName maps it back; read it through getDefaultX.
         */
        @SerializedName("default")
        private int defaultX;

        public int getId() {
            return id;
        }

        public String getFullname() {
            return fullname;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public int getDefaultX() {
            return defaultX;
        }
    }
}
