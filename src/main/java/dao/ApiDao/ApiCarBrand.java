/*
 * Response model for the brand list: errcode, message and a list of DataBean, each with id, title
 * and logo. The list stays null if the JSON has no "data", so code that loops over it must handle
 * null.
 */
package dao.ApiDao;

import java.util.List;

/**
 * 功能描述：车辆品牌列表
 */

public class ApiCarBrand {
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
        private String title;
        private String logo;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getLogo() {
            return logo;
        }
    }
}
