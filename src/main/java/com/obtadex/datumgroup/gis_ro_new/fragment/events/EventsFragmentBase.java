/*
 * Empty MVP fragment base that EventsFragment and EventsListFragment extend.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.events;

import com.arellomobile.mvp.MvpAppCompatFragment;

public class EventsFragmentBase extends MvpAppCompatFragment {
}
