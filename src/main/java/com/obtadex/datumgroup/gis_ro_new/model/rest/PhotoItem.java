package com.obtadex.datumgroup.gis_ro_new.model.rest;

/**
 * A row of the photo-cluster list: object pk, its title and its thumbnail path.
 */
public class PhotoItem {
    private String pk;
    private String title;
    private String imageUrl;

    public String getPk() { return pk; }
    public void setPk(String pk) { this.pk = pk; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
}
