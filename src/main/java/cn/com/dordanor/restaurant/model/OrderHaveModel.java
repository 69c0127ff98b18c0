package cn.com.dordanor.restaurant.model;

/**
 * The order Orders/add created: its id and the amount to pay.
 */
public class OrderHaveModel {

    private String oid;
    /**
     * money stays a string as delivered. Parse it before doing any arithmetic on it.
     */
    private String money;

    public OrderHaveModel() {
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
