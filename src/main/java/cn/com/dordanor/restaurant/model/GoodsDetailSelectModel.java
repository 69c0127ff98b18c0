package cn.com.dordanor.restaurant.model;

import java.io.Serializable;

public class GoodsDetailSelectModel implements Serializable {

    private String id;
    private String name;
    private boolean click;

    public GoodsDetailSelectModel() {
    }

    public GoodsDetailSelectModel(String id, String name, boolean click) {
        this.id = id;
        this.name = name;
        this.click = click;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
