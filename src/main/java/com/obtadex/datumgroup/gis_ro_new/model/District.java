/*
 * Pairs a StatData entry with a mutable checked flag; toggling the flag leaves the StatData itself
 * untouched.
 */
package com.obtadex.datumgroup.gis_ro_new.model;

import com.obtadex.datumgroup.gis_ro_new.model.rest.StatData;

public class District {
    private StatData statData;
    private boolean checked;

    public District(StatData statData, boolean checked) {
        this.statData = statData;
        this.checked = checked;
    }

    public StatData getStatData() {
        return statData;
    }

    public void setStatData(StatData statData) {
        this.statData = statData;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
