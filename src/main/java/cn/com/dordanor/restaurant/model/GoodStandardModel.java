/*
 * Pair of id and tname text values with accessors; both stay null until set.
 */
package cn.com.dordanor.restaurant.model;

public class GoodStandardModel {

    /**
     * Kept as text, not a number.
     */
    private String id;
    private String tname;

    public GoodStandardModel() {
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
}
