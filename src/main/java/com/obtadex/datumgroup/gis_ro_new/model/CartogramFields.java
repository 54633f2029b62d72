/*
 * Groups a list of ObjectFeature entries with a map from string keys to string lists; both start
 * empty, never null.
 */
package com.obtadex.datumgroup.gis_ro_new.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartogramFields {
    public List<ObjectFeature> fields;
    public Map<String, List<String>> typs;

    public CartogramFields() {
        fields = new ArrayList<>();
        typs = new HashMap<>();
    }
}
