/*
 * One comment on a goods as listed: commenter and avatar, anonymity flag, points, text, two time
 * values, goods name and attached pictures. All values are strings, filled through the no-argument
 * constructor and setters, and nothing here hides the commenter when anonymity is set.
 */
package cn.com.dordanor.restaurant.model;

import java.util.List;

public class GoodsEvaluateModel {

    private String user;
    private String u_pic;
    /**
     * A text flag, not a boolean; its values are not checked here.
     */
    private String anonymity;
    /**
     * Points as text, so no range is enforced.
     */
    private String points;
    private String comment;
    /**
     * One of two separate time strings; neither is parsed, and the bean does not relate them.
     */
    private String time;
    private String gname;
    private String time2;
    /**
     * Picture objects with one pic field each; null until set, not an empty list.
     */
    private List<PicsBean> pics;

    public GoodsEvaluateModel() {
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getU_pic() {
        return u_pic;
    }

    public void setU_pic(String u_pic) {
        this.u_pic = u_pic;
    }

    public String getAnonymity() {
        return anonymity;
    }

    public void setAnonymity(String anonymity) {
        this.anonymity = anonymity;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getTime2() {
        return time2;
    }

    public void setTime2(String time2) {
        this.time2 = time2;
    }

    public List<PicsBean> getPics() {
        return pics;
    }

    public void setPics(List<PicsBean> pics) {
        this.pics = pics;
    }

    public static class PicsBean {

        private String pic;

        public PicsBean() {
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
