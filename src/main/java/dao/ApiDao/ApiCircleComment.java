/*
 * Response model for a page of comments: errcode, isend and a list of DataBean entries with id,
 * content, zannum, photo, addtime and nickname. zannum is the only field with a setter, so a
 * screen can change the count on an entry it holds without reloading the page.
 */
package dao.ApiDao;

import java.util.List;

/**
 * 功能描述：圈子评论列表
 */

public class ApiCircleComment {
    private int errcode;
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
        private String content;
        private int zannum;
        private String photo;
        private String addtime;
        private String nickname;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public int getZannum() {
            return zannum;
        }

        /**
         * Changes only this object's copy; nothing in this class sends the new count anywhere.
         */
        public void setZannum(int zannum) {
            this.zannum = zannum;
        }

        public String getPhoto() {
            return photo;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
