/*
 * Holds a user's profile as five strings (user, phone, pic, qq and email) set through the empty
 * constructor and setters. No format check is made on phone or email, and any field never set
 * stays null.
 */
package cn.com.dordanor.restaurant.model;

public class UserMessageModel {

    private String user;
    private String phone;
    private String pic;
    private String qq;
    private String email;

    public UserMessageModel() {
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
