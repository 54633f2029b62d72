/*
 * Common base for thematic layer fragments, adding only a public no-argument constructor to
 * MvpAppCompatFragment.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers;

import com.arellomobile.mvp.MvpAppCompatFragment;

public class BaseLayerFragment extends MvpAppCompatFragment {


    public BaseLayerFragment() {
        // Required empty public constructor
    }


}
