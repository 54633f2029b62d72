/*
 * Gson fills a tree of features, each with string attrs (id and cn) and a center point. A key
 * missing from the answer leaves its object field null.
 */
package com.obtadex.datumgroup.gis_ro_new.model.rest;

import java.util.List;

/**
 * Answer of the cadastre search /api/features/1: parcels with their id, cadastral number and
 * centre in EPSG:3857 metres.
 */
public class CadastrGeneralData {
    private List<Feature> features;

    public List<Feature> getFeatures() { return features; }

    public static class Feature {
        private Attrs attrs;
        private Center center;

        public Attrs getAttrs() { return attrs; }
        public Center getCenter() { return center; }

        public static class Attrs {
            private String id;
            private String cn;

            public String getId() { return id; }
            public String getCn() { return cn; }
        }

        public static class Center {
            /**
             * Primitives, so a missing x or y reads as 0 rather than null.
             */
            private double x;
            private double y;

            public double getX() { return x; }
            public double getY() { return y; }
        }
    }
}
