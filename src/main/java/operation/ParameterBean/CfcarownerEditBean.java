/*
 * Models the car-owner verification edit data: an error code and one record with brand, car and
 * picture fields, all readable through getters only.
 */
package operation.ParameterBean;

/**
 * 功能描述：车主认证编辑数据
 */

public class CfcarownerEditBean {
    private int errcode;
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int brandid;
        /**
         * Is_brandid is a separate int beside brandid; both read 0 when the reply leaves them out.
         */
        private int is_brandid;
        private String brandtitle;
        private String logo;
        private String cartitle;
        private String carnumber;
        /**
         * The pictures are kept as strings and are not checked here.
         */
        private String dircertpic;
        private String carpic;

        public int getBrandid() {
            return brandid;
        }

        public int getIs_brandid() {
            return is_brandid;
        }

        public String getBrandtitle() {
            return brandtitle;
        }

        public String getLogo() {
            return logo;
        }

        public String getCartitle() {
            return cartitle;
        }

        public String getCarnumber() {
            return carnumber;
        }

        public String getDircertpic() {
            return dircertpic;
        }

        public String getCarpic() {
            return carpic;
        }
    }
}
