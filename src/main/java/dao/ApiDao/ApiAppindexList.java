/*
 * Response model for the home page: errcode and message, then one DataBean that groups four
 * sections. newsone is a single item; bannerlist, carlist and clublist are lists, each with its
 * own nested type. Each nested class holds only the fields its section needs. A key missing from
 * the JSON leaves its field null, or 0 for ints.
 */
package dao.ApiDao;

import java.util.List;

/**
 * 功能描述：首页数据
 */

public class ApiAppindexList {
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
        private NewsoneBean newsone;
        private List<BannerlistBean> bannerlist;
        private List<CarlistBean> carlist;
        private List<ClublistBean> clublist;

        public NewsoneBean getNewsone() {
            return newsone;
        }

        public List<BannerlistBean> getBannerlist() {
            return bannerlist;
        }

        public List<CarlistBean> getCarlist() {
            return carlist;
        }

        public List<ClublistBean> getClublist() {
            return clublist;
        }

        /**
         * A single item made of a thumbnail and a detail string.
         */
        public static class NewsoneBean {
            private String thumbpic;
            private String detail;

            public String getThumbpic() {
                return thumbpic;
            }

            public String getDetail() {
                return detail;
            }
        }

        /**
         * Banner entry: an image plus the url it points to.
         */
        public static class BannerlistBean {
            private String pic;
            private String url;

            public String getPic() {
                return pic;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * rent is kept as a string, not a number, so any arithmetic on it needs parsing first.
         */
        public static class CarlistBean {
            private int id;
            private String title;
            private String rent;
            private String cityname;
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

            public String getCityname() {
                return cityname;
            }

            public String getThumbpic() {
                return thumbpic;
            }
        }

        /**
         * addtime stays a string exactly as sent; nothing here parses it as a date.
         */
        public static class ClublistBean {
            private String title;
            private String addtime;
            private String cityname;
            private String thumbpic;
            private String detail;

            public String getTitle() {
                return title;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getCityname() {
                return cityname;
            }

            public String getThumbpic() {
                return thumbpic;
            }

            public String getDetail() {
                return detail;
            }
        }
    }
}
