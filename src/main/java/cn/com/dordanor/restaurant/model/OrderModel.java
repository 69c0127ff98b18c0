/*
 * Holds an order request: uid, cid and aid as strings, and data as a list of ShoppingCarModel
 * shops, each carrying its own goods, subtotal and note.
 */
package cn.com.dordanor.restaurant.model;

import java.util.List;

/**
 * The order sent to Orders/add: user, city, address and the chosen cart goods per shop.
 */
public class OrderModel {

    private String uid;
    private String cid;
    private String aid;
    /**
     * Stored by reference with no copy; an empty or null list is accepted here without any check.
     */
    private List<ShoppingCarModel> data;

    public OrderModel() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public List<ShoppingCarModel> getData() {
        return data;
    }

    public void setData(List<ShoppingCarModel> data) {
        this.data = data;
    }
}
