/*
 * Goods line of goods id, name, picture, spec, price and number, all as text; Serializable, so a
 * line can be put in an Intent extra or Bundle.
 */
package cn.com.dordanor.restaurant.model;

import java.io.Serializable;

/**
 * One goods line of an order.
 */
public class GordersBean implements Serializable {

    private String gid;
    private String gname;
    private String pic;
    private String spec;
    /**
     * Price and number are both text, so a line total needs both parsed; for example, "2.5" and
     * "4" give 10.0.
     */
    private String price;
    private String number;

    /**
     * The no-argument constructor leaves every field null until set.
     */
    public GordersBean() {
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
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

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
