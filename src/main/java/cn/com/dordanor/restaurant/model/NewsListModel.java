/*
 * A news item holding id, title, content and pic as strings, plus an int itemType. A multi-type
 * list adapter reads itemType through getItemType to choose the row layout.
 */
package cn.com.dordanor.restaurant.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A news item; itemType (1 = first, large row; 2 = the others) is set by the list screen.
 */
public class NewsListModel implements MultiItemEntity {

    private String id;
    private String title;
    private String content;
    private String pic;
    /**
     * Defaults to 0 until setItemType runs, so an item whose type is never set carries a type of
     * 0.
     */
    private int itemType;

    public NewsListModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
