/*
 * A recommendation group: id, group name and the goods under it, each goods with its own id, name
 * and picture. Both levels are plain text fields with no-argument constructors for mapping and no
 * validation.
 */
package cn.com.dordanor.restaurant.model;

import java.util.List;

public class FreshRecommendModel {

    private String id;
    private String tname;
    /**
     * Null until set, not an empty list.
     */
    private List<GoodsBean> goods;

    public FreshRecommendModel() {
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

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * Lighter than GuessLoveModel, since it carries no price.
     */
    public static class GoodsBean {

        /**
         * Goods id, separate from the group's id above.
         */
        private String id;
        private String gname;
        private String pic;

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
    }
}
