/*
 * Carries an order awaiting evaluation: order id, shop id and name, and one comment entry per
 * goods. Each entry mixes received data with form state (the chosen points, text, anonymity flag,
 * encoded pictures and picked photos), all held as plain values with no checks. The entry type is
 * reused as the goods list of MAddEvluateModel.DataBean.
 */
package cn.com.dordanor.restaurant.model;

import java.util.List;

/**
 * An order to evaluate (User/cadd): its shop and one comment per goods.
 */
public class AddEvalteModel {

    private String oid;
    private String sid;
    private String sname;
    /**
     * Null until set; the getter returns the stored list itself, so edits made through it change
     * this model.
     */
    private List<CommentsBean> comments;

    public AddEvalteModel() {
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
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

    /**
     * One goods' comment; sent back inside MAddEvluateModel (pics are base64 images,
     * photoEntities are the picked photos shown in the form).
     */
    public static class CommentsBean {

        private String gid;
        /**
         * One picture string, separate from the pics list.
         */
        private String pic;
        /**
         * Text like every value here, so no range is enforced.
         */
        private String points;
        private String comment;
        /**
         * Text, not a boolean; the bean does not check its value.
         */
        private String anonymity;
        /**
         * Nothing here keeps pics and photoEntities the same length or in step.
         */
        private List<String> pics;
        private List<PhotoEntities> photoEntities;

        public CommentsBean() {
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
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

        public String getAnonymity() {
            return anonymity;
        }

        public void setAnonymity(String anonymity) {
            this.anonymity = anonymity;
        }

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }

        public List<PhotoEntities> getPhotoEntities() {
            return photoEntities;
        }

        public void setPhotoEntities(List<PhotoEntities> photoEntities) {
            this.photoEntities = photoEntities;
        }
    }
}
