/*
 * Empty common base that gives the news fragments the MVP library's fragment lifecycle.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.news;

import com.arellomobile.mvp.MvpAppCompatFragment;

public class NewsFragmentBase extends MvpAppCompatFragment {
}
