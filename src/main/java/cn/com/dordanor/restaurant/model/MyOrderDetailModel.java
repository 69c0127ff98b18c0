/*
 * Holds an order's detail as flat string fields plus a gorder list of GordersBean items. Every
 * value, including price and time, stays text, so any arithmetic or formatting falls to the
 * caller. The class only stores what its setters receive.
 */
package cn.com.dordanor.restaurant.model;

import java.util.List;

public class MyOrderDetailModel {

    /**
     * sta and c_sta are two distinct fields; nothing here ties them together or limits their
     * values.
     */
    private String sta;
    private String c_sta;
    private String name;
    private String phone;
    private String address;
    private String ordernumber;
    /**
     * price is a String, not a number, so summing or comparing it needs an explicit parse that can
     * fail on empty or malformed text.
     */
    private String price;
    private String descs;
    private String time;
    private String sphone;
    /**
     * The list reference is kept as passed, so later changes the caller makes to it show through
     * getGorder. It stays null until set.
     */
    private List<GordersBean> gorder;

    public MyOrderDetailModel() {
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDescs() {
        return descs;
    }

    public void setDescs(String descs) {
        this.descs = descs;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSphone() {
        return sphone;
    }

    public void setSphone(String sphone) {
        this.sphone = sphone;
    }

    public List<GordersBean> getGorder() {
        return gorder;
    }

    public void setGorder(List<GordersBean> gorder) {
        this.gorder = gorder;
    }
}
