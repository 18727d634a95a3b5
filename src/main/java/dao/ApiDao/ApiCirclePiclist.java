/*
 * Holds a photo-album response whose items group images under a days string, each item with
 * thumbpic and bigpic lists of strings. The outer shape matches the other paged responses, with
 * errcode, message, isend and data.
 */
package dao.ApiDao;

import java.util.List;

/**
 * 功能描述：我的相册
 */

public class ApiCirclePiclist {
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
        private String days;
        private List<String> thumbpic;
        private List<String> bigpic;

        public String getDays() {
            return days;
        }

        public List<String> getThumbpic() {
            return thumbpic;
        }

        public List<String> getBigpic() {
            return bigpic;
        }
    }
}
