/*
 * Holds a points-history response: status code, message, end-of-list flag and entries with title,
 * score and addtime strings.
 */
package dao.ApiDao;

import java.util.List;

/**
 * 功能描述：我的积分
 */

public class ApiMyuserinfoMyscoreslist {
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
        private String title;
        /**
         * score is a string, so totals need parsing: joined as text, "5" and "3" give "53", not 8.
         */
        private String score;
        private String addtime;

        public String getTitle() {
            return title;
        }

        public String getScore() {
            return score;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
