/*
 * Models the verified car-owner list: an error code and one record holding a cardflag int and a
 * list of cars. Each car has an id plus brand, title, picture, status and time strings.
 */
package operation.ParameterBean;

import java.util.List;

/**
 * 功能描述：认证车主列表
 */

public class CfcarownerlistBean {
    private int errcode;
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * One value for the whole reply, not one per car.
         */
        private int cardflag;
        /**
         * May be null when the reply has no cfcar key, so check it before iterating.
         */
        private List<CfcarBean> cfcar;

        public int getCardflag() {
            return cardflag;
        }

        public List<CfcarBean> getCfcar() {
            return cfcar;
        }

        /**
         * One car entry. Status and addtime are strings exactly as sent, so any comparison is a
         * text comparison.
         */
        public static class CfcarBean {
            private int id;
            private String brandname;
            private String cartitle;
            private String carpic;
            private String status;
            private String addtime;

            public int getId() {
                return id;
            }

            public String getBrandname() {
                return brandname;
            }

            public String getCartitle() {
                return cartitle;
            }

            public String getCarpic() {
                return carpic;
            }

            public String getStatus() {
                return status;
            }

            public String getAddtime() {
                return addtime;
            }
        }
    }
}
