/*
 * A category with id, name tname and picture, plus a list of sub-entries with the same three
 * fields. The nesting is one level deep, since sub-entries carry no list of their own.
 */
package cn.com.dordanor.restaurant.model;

import java.util.List;

public class GoodsTwoPlusModel {

    private String id;
    private String tname;
    /**
     * Picture text for the top entry, separate from each sub-entry's pic.
     */
    private String pic;
    /**
     * Null until set; holds the sub-entries in received order.
     */
    private List<Data1Bean> list;

    public GoodsTwoPlusModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public List<Data1Bean> getList() {
        return list;
    }

    public void setList(List<Data1Bean> list) {
        this.list = list;
    }

    /**
     * Same three fields as the outer class but no list, so the tree stops here.
     */
    public static class Data1Bean {

        private String id;
        private String tname;
        private String pic;

        public Data1Bean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTname() {
            return tname;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
