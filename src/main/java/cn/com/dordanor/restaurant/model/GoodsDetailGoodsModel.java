/*
 * Holds one goods' detail record: the ids sid and suid, goods and shop names, a main picture plus
 * a picture list, current and old price, the counts g_number, minBuyCount and c_number, city, unit
 * and a list of comments. Everything is kept as text, including prices and counts, so any
 * arithmetic needs parsing first, and a null or non-numeric value fails there. Nested CommentBean
 * and PicsBean mirror the comment objects and their picture objects, one level each.
 */
package cn.com.dordanor.restaurant.model;

import java.util.List;

public class GoodsDetailGoodsModel {

    private String id;
    private String sid;
    private String suid;
    private String gname;
    private String sname;
    /**
     * Main picture, kept apart from the pics list.
     */
    private String pic;
    /**
     * Plain picture strings, unlike the comments' PicsBean objects.
     */
    private List<String> pics;
    /**
     * Compared as text, "9.0" sorts after "12.0", so parse before comparing with oldPrice.
     */
    private String price;
    private String oldPrice;
    /**
     * Text, not a number; parse before any arithmetic.
     */
    private String g_number;
    /**
     * Kept as text; nothing here checks it against any quantity.
     */
    private String minBuyCount;
    private String city;
    private String c_number;
    private String unit;
    /**
     * Null until set, not an empty list.
     */
    private List<CommentBean> comment;

    /**
     * The no-argument constructor lets a mapper build the object before setting fields; every
     * field starts null.
     */
    public GoodsDetailGoodsModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSuid() {
        return suid;
    }

    public void setSuid(String suid) {
        this.suid = suid;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getG_number() {
        return g_number;
    }

    public void setG_number(String g_number) {
        this.g_number = g_number;
    }

    public String getMinBuyCount() {
        return minBuyCount;
    }

    public void setMinBuyCount(String minBuyCount) {
        this.minBuyCount = minBuyCount;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getC_number() {
        return c_number;
    }

    public void setC_number(String c_number) {
        this.c_number = c_number;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    /**
     * Comment entry carried with the goods detail; unlike GoodsEvaluateModel it has no time or
     * anonymity fields.
     */
    public static class CommentBean {

        private String user;
        private String u_pic;
        private String gname;
        /**
         * Points as text; no range is enforced here.
         */
        private String points;
        private String comment;
        /**
         * Each picture is wrapped in an object with one pic field.
         */
        private List<PicsBean> pics;

        public CommentBean() {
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

        public String getGname() {
            return gname;
        }

        public void setGname(String gname) {
            this.gname = gname;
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

        public List<PicsBean> getPics() {
            return pics;
        }

        public void setPics(List<PicsBean> pics) {
            this.pics = pics;
        }

        /**
         * Same shape as GoodsEvaluateModel.PicsBean but a separate type, so the two are not
         * interchangeable.
         */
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
}
