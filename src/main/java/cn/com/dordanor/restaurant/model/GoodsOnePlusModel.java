/*
 * A category option with id, name tname and a check flag; check starts false and changes only
 * through setCheck.
 */
package cn.com.dordanor.restaurant.model;

public class GoodsOnePlusModel {

    private String id;
    /**
     * Display name as text.
     */
    private String tname;
    private boolean check;

    public GoodsOnePlusModel() {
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

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
