/*
 * Wraps a single text field, content, which stays null until set.
 */
package cn.com.dordanor.restaurant.model;

public class Agree {

    private String content;

    public Agree() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
