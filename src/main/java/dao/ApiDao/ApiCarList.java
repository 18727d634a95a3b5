/*
 * Response model for one page of cars: errcode, an isend flag and a list of DataBean entries, each
 * with id, title, rent, thumbpic and modpic. Every value keeps the type the JSON gives it, and
 * each is exposed only through a getter.
 */
package dao.ApiDao;

import java.util.List;

/**
 * 功能描述：车辆列表
 */

public class ApiCarList {
    private int errcode;
    private boolean isend;
    private List<DataBean> data;

    public int getErrcode() {
        return errcode;
    }

    /**
     * Named getIsend rather than the usual isIsend form for a boolean getter.
     */
    public boolean getIsend() {
        return isend;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String rent;
        private String thumbpic;
        private String modpic;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getRent() {
            return rent;
        }

        public String getThumbpic() {
            return thumbpic;
        }

        public String getModpic() {
            return modpic;
        }
    }
}
