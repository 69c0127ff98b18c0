/*
 * Wraps one OrderModel in data together with a requestCheck string. Both start null and are set
 * only through the setters.
 */
package cn.com.dordanor.restaurant.model;

public class OrderSubModel {

    private String requestCheck;
    private OrderModel data;

    public String getRequestCheck() {
        return requestCheck;
    }

    public void setRequestCheck(String requestCheck) {
        this.requestCheck = requestCheck;
    }

    public OrderModel getData() {
        return data;
    }

    public void setData(OrderModel data) {
        this.data = data;
    }


}
