/*
 * Holds a circle feed response: status code, end-of-list flag and a list of post items carrying
 * author, media, counters and text. Unlike most sibling responses it has no message field, and it
 * types isend as boolean. Outside this class, fields can be written only reflectively, except
 * zannum and state on each item, which have setters.
 */
package dao.ApiDao;

import java.util.List;

/**
 * 功能描述：圈子动态列表
 */

public class ApiCircleList {
    private int errcode;
    /**
     * A boolean here, defaulting to false when not set, so a missing flag reads as not ended.
     */
    private boolean isend;
    private List<DataBean> data;

    public int getErrcode() {
        return errcode;
    }

    public boolean getIsend() {
        return isend;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int userid;
        private String username;
        private String nickname;
        private String photo;
        private String userlogo;
        private int usertype;
        private int typeid;
        private List<String> thumbpic;
        private List<String> bigpic;
        private String video;
        private int followstatus;
        private int zannum;
        private int forward;
        private int comment;
        private String content;
        private String addtime;
        /**
         * Starts at -1 rather than Java's default of 0, so a value never assigned can be told
         * apart from an explicit 0. Only setState changes it.
         */
        private int state = -1;

        public int getId() {
            return id;
        }

        public int getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getUserlogo() {
            return userlogo;
        }

        public int getUsertype() {
            return usertype;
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
         * Lets the like count be adjusted after parsing, for example from 5 to 6.
         */
        public void setZannum(int zannum) {
            this.zannum = zannum;
        }

        public int getForward() {
            return forward;
        }

        public int getComment() {
            return comment;
        }

        public String getContent() {
            return content;
        }

        public String getAddtime() {
            return addtime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
