/*
 * Models the cart in two levels: each ShoppingCarModel is one shop with its goods list, and each
 * GoodsBean is one line with name, picture, spec, price, quantity and a selection flag. The
 * shop-level price is a double, while the line price and number are strings. A subtotal therefore
 * has to be computed by parsing the lines, and nothing in these classes does that.
 * BuyGoodsNowActivity builds a one-shop, one-line instance and sends it straight to OrderActivity.
 */
package cn.com.dordanor.restaurant.model;

import java.util.List;

/**
 * One shop of the cart. check_one, price (subtotal) and descs (note) are set by the app
 * and sent with the order.
 */
public class ShoppingCarModel {

    private String sname;
    private boolean check_one;
    private double price;
    private String descs;
    /**
     * The goods list is held by reference. BuyGoodsNowActivity sets a fresh ArrayList and then
     * adds to it through getGoods, which works because the getter returns that same list.
     */
    private List<GoodsBean> goods;

    public ShoppingCarModel() {
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public boolean isCheck_one() {
        return check_one;
    }

    public void setCheck_one(boolean check_one) {
        this.check_one = check_one;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getDescs() {
        return descs;
    }

    public void setDescs(String descs) {
        this.descs = descs;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * A cart line; id is the cart line's id, tname its spec.
     */
    public static class GoodsBean {

        private String id;
        private String gname;
        private String pic;
        private String tname;
        private String price;
        /**
         * number and minBuyCount are strings. BuyGoodsNowActivity fills number from the AmountView
         * count, so a count of 3 becomes "3".
         */
        private String number;
        private String minBuyCount;
        /**
         * check marks the line as chosen; a line built for buy-now is created with check true.
         */
        private boolean check;

        public GoodsBean() {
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

        public String getTname() {
            return tname;
        }

        public void setTname(String tname) {
            this.tname = tname;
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

        public String getMinBuyCount() {
            return minBuyCount;
        }

        public void setMinBuyCount(String minBuyCount) {
            this.minBuyCount = minBuyCount;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
