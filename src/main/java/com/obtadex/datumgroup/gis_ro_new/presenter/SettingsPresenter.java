/*
 * Shows the app's toggleable settings and saves changes to them. Each time a view attaches, it
 * loads every Setting through SettingsUtil and hides the cartogram and statistic entries unless
 * the stored preferences mark the user as authorized. It then sends the list to the view. check
 * saves one toggle and tells the view to switch the news display when news clustering changes.
 * preferences and application are filled by the app's injection component inside the constructor.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import android.app.Application;
import android.content.SharedPreferences;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.model.Setting;
import com.obtadex.datumgroup.gis_ro_new.util.PrefsUtil;
import com.obtadex.datumgroup.gis_ro_new.util.SettingsUtil;
import com.obtadex.datumgroup.gis_ro_new.view.SettingsView;

import java.util.List;

import javax.inject.Inject;

@InjectViewState
public class SettingsPresenter extends MvpPresenter<SettingsView> {

    public SettingsPresenter() {
        super();
        MyApp.getNetComponent().inject(this);
    }

    /**
     * Display labels for menu items and tools that can be turned on or off.
     */
    public static final String CARTOGRAM_SETTING_NAME = "Пункт меню \"Картограммы\"";
    public static final String NEWS_SETTING_NAME = "Пункт меню \"Новости\"";
    public static final String IMAGES_SETTING_NAME = "Пункт меню \"Изображения\"";
    public static final String CADASTR_SETTING_NAME = "Инструмент \"Росреестр\"";
    public static final String MEASUREMENT_SETTING_NAME = "Инструмент \"Измерения\"";
    public static final String  ROAD_SETTING_NAME = "Инструмент \"Построение маршрута\"";
    public static final String  BZ_SETTING_NAME = "Инструмент \"Буферные зоны\"";
    public static final String NEWS_CLASTERING_SETTING_NAME = "Кластеризация новостей";
    public static final String EVENTS_CLASTERING_SETTING_NAME = "Кластеризация событий";
    public static final String STATISTIC_SETTING_NAME = "Пункт меню \"Статистика\"";
    public static final String IMAGE_SETTING_NAME = "Пункт меню \"Настройка изображений\"";
    public static final String SEARCH_ROAD_SETTING_NAME = "Пункт меню \"Поиск участка дороги\"";
    public static final String POSTER_SETTING_NAME = "Пункт меню \"Афиша \"";

    /**
     * Numeric ids, one per setting: IMAGES_SETTING is 0 and the rest run from 1 to 12.
     */
    public static final int CARTOGRAM_SETTING = 1;
    public static final int NEWS_SETTING = 2;
    public static final int IMAGES_SETTING = 0;
    public static final int CADASTR_SETTING = 3;
    public static final int MEASUREMENT_SETTING= 4;
    public static final int ROAD_SETTING = 5;
    public static final int BZ_SETTING = 6;
    public static final int NEWS_CLASTERING_SETTING = 7;
    public static final int STATISTIC_SETTING = 8;
    public static final int IMAGE_SETTING = 9;
    public static final int SEARCH_ROAD_SETTING = 10;
    public static final int POSTER_SETTING = 11;
    public static final int POSTER_CLASTERING_SETTING = 12;

    /**
     * Saves the flag under key through a new SettingsUtil on the application; only the
     * "clustering_news" key also calls switchNewsDisplay.
     */
    public void check(String key, boolean check) {
        new SettingsUtil(application).setSetting(key, check);
        if (key.equals("clustering_news")) {
            getViewState().switchNewsDisplay();
        }
    }

    @Inject
    SharedPreferences preferences;
    @Inject
    Application application;

    /**
     * Overriding attachView rather than onFirstViewAttach repeats the filtering on every attach,
     * so visibility follows the current login state whenever the view returns.
     */
    @Override
    public void attachView(SettingsView view) {
        super.attachView(view);
        List<Setting> data = new SettingsUtil(application).getAllSettings();
        for (Setting setting: data) {
            // Cartogram and statistic sections are hidden for unauthorized users
            if (!(setting.getKey().equals("section_cartogram") || setting.getKey().equals("section_statistic")) || PrefsUtil.isAuthorized(preferences)) {
            } else {
                setting.setVisible(false);
            }
        }
        getViewState().showData(data);
    }
}
