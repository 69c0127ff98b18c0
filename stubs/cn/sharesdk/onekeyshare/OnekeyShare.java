/* Stand-in for ShareSDK's share sheet (cn.sharesdk.onekeyshare): show opens nothing; it keeps the
   shown share (title, text, url) in lastShown for tests to read; the other settings are accepted and unused. */
package cn.sharesdk.onekeyshare;

import android.content.Context;

public class OnekeyShare {

    public static OnekeyShare lastShown;

    private String title;
    private String text;
    private String url;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void show(Context context) {
        lastShown = this;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
