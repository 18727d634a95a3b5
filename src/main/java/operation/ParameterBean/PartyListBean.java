/*
 * Pairs a main image string with an int overdue flag; both are set in the constructor and can be
 * changed afterwards.
 */
package operation.ParameterBean;

public class PartyListBean {
    private String imgMain;
    private int imgIsOverDue;

    public PartyListBean(String imgMain, int imgIsOverDue) {
        this.imgMain = imgMain;
        this.imgIsOverDue = imgIsOverDue;
    }

    public int getImgIsOverDue() {
        return imgIsOverDue;
    }

    public void setImgIsOverDue(int imgIsOverDue) {
        this.imgIsOverDue = imgIsOverDue;
    }

    public String getImgMain() {
        return imgMain;
    }

    public void setImgMain(String imgMain) {
        this.imgMain = imgMain;
    }

}
