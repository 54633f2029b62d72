package com.obtadex.datumgroup.gis_ro_new.widget;

import android.content.Context;

/**
 * Vertical space of 4 dp between list items (news and events lists).
 */
public class VerticalSmallSpaceItemDecoration extends VerticalSpaceItemDecoration {

    private static final int SPACE_DP = 4;

    public VerticalSmallSpaceItemDecoration(Context context) {
        super(Math.round(SPACE_DP * context.getResources().getDisplayMetrics().density));
    }
}
