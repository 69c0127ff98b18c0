/*
 * A suggested goods: id, name, picture and price as text, filled through setters.
 */
package cn.com.dordanor.restaurant.model;

public class GuessLoveModel {

    /**
     * Sent as the "gid" extra when GuessYourLoveAdapter opens the detail screen.
     */
    private String id;
    private String gname;
    private String pic;
    /**
     * Formatted by GuessYourLoveAdapter with the yuan sign; kept as text, so no rounding happens.
     */
    private String price;

    public GuessLoveModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
