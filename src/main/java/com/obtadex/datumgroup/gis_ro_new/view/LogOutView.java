/*
 * Declares the log-out actions; with no strategy annotations, every method uses the default
 * AddToEndStrategy.
 */
package com.obtadex.datumgroup.gis_ro_new.view;

import com.arellomobile.mvp.MvpView;

public interface LogOutView extends MvpView {
    void loading(int visibility);
    void authUrl(String url);
    void done();
    void error();

}
