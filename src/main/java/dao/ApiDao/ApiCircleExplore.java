/*
 * Holds a discovery-list response: a status code, a message, an end-of-list flag and a list of
 * DataBean items, each describing one post with its author, media and like count. Every field,
 * outer and inner, has a public getter and setter, so the object can be filled property by
 * property and changed after creation. Fields left unset keep Java defaults: 0 for ints and null
 * for strings and the list. Callers must check data for null before iterating it.
 */
package dao.ApiDao;

import java.util.List;

/**
 * 功能描述：发现列表（fastjson 解析）
 */

public class ApiCircleExplore {
    /**
     * Stays 0 when never set; the class itself gives no meaning to any value.
     */
    private int errcode;
    private String message;
    /**
     * The end-of-list marker is kept as a String, not a boolean. The class does no parsing, so
     * comparing its value is left to the caller.
     */
    private String isend;
    private List<DataBean> data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIsend() {
        return isend;
    }

    public void setIsend(String isend) {
        this.isend = isend;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry in data. Here userid, typeid and zannum are strings, while the item classes of the
     * history and circle list responses keep typeid and zannum as ints. Values from this class
     * need converting before they are compared with theirs.
     */
    public static class DataBean {
        private int id;
        private String userid;
        private String username;
        private String nickname;
        private String photo;
        private String content;
        private String thumbpic;
        private String typeid;
        private String video;
        private String zannum;
        private int is_follow;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getThumbpic() {
            return thumbpic;
        }

        public void setThumbpic(String thumbpic) {
            this.thumbpic = thumbpic;
        }

        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getZannum() {
            return zannum;
        }

        public void setZannum(String zannum) {
            this.zannum = zannum;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }
    }
}
