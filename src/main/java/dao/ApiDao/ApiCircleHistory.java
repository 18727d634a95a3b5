/*
 * Holds the response for a user's own posts, likes or history: status code, message, end-of-list
 * flag and a list of post items. The outer fields have only getters, so outside this class they
 * can be assigned only through reflection. Unset values stay 0 or null.
 */
package dao.ApiDao;

import java.util.List;

/**
 * 功能描述：我的动态/点赞/历史
 */

public class ApiCircleHistory {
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
        private int typeid;
        /**
         * Both image lists are null when absent, and nothing here ties the length of thumbpic to
         * that of bigpic.
         */
        private List<String> thumbpic;
        private List<String> bigpic;
        private String video;
        private int followstatus;
        private int zannum;
        private int usertype;
        private String photo;
        private String nickname;
        private String content;
        private String addtime;
        private int forward;
        private int comment;

        public int getId() {
            return id;
        }

        public int getTypeid() {
            return typeid;
        }

        public List<String> getThumbpic() {
            return thumbpic;
        }

        public List<String> getBigpic() {
            return bigpic;
        }

        public String getVideo() {
            return video;
        }

        public int getFollowstatus() {
            return followstatus;
        }

        public int getZannum() {
            return zannum;
        }

        /**
         * zannum is the only item field with a setter, so the like count can be changed after the
         * item is built without refetching, for example raised from 3 to 4.
         */
        public void setZannum(int zannum) {
            this.zannum = zannum;
        }

        public int getUsertype() {
            return usertype;
        }

        public String getPhoto() {
            return photo;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public String getAddtime() {
            return addtime;
        }

        public int getForward() {
            return forward;
        }

        public int getComment() {
            return comment;
        }
    }
}
