/*
 * Holds a city-list response: status code, message and a list of id and title pairs. With only
 * getters, fields keep 0 or null unless they are set reflectively.
 */
package dao.ApiDao;

import java.util.List;

/**
 * 功能描述：城市列表
 */

public class ApiCurrencyCitylist {
    private int errcode;
    private String message;
    private List<DataBean> data;

    public int getErrcode() {
        return errcode;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
