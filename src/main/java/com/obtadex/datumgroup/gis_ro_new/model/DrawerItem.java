package com.obtadex.datumgroup.gis_ro_new.model;

import com.obtadex.datumgroup.gis_ro_new.model.rest.VectorLayer;

import java.util.List;

/**
 * One legend row: a table, user layer, folder or statistic layer. icon is an icon string or a
 * drawable id as text; rules, when set, replaces the single icon with one row per display rule.
 */
public class DrawerItem {
    private int id;
    private String name;
    private String icon;
    private String count;
    private List<VectorLayer.DisplayRule> rules;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getCount() { return count; }
    public void setCount(String count) { this.count = count; }
    public List<VectorLayer.DisplayRule> getRules() { return rules; }
    public void setRules(List<VectorLayer.DisplayRule> rules) { this.rules = rules; }
}
