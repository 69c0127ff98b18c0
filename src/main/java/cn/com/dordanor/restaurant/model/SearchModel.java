/*
 * Serializable holder for a single name string; toString still gives Object's default text, not
 * the name.
 */
package cn.com.dordanor.restaurant.model;

import java.io.Serializable;

public class SearchModel implements Serializable {
    private String name;

    public SearchModel(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
