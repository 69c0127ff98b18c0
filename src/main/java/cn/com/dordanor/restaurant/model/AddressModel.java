/*
 * Plain address record of text fields with a no-argument constructor and accessors, so a mapper
 * can fill it; no field is checked or defaulted, so each stays null until set.
 */
package cn.com.dordanor.restaurant.model;

public class AddressModel {

    private String id;
    private String name;
    /**
     * Kept as text, so leading zeros and formatting survive.
     */
    private String phone;
    private String c1;
    private String address;
    private String sta;

    public AddressModel() {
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getC1() {
        return c1;
    }

    public void setC1(String c1) {
        this.c1 = c1;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSta() {
        return sta;
    }

    public void setSta(String sta) {
        this.sta = sta;
    }
}
