package com.obtadex.datumgroup.gis_ro_new.model.rest.relatedtypecartogram;

import java.io.Serializable;

/**
 * Element type named by the unused lookup-table models; nothing reads its members.
 */
public class Attribute_ implements Serializable {
}
