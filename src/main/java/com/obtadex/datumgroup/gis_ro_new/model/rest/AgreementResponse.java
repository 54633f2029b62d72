package com.obtadex.datumgroup.gis_ro_new.model.rest;

/**
 * Answer of POST /agreement_post/: the bearer token.
 */
public class AgreementResponse {
    private String token;

    public String getToken() { return token; }
}
