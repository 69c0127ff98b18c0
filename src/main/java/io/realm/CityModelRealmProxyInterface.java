/*
 * Declares getter and setter pairs for four values: a String id, a String tname, a RealmList of
 * CityModel entries, and a Date.
 */
package io.realm;

import cn.com.dordanor.restaurant.model.CityModel;

import java.util.Date;

public interface CityModelRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$tname();
    public void realmSet$tname(String value);
    public RealmList<CityModel> realmGet$citys();
    public void realmSet$citys(RealmList<CityModel> value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
}
