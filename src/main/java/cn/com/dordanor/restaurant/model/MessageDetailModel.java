/*
 * Carries the detail of one message as five plain strings: title, pic, time, muser and content. An
 * instance is built with the empty constructor and filled through the setters. Nothing is parsed
 * or checked, so any field never set reads as null.
 */
package cn.com.dordanor.restaurant.model;

public class MessageDetailModel {

    private String title;
    private String pic;
    private String time;
    private String muser;
    private String content;

    public MessageDetailModel() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMuser() {
        return muser;
    }

    public void setMuser(String muser) {
        this.muser = muser;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
