/*
 * Groups evaluation entries under one sname. The outer object holds that name and a list of
 * CommentsBean rows, and each row keeps id, gname, pic and time as strings. Both levels use an
 * empty constructor plus setters, and no value is converted or validated.
 */
package cn.com.dordanor.restaurant.model;

import java.util.List;

public class MyEvaluateModel {

    private String sname;
    /**
     * The list is stored as given, with no copy, and stays null until setComments runs.
     */
    private List<CommentsBean> comments;

    public MyEvaluateModel() {
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    public static class CommentsBean {

        private String id;
        private String gname;
        private String pic;
        private String time;

        public CommentsBean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
