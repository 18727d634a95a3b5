/*
 * Holds the values for two user-information requests as nested mutable beans: Edit for profile
 * edits and Friendsdel for car-owner review submissions. Each has plain getters and setters with
 * no validation, so fields keep Java defaults until set.
 */
package operation.ParameterBean;

import java.io.File;

/**
 * 功能描述：用户信息处理
 */

public class ApiMyuserinfo {

    //编辑个人资料
    public static class Edit{
        private String realname;//姓名
        private String nickname;//昵称
        /**
         * Stored as an int code with no range check; it stays 0 if never set.
         */
        private int sex;//性别
        private String birthday;// 生日
        private String arenow;//居住城市
        /**
         * Image file for the profile; it is null until setPics is called.
         */
        private File pics;

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getArenow() {
            return arenow;
        }

        public void setArenow(String arenow) {
            this.arenow = arenow;
        }

        public File getPics() {
            return pics;
        }

        public void setPics(File pics) {
            this.pics = pics;
        }
    }



    //添加审核车主
    public static class Friendsdel{
        private int id;
        /**
         * is_brandid and brandid are separate ints kept side by side, and nothing here checks one
         * against the other.
         */
        private int is_brandid;
        private int brandid; //车辆品牌
        private String cartitle;//车型
        private String carnumber;//车牌
        /**
         * The four File fields hold local images, and each stays null until its setter is called.
         */
        private File dircertpic;//车辆认证图片
        private File carpic;//车辆图片
        /**
         * privacys and cardflag are int codes with no range check and default to 0.
         */
        private int privacys;//车辆私密状态
        private File carda;//身份证正面
        private File cardb;//身份证反面
        private int cardflag; //身份证认证

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_brandid() {
            return is_brandid;
        }

        public void setIs_brandid(int is_brandid) {
            this.is_brandid = is_brandid;
        }

        public int getBrandid() {
            return brandid;
        }

        public void setBrandid(int brandid) {
            this.brandid = brandid;
        }

        public String getCartitle() {
            return cartitle;
        }

        public void setCartitle(String cartitle) {
            this.cartitle = cartitle;
        }

        public String getCarnumber() {
            return carnumber;
        }

        public void setCarnumber(String carnumber) {
            this.carnumber = carnumber;
        }

        public File getDircertpic() {
            return dircertpic;
        }

        public void setDircertpic(File dircertpic) {
            this.dircertpic = dircertpic;
        }

        public File getCarpic() {
            return carpic;
        }

        public void setCarpic(File carpic) {
            this.carpic = carpic;
        }

        public int getPrivacys() {
            return privacys;
        }

        public void setPrivacys(int privacys) {
            this.privacys = privacys;
        }

        public File getCarda() {
            return carda;
        }

        public void setCarda(File carda) {
            this.carda = carda;
        }

        public File getCardb() {
            return cardb;
        }

        public void setCardb(File cardb) {
            this.cardb = cardb;
        }

        public int getCardflag() {
            return cardflag;
        }

        public void setCardflag(int cardflag) {
            this.cardflag = cardflag;
        }
    }


}
