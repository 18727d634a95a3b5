/*
 * Holds a video-list response: status code, message, end-of-list flag and items. Each item has an
 * id, text, a time, comment, like and forward counts, a thumbpic list and a video string. All
 * fields are exposed through getters only, so unset counters read as 0 and unset strings or lists
 * as null.
 */
package dao.ApiDao;

import java.util.List;

/**
 * 功能描述：我的视频
 */

public class ApiCircleVideolist {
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
        private int id;
        private String content;
        private String addtime;
        private int comment;
        private int zannum;
        private int forward;
        /**
         * A list, even though each item has a single video string; it is null if absent.
         */
        private List<String> thumbpic;
        private String video;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getAddtime() {
            return addtime;
        }

        public int getComment() {
            return comment;
        }

        public int getZannum() {
            return zannum;
        }

        public int getForward() {
            return forward;
        }

        public List<String> getThumbpic() {
            return thumbpic;
        }

        public String getVideo() {
            return video;
        }
    }
}
