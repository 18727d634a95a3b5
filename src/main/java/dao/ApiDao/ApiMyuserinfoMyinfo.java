/*
 * Holds a profile-detail response: status code, message and one data object with photo, names,
 * sex, birthday, area, level and three binding statuses. All members are getter-only. Absent
 * strings read as null and absent ints as 0.
 */
package dao.ApiDao;

/**
 * 功能描述：我的资料
 */

public class ApiMyuserinfoMyinfo {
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
        private String photo;
        private String nickname;
        /**
         * sex is held both as an int and as the text sexstr. The class keeps the two independent,
         * so nothing ties one value to the other.
         */
        private int sex;
        private String sexstr;
        private String birthday;
        private String arenow;
        private String realname;
        private String levelimg;
        private String usertype;
        private String levelname;
        /**
         * wbstatus, wxstatus and qqstatus are ints defaulting to 0; the class defines no meaning
         * for their values.
         */
        private int wbstatus;
        private int wxstatus;
        private int qqstatus;

        public String getPhoto() {
            return photo;
        }

        public String getNickname() {
            return nickname;
        }

        public int getSex() {
            return sex;
        }

        public String getSexstr() {
            return sexstr;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getArenow() {
            return arenow;
        }

        public String getRealname() {
            return realname;
        }

        public String getLevelimg() {
            return levelimg;
        }

        public String getUsertype() {
            return usertype;
        }

        public String getLevelname() {
            return levelname;
        }

        public int getWbstatus() {
            return wbstatus;
        }

        public int getWxstatus() {
            return wxstatus;
        }

        public int getQqstatus() {
            return qqstatus;
        }
    }
}
