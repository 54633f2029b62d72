/*
 * Holds the list of ImageTable items that Gson reads from the "results" key of a response. The
 * accessors use a singular name but read and replace that same list, which stays null if the key
 * is absent.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest.wraper;

import com.obtadex.datumgroup.gis_ro_new.model.rest.ImageTable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImageTableWrapper {

    @SerializedName("results")
    @Expose
    private List<ImageTable> results ;

    public List<ImageTable> getResult() {
        return results;
    }

    public void setResult(List<ImageTable> result) {
        this.results = result;
    }
}
