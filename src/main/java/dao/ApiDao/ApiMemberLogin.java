/*
 * Holds a login response: status code, message, a result string and a DataBean describing the
 * signed-in user. Both this class and DataBean implement Serializable, so the whole object can go
 * through Java serialization. Unlike most siblings they also have setters, which let code build or
 * amend the object field by field.
 */
package dao.ApiDao;

import java.io.Serializable;

/**
 * 功能描述：登录返回（mod=api_member act=login/threelogin）
 */

public class ApiMemberLogin implements Serializable {
    private int errcode;
    private String message;
    /**
     * Has a setter but no getter, so it can be written but not read back through this class.
     */
    private String result;
    private DataBean data;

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

    public void setResult(String result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must itself be Serializable because data is a field of the outer class. Serializing with a
     * non-null DataBean that was not serializable would throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String username;
        private String userkey;
        private String nickname;
        private String photo;
        private String realname;
        private String birthday;
        private int typeid;
        private int clubstatus;
        private String clublist;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getUserkey() {
            return userkey;
        }

        public void setUserkey(String userkey) {
            this.userkey = userkey;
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

        /**
         * realname, birthday and typeid have setters only, while clubstatus and clublist have
         * getters only.
         */
        public void setRealname(String realname) {
            this.realname = realname;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setTypeid(int typeid) {
            this.typeid = typeid;
        }

        public int getClubstatus() {
            return clubstatus;
        }

        public String getClublist() {
            return clublist;
        }
    }
}
