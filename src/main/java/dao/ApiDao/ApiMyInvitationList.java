/*
 * Holds an invitation response: status code, message and items, each with a thumbpic, an int
 * expire and a url.
 */
package dao.ApiDao;

import java.util.List;

/**
 * 功能描述：我的邀请
 */

public class ApiMyInvitationList {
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
        private String thumbpic;
        /**
         * An int that stays 0 when absent; the class gives its unit no meaning.
         */
        private int expire;
        private String url;

        public String getThumbpic() {
            return thumbpic;
        }

        public int getExpire() {
            return expire;
        }

        public String getUrl() {
            return url;
        }
    }
}
