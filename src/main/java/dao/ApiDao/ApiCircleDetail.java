/*
 * Response model for one circle post: errcode and a DataBean holding the post's image lists,
 * video, counters, status flags, author fields and text. DataBean is Parcelable so it can travel
 * in an Intent or Bundle. writeToParcel and the Parcel constructor must handle the same fields in
 * the same order, because a Parcel stores no field names. The public no-argument constructor
 * creates an empty instance, and the protected one rebuilds an instance from a Parcel.
 */
package dao.ApiDao;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * 功能描述：圈子详情
 */

public class ApiCircleDetail {
    private int errcode;
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private int id;
        private int typeid;
        private List<String> thumbpic;
        private List<String> bigpic;
        private String video;
        private String userlogo;
        private List<String> zanuserphoto;
        private int usertype;
        private int circlezannum;
        private int zanstatus;
        private int circlecllnum;
        private int cllstatus;
        private String address;
        private int comment;
        private int forward;
        private String photo;
        private String nickname;
        private String addtime;
        private String content;
        /**
         * The only field with a setter, so the follow state can be changed on an object already
         * held without parsing again.
         */
        private int followstatus;

        public int getId() {
            return id;
        }

        public int getTypeid() {
            return typeid;
        }

        public List<String> getThumbpic() {
            return thumbpic;
        }

        public List<String> getBigpic() {
            return bigpic;
        }

        public String getVideo() {
            return video;
        }

        public String getUserlogo() {
            return userlogo;
        }

        public List<String> getZanuserphoto() {
            return zanuserphoto;
        }

        public int getUsertype() {
            return usertype;
        }

        public int getCirclezannum() {
            return circlezannum;
        }

        public int getZanstatus() {
            return zanstatus;
        }

        public int getCirclecllnum() {
            return circlecllnum;
        }

        public int getCllstatus() {
            return cllstatus;
        }

        public String getAddress() {
            return address;
        }

        public int getComment() {
            return comment;
        }

        public int getForward() {
            return forward;
        }

        public String getPhoto() {
            return photo;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getContent() {
            return content;
        }

        public int getFollowstatus() {
            return followstatus;
        }

        public void setFollowstatus(int followstatus) {
            this.followstatus = followstatus;
        }

        /**
         * Empty instance in which every field keeps its default: 0 for ints and null for strings
         * and lists.
         */
        public DataBean() {
        }

        /**
         * Reads values in exactly the order writeToParcel wrote them. If one side gains or loses a
         * field, every later read shifts; for example, without the write of typeid, typeid would
         * receive the size that writeStringList stored for thumbpic.
         */
        protected DataBean(Parcel in) {
            this.id = in.readInt();
            this.typeid = in.readInt();
            // createStringArrayList returns null when a null list was written, so a missing list
            // comes back as null instead of empty.
            this.thumbpic = in.createStringArrayList();
            this.bigpic = in.createStringArrayList();
            this.video = in.readString();
            this.userlogo = in.readString();
            this.zanuserphoto = in.createStringArrayList();
            this.usertype = in.readInt();
            this.circlezannum = in.readInt();
            this.zanstatus = in.readInt();
            this.circlecllnum = in.readInt();
            this.cllstatus = in.readInt();
            this.address = in.readString();
            this.comment = in.readInt();
            this.forward = in.readInt();
            this.photo = in.readString();
            this.nickname = in.readString();
            this.addtime = in.readString();
            this.content = in.readString();
            this.followstatus = in.readInt();
        }

        @Override
        public int describeContents() {
            // Nothing in this object is a file descriptor, so the flags value is 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.typeid);
            // writeStringList first stores the list's size, or a marker for null, and then the
            // items; createStringArrayList reads them back in that order.
            dest.writeStringList(this.thumbpic);
            dest.writeStringList(this.bigpic);
            dest.writeString(this.video);
            dest.writeString(this.userlogo);
            dest.writeStringList(this.zanuserphoto);
            dest.writeInt(this.usertype);
            dest.writeInt(this.circlezannum);
            dest.writeInt(this.zanstatus);
            dest.writeInt(this.circlecllnum);
            dest.writeInt(this.cllstatus);
            dest.writeString(this.address);
            dest.writeInt(this.comment);
            dest.writeInt(this.forward);
            dest.writeString(this.photo);
            dest.writeString(this.nickname);
            dest.writeString(this.addtime);
            dest.writeString(this.content);
            dest.writeInt(this.followstatus);
        }

        /**
         * Android looks up this static CREATOR by name when unparceling; it hands the work to the
         * Parcel constructor.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns a typed array filled with nulls, used when an array of DataBean is read
                // from a Parcel.
                return new DataBean[size];
            }
        };
    }
}
