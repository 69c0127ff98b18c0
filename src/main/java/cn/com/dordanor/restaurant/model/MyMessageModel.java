/*
 * Holds one message row as three strings (id, content and time) set through the empty constructor
 * and setters. Time is kept as text, so no date parsing happens here.
 */
package cn.com.dordanor.restaurant.model;

public class MyMessageModel {

    private String id;
    private String content;
    private String time;

    public MyMessageModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
