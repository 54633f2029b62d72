/*
 * Generic envelope for list answers: a status text, the total count and one page of results of
 * type T, which callers fix when they name the wrapper type for parsing.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest.wraper;

import java.util.List;

/**
 * The usual API envelope {"status", "count", "results"}.
 */
public class ArrayWrapper<T> {
    private String status;
    private int count;
    private List<T> results;

    public void setStatus(String status) { this.status = status; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public List<T> getResults() { return results; }
    public void setResults(List<T> results) { this.results = results; }
}
