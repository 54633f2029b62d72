/*
 * Dagger members injector for PdfActivity. When injectMembers is called it fills the activity's
 * single SharedPreferences field from a provider.
 */
package com.obtadex.datumgroup.gis_ro_new.activity;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdfActivity_MembersInjector implements MembersInjector<PdfActivity> {
    private final Provider<SharedPreferences> preferencesProvider;

    public PdfActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<PdfActivity> create(Provider<SharedPreferences> preferencesProvider) {
        return new PdfActivity_MembersInjector(preferencesProvider);
    }

    @Override
    public void injectMembers(PdfActivity instance) {
        injectPreferences(instance, preferencesProvider.get());
    }

    /**
     * Static, so component code can set the field without an injector instance. The field must
     * stay non-private for this assignment.
     */
    public static void injectPreferences(PdfActivity instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }
}
