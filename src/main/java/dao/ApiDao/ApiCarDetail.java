/*
 * Response model for one car: errcode and zmstatus at the top level, and a DataBean with the car's
 * detail plus recomcar, a list of recommended cars. DetailBean holds text fields, a list of
 * images, stock and favflag. RecomcarBean is the smaller card form with id, title, rent and
 * thumbpic. There are no setters, so the values stay as parsed.
 */
package dao.ApiDao;

import java.util.List;

/**
 * 功能描述：车辆详情
 */

public class ApiCarDetail {
    private int errcode;
    /**
     * zmstatus sits next to errcode, outside data, so it can be read even when data is absent.
     */
    private int zmstatus;
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public int getZmstatus() {
        return zmstatus;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private DetailBean detail;
        private List<RecomcarBean> recomcar;

        public DetailBean getDetail() {
            return detail;
        }

        public List<RecomcarBean> getRecomcar() {
            return recomcar;
        }

        public static class DetailBean {
            private String title;
            private String rent;
            private String deposit;
            private String content;
            /**
             * Unlike the list models, where thumbpic is a single string, here it is a list of
             * strings, one per image.
             */
            private List<String> thumbpic;
            private int stock;
            /**
             * favflag is an int, not a boolean, so any test on it compares numbers.
             */
            private int favflag;

            public String getTitle() {
                return title;
            }

            public String getRent() {
                return rent;
            }

            public String getDeposit() {
                return deposit;
            }

            public String getContent() {
                return content;
            }

            public List<String> getThumbpic() {
                return thumbpic;
            }

            public int getStock() {
                return stock;
            }

            public int getFavflag() {
                return favflag;
            }
        }

        public static class RecomcarBean {
            private int id;
            private String title;
            private String rent;
            private String thumbpic;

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
        }
    }
}
