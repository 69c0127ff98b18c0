/*
 * Serializable order record. Its fields oid, sname, onumber, price, sta, c_sta and sphone are all
 * Strings, plus a list of GordersBean entries, so callers parse any numbers themselves. Being
 * Serializable, it can be put into a Bundle or Intent as one object.
 */
package cn.com.dordanor.restaurant.model;

import java.io.Serializable;
import java.util.List;

/**
 * 订单model
 */
public class MyOrderModel implements Serializable {

    private String oid;
    private String sname;
    private String onumber;
    private String price;
    private String sta;
    private String c_sta;

    private List<GordersBean> gorders;
    private String sphone;

    public String getSphone() {
        return sphone;
    }

    public void setSphone(String sphone) {
        this.sphone = sphone;
    }

    /**
     * sphone is not a constructor argument, so it stays null until setSphone is called.
     */
    public MyOrderModel(String oid, String sname, String onumber, String price, String sta, String c_sta, List<GordersBean> gorders) {
        this.oid = oid;
        this.sname = sname;
        this.onumber = onumber;
        this.price = price;
        this.sta = sta;
        this.c_sta = c_sta;
        this.gorders = gorders;
    }

    /**
     * Leaves every field null until the setters fill them.
     */
    public MyOrderModel() {
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getOnumber() {
        return onumber;
    }

    public void setOnumber(String onumber) {
        this.onumber = onumber;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSta() {
        return sta;
    }

    public void setSta(String sta) {
        this.sta = sta;
    }

    public String getC_sta() {
        return c_sta;
    }

    public void setC_sta(String c_sta) {
        this.c_sta = c_sta;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this order.
     */
    public List<GordersBean> getGorders() {
        return gorders;
    }

    public void setGorders(List<GordersBean> gorders) {
        this.gorders = gorders;
    }
}
