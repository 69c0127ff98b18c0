package cn.com.dordanor.restaurant.model;

/**
 * A tile of the photo grid: type "0" holds a drawable id (the add tile), type "2" a file path.
 */
public class PhotoEntities {

    /**
     * Declared as Object because the add tile holds an Integer drawable id and photo tiles hold a
     * String path. Check type before casting.
     */
    private Object photoImg;
    private String type;

    public PhotoEntities() {
    }

    public PhotoEntities(Object photoImg, String type) {
        this.photoImg = photoImg;
        this.type = type;
    }

    public Object getPhotoImg() {
        return photoImg;
    }

    public void setPhotoImg(Object photoImg) {
        this.photoImg = photoImg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
