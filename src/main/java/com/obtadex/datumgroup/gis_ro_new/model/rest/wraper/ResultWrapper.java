package com.obtadex.datumgroup.gis_ro_new.model.rest.wraper;

/**
 * The envelope {"results": T}.
 */
public class ResultWrapper<T> {
    private T results;

    public T getResults() { return results; }
}
