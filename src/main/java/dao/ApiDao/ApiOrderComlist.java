/*
 * Models one page of the evaluation/complaint list: an error code, an isend flag and a list of
 * entries. Every field has only a getter, so a reply object is read-only once it has been filled.
 */
package dao.ApiDao;

import java.util.List;

/**
 * 功能描述：评价/投诉列表
 */

public class ApiOrderComlist {
    private int errcode;
    /**
     * Read through getIsend rather than isIsend, because the field is a boolean named isend.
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

    /**
     * One list entry. Rent is a string here, while id and issolve are ints. A missing int field
     * stays 0.
     */
    public static class DataBean {
        private int id;
        private String title;
        private String content;
        private String addtime;
        private String rent;
        private String thumbpic;
        private String replynote;
        private int issolve;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getRent() {
            return rent;
        }

        public String getThumbpic() {
            return thumbpic;
        }

        public String getReplynote() {
            return replynote;
        }

        public int getIssolve() {
            return issolve;
        }
    }
}
