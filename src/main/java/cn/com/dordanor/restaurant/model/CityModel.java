/*
 * Realm-persisted city record with a string primary key, a name, a date and a nested list of
 * CityModel entries, so a city can hold child cities. The public getters and setters forward to
 * the realmGet$/realmSet$ accessors, which read and write the plain fields here. A Realm proxy
 * subclass can override those accessors, so that managed objects go through the database instead.
 */
package cn.com.dordanor.restaurant.model;

import io.realm.CityModelRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

//市数据库的代理类

public class CityModel extends RealmObject implements CityModelRealmProxyInterface {

    /**
     * Realm rejects two stored cities with the same id.
     */
    @PrimaryKey
    private String id;
    private String tname;
    private Date date;

    private RealmList<CityModel> citys;

    /**
     * Only a proxy instance gets its object context injected; a plain new CityModel() stays
     * unmanaged and keeps its own fields.
     */
    public CityModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<CityModel> getCitys() {
        return realmGet$citys();
    }

    public void setCitys(RealmList<CityModel> citys) {
        realmSet$citys(citys);
    }

    public Date getDate() {
        return realmGet$date();
    }

    public void setDate(Date date) {
        realmSet$date(date);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getTname() {
        return realmGet$tname();
    }

    public void setTname(String tname) {
        realmSet$tname(tname);
    }

    @Override
    public RealmList<CityModel> realmGet$citys() {
        return citys;
    }

    @Override
    public Date realmGet$date() {
        return date;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$tname() {
        return tname;
    }

    @Override
    public void realmSet$citys(RealmList<CityModel> citys) {
        this.citys = citys;
    }

    @Override
    public void realmSet$date(Date date) {
        this.date = date;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$tname(String tname) {
        this.tname = tname;
    }
}
