/*
 * A selectable option with id, name and selected flag; Serializable so it can travel in an Intent
 * extra or Bundle.
 */
package cn.com.dordanor.restaurant.model;

import java.io.Serializable;

public class GoodsDetailSelectModel implements Serializable {

    private String id;
    private String name;
    private boolean click;

    public GoodsDetailSelectModel(String id, String name, boolean click) {
        this.id = id;
        this.name = name;
        this.click = click;
    }

    public String getName() {
        return name;
    }

    public boolean isClick() {
        return click;
    }

    /**
     * The only mutable field; id and name are fixed after construction.
     */
    public void setClick(boolean click) {
        this.click = click;
    }
}
