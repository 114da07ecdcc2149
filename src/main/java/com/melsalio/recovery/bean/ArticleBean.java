/*
 * Plain data holder for one article entry: thumbnail, title, numeric id and publish time, with a
 * getter and setter for each and no logic.
 */
package com.melsalio.recovery.bean;

public class ArticleBean {

    /**
     * thumb :
     * title : 5
     */

    private String thumb;
    private String title;
    private int acticle_id;
    /**
     * Held as a long with no unit conversion here; its unit is whatever the source supplies.
     */
    private long publish_time;

    public int getActicle_id() {
        return  acticle_id;
    }

    public long getPublish_time() {
        return  publish_time;
    }

    public String getThumb() {
        return this.thumb;
    }

    public String getTitle() {
        return this.title;
    }

    public void setActicle_id(int acticle_id) {
        this.acticle_id = acticle_id;
    }

    public void setPublish_time(long publish_time) {
        this.publish_time = publish_time;
    }

    public void setThumb(String str) {
        this.thumb = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }

}
