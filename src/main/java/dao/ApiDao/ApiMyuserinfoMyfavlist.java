/*
 * Holds the favourites-list reply: an error code, a message, the isend text and a list of DataBean
 * entries, each with an id, title and thumbpic, all read through getters only.
 */
package dao.ApiDao;

import java.util.List;

/**
 * 功能描述：我的收藏
 */

public class ApiMyuserinfoMyfavlist {
    private int errcode;
    private String message;
    /**
     * isend is kept as text, not a boolean, so compare it as a string.
     */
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

    /**
     * Fields have no initializers, so any the reply leaves out stay 0 or null.
     */
    public static class DataBean {
        private int id;
        private String title;
        private String thumbpic;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getThumbpic() {
            return thumbpic;
        }
    }
}
