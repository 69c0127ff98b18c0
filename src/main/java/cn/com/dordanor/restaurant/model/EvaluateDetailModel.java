/*
 * Record of one evaluated goods: name, picture, points, comment text, time and a list of attached
 * pictures, each wrapped in its own picBean object. All values are strings with no checking, and
 * every field is null until a setter or mapper fills it.
 */
package cn.com.dordanor.restaurant.model;

import java.util.List;

public class EvaluateDetailModel {

    private String gname;
    private String pic;
    /**
     * Points kept as text; no range is enforced.
     */
    private String points;
    private String comment;
    /**
     * Kept as received text and not parsed.
     */
    private String time;
    /**
     * Each picture is an object with one pic field rather than a plain string.
     */
    private List<picBean> pics;

    public EvaluateDetailModel() {
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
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

    public List<picBean> getPics() {
        return pics;
    }

    public void setPics(List<picBean> pics) {
        this.pics = pics;
    }

    /**
     * Wraps one attached picture string.
     */
    public static class picBean {

        private String pic;

        public picBean() {
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
