/*
 * A filter option, a name and whether it is selected; Serializable so it can be put in an Intent
 * extra or Bundle.
 */
package cn.com.dordanor.restaurant.model;

import java.io.Serializable;

public class FiltrateModel implements Serializable {

    private String name;
    private boolean click;

    public FiltrateModel() {
    }

    /**
     * Sets both at once; the no-argument constructor leaves name null and click false.
     */
    public FiltrateModel(String name, boolean click) {
        this.name = name;
        this.click = click;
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
