/*
 * Exposes the StatData list that Gson reads from the "data" key; the list stays null when the key
 * is missing.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest.wraper;

import com.obtadex.datumgroup.gis_ro_new.model.rest.StatData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatDataWraper {
    /**
     * Under an underscore naming policy like NetModule's, this field alone would map to
     * "stat_data"; the annotation makes Gson read "data" instead.
     */
    @SerializedName("data")
    @Expose
    private List<StatData> statData;

    public List<StatData> getStatDatas() {
        return statData;
    }

    public void setStatDatas(List<StatData> statData) {
        this.statData = statData;
    }
}
