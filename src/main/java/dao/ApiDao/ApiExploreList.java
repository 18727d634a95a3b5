/*
 * Holds a message-list response: status code, end-of-list flag and items. Each item has an id,
 * time, title, content, sender nickname and photo, thumbpic, style and comment. Unlike most
 * siblings it has no message field, and it exposes only getters.
 */
package dao.ApiDao;

import java.util.List;

/**
 * 功能描述：消息列表（通知/点赞/评论/转发/收藏）
 */

public class ApiExploreList {
    private int errcode;
    private String isend;
    private List<DataBean> data;

    public int getErrcode() {
        return errcode;
    }

    public String getIsend() {
        return isend;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String addtime;
        private String title;
        private String content;
        private String nickname;
        private String photo;
        private String thumbpic;
        /**
         * style and comment are kept as strings. The class attaches no meaning to their values, so
         * any branching on them happens in callers.
         */
        private String style;
        private String comment;

        public int getId() {
            return id;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getThumbpic() {
            return thumbpic;
        }

        public String getStyle() {
            return style;
        }

        public String getComment() {
            return comment;
        }
    }
}
