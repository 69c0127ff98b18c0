/*
 * Plain banner record of five text fields with accessors for mapping; it holds no logic, so the
 * choice between opening goods and opening a page is left to its users.
 */
package cn.com.dordanor.restaurant.model;

/**
 * A banner: type "1" opens goods id, any other type ("2") opens the page adUrl.
 */
public class BannerUrlBean {

    private String id;
    private String type;
    private String title;
    /**
     * The picture shown in the banner, distinct from the link target adUrl.
     */
    private String imgUrl;
    private String adUrl;

    public BannerUrlBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }
}
