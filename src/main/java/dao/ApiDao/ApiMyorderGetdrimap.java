/*
 * Holds a driver-position response: status code, message and one data object with map_x, map_y and
 * power strings.
 */
package dao.ApiDao;

/**
 * 功能描述：司机位置
 */

public class ApiMyorderGetdrimap {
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
         * The coordinates are strings, so they must be parsed to numbers before any numeric use.
         */
        private String map_x;
        private String map_y;
        private String power;

        public String getMap_x() {
            return map_x;
        }

        public String getMap_y() {
            return map_y;
        }

        public String getPower() {
            return power;
        }
    }
}
