/*
 * A search history entry: the text searched, when it was searched, and a long id.
 */
package cn.com.dordanor.restaurant.model;

import java.util.Date;

/**
 * A search history entry, kept in the ObjectBox store.
 */
public class SearchEntity {

    /**
     * Starts at 0. ObjectBox treats a zero id as not yet stored and assigns a new one on put.
     */
    private long id;
    private String searchContent;
    private Date date;

    public SearchEntity() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
