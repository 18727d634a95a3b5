/*
 * Holds a car-owner profile response: status code, message and one data object with flags, images,
 * names, social counts and activity counters. Only getters exist, so values cannot be changed once
 * set except through reflection. Absent ints read as 0 and absent strings as null.
 */
package dao.ApiDao;

/**
 * 功能描述：车主认证信息
 */

public class ApiMyuserinfoCfcarownerinfo {
    private int errcode;
    private String message;
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * cardflag and userkind are ints whose meanings the class does not define.
         */
        private int cardflag;
        private int userkind;
        private String userlogo;
        private String photo;
        private String nickname;
        /**
         * usertype is a String here, whereas the feed item classes type usertype as int, so
         * comparisons across them need conversion.
         */
        private String usertype;
        /**
         * friendnum, follownum and fansnum are plain ints; a missing count reads as 0, the same as
         * a true zero.
         */
        private int friendnum;
        private int follownum;
        private int fansnum;
        private String levelimg;
        private int forward;
        private int notice_num;
        private int zannum;
        private int comment;

        public int getCardflag() {
            return cardflag;
        }

        public int getUserkind() {
            return userkind;
        }

        public String getUserlogo() {
            return userlogo;
        }

        public String getPhoto() {
            return photo;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUsertype() {
            return usertype;
        }

        public int getFriendnum() {
            return friendnum;
        }

        public int getFollownum() {
            return follownum;
        }

        public int getFansnum() {
            return fansnum;
        }

        public String getLevelimg() {
            return levelimg;
        }

        public int getForward() {
            return forward;
        }

        public int getNotice_num() {
            return notice_num;
        }

        public int getZannum() {
            return zannum;
        }

        public int getComment() {
            return comment;
        }
    }
}
