package com.obtadex.datumgroup.gis_ro_new.model.rest.userlayer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Properties of a user layer: title, description, creation time ("yyyy-MM-dd…"), author,
 * photos and the group it belongs to.
 */
public class Properties implements Serializable {
    private String title;
    private String desc;
    private String created;
    private String user_verbose;
    private List<Photo> photo;
    @SerializedName("table_group")
    private TableGroup tableGroup;

    public String getTitle() { return title; }
    public String getDesc() { return desc; }
    public String getCreated() { return created; }
    public String getUser_verbose() { return user_verbose; }
    public List<Photo> getPhoto() { return photo; }
    public TableGroup getTableGroup() { return tableGroup; }

    /** The group of the layer; only its id is used. */
    public static class TableGroup implements Serializable {
        private Integer id;

        public Integer getId() { return id; }
    }
}
