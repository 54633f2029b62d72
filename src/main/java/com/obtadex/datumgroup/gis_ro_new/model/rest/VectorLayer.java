/*
 * Describes how a table is drawn: its id, description, label, group, geometry type, clustering
 * flag, extent and a list of display rules. Each DisplayRule pairs a match expression with a Style
 * of icon, line and fill settings. When reading, Gson accepts either the snake_case name or the
 * camelCase alternate for each annotated field; when writing, it uses the snake_case name.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The style of a table from /api/vector_layers/. Also parsed by plain Gson (what's-here, transport
 * style), so multiword keys are named explicitly and accept both spellings.
 */
public class VectorLayer {
    private int id;
    private String description;
    private String label;
    /**
     * The group is held only as its numeric id; if the key is absent it reads as 0.
     */
    @SerializedName(value = "table_group", alternate = "tableGroup")
    private int tableGroup;
    @SerializedName(value = "geom_type", alternate = "geomType")
    private String geomType;
    @SerializedName(value = "use_clustering", alternate = "useClustering")
    private boolean useClustering;
    /** [west, north, east, south] */
    private Double[] extent;
    @SerializedName(value = "display_rules", alternate = "displayRules")
    private List<DisplayRule> displayRules;

    public int getId() { return id; }
    public String getDescription() { return description; }
    public String getLabel() { return label; }
    public int getTableGroup() { return tableGroup; }
    public String getGeomType() { return geomType; }
    public boolean getUseClustering() { return useClustering; }
    public Double[] getExtent() { return extent; }
    public List<DisplayRule> getDisplayRules() { return displayRules; }

    /** A rule: features whose properties match expression ("field='value'" or "1=1") get style. */
    public static class DisplayRule {
        /**
         * The rule id is boxed, so a rule without an id keeps null.
         */
        private Integer id;
        private String expression;
        @SerializedName(value = "main_rule", alternate = "mainRule")
        private boolean mainRule;
        private String description;
        /**
         * If the JSON omits the style, this stays null even though the expression is set.
         */
        private Style style;

        public Integer getId() { return id; }
        public String getExpression() { return expression; }
        public boolean getMainRule() { return mainRule; }
        public String getDescription() { return description; }
        public Style getStyle() { return style; }

        /** icon is a server-relative path, colours are "#RRGGBB", fill opacity is 0..1. */
        public static class Style {
            private String icon;
            private String color;
            /**
             * The weight is boxed so an absent weight reads as null, not 0.
             */
            private Float weight;
            @SerializedName(value = "fill_color", alternate = "fillColor")
            private String fillColor;
            /**
             * Boxed like weight, so a missing opacity is null.
             */
            @SerializedName(value = "fill_opacity", alternate = "fillOpacity")
            private Float fillOpacity;

            public String getIcon() { return icon; }
            public void setIcon(String icon) { this.icon = icon; }
            public String getColor() { return color; }
            public Float getWeight() { return weight; }
            public String getFillColor() { return fillColor; }
            public Float getFillOpacity() { return fillOpacity; }
        }
    }
}
