/*
 * Models one page of the friend, follow or fan list: an error code, an isend flag and a list of
 * people. Each person is Serializable and has one writable selection flag, so a list can be marked
 * and then handed on.
 */
package dao.ApiDao;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述：好友/关注/粉丝列表
 */

public class GetContactList {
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

    /**
     * Serializable, so a whole entry can be placed in an Intent or Bundle.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String username;
        private String nickname;
        private String photo;
        private String userlogo;
        private String arenow;
        private String usertype;
        private int isfriend;
        /**
         * The only field that can be changed after filling: it is public and also has setCheck. A
         * newly created entry starts false unless the reply sets it.
         */
        public boolean isCheck;

        public int getId() {
            return id;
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

        public String getArenow() {
            return arenow;
        }

        public String getUsertype() {
            return usertype;
        }

        public int getIsfriend() {
            return isfriend;
        }

        public void setCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }
    }
}
