/*
 * Callback pair for screens that run a text search when asked.
 */
package com.obtadex.datumgroup.gis_ro_new;

public interface Searchable {
    void searchByText(String query);
    void readyToSearch();
}
