/*
 * Holds the response for a personal home page: status code, message and one data object. That
 * object combines profile, level, order-stage counters, unread counters, money strings and a
 * nested history list. Every member is read through getters only, and each nested type follows the
 * same pattern, so the object cannot be changed except through reflection.
 */
package dao.ApiDao;

import java.util.List;

/**
 * 功能描述：我的首页数据
 */

public class ApiMyuserinfoMyindex {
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
        private int typeid;
        private int level;
        private String levelimg;
        /**
         * invitation_num is a String, unlike the int counters below, so it needs parsing before
         * arithmetic.
         */
        private String invitation_num;
        /**
         * process, caring, noevaluate, complete and mymission are int counters that read 0 when
         * absent.
         */
        private int process;
        private int caring;
        private int noevaluate;
        private int complete;
        private int mymission;
        private int unread;
        private int uncommfor;
        private int unzancll;
        /**
         * score and balance are strings, so convert them before comparing: as text "9" sorts after
         * "10".
         */
        private String score;
        private String balance;
        private String orderid;
        private String myinterests;
        private String recomtxt;
        /**
         * Null when absent; each entry is a HistorylistBean with an id, a title and a thumbpic.
         */
        private List<HistorylistBean> historylist;

        public String getPhoto() {
            return photo;
        }

        public String getNickname() {
            return nickname;
        }

        public int getTypeid() {
            return typeid;
        }

        public int getLevel() {
            return level;
        }

        public String getLevelimg() {
            return levelimg;
        }

        public String getInvitation_num() {
            return invitation_num;
        }

        public int getProcess() {
            return process;
        }

        public int getCaring() {
            return caring;
        }

        public int getNoevaluate() {
            return noevaluate;
        }

        public int getComplete() {
            return complete;
        }

        public int getMymission() {
            return mymission;
        }

        public int getUnread() {
            return unread;
        }

        public int getUncommfor() {
            return uncommfor;
        }

        public int getUnzancll() {
            return unzancll;
        }

        public String getScore() {
            return score;
        }

        public String getBalance() {
            return balance;
        }

        public String getOrderid() {
            return orderid;
        }

        public String getMyinterests() {
            return myinterests;
        }

        public String getRecomtxt() {
            return recomtxt;
        }

        public List<HistorylistBean> getHistorylist() {
            return historylist;
        }

        /**
         * Has the same id, title and thumbpic shape as the favourites items but is a separate
         * type, so values do not pass between the two without copying.
         */
        public static class HistorylistBean {
            private int id;
            private String title;
            private String thumbpic;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getThumbpic() {
                return thumbpic;
            }
        }
    }
}
