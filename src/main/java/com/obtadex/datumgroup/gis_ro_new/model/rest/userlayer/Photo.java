package com.obtadex.datumgroup.gis_ro_new.model.rest.userlayer;

import java.io.Serializable;

/**
 * A photo of a user layer; link is its server path.
 */
public class Photo implements Serializable {
    private String link;

    public String getLink() { return link; }
}
