/*
 * Holds a hot-search-tag response: status code, message and a list of items that carry only a
 * title string. data is null when absent.
 */
package dao.ApiDao;

import java.util.List;

/**
 * 功能描述：热门搜索标签
 */

public class ApiHotTag {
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
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
