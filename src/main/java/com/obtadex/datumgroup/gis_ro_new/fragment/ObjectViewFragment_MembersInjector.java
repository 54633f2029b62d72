/*
 * Fills ObjectViewFragment.preferences from a Provider. injectMembers asks the provider on each
 * call and assigns the result through the static injectPreferences, which can also be called
 * directly with a ready instance.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ObjectViewFragment_MembersInjector implements MembersInjector<ObjectViewFragment> {
    private final Provider<SharedPreferences> preferencesProvider;

    public ObjectViewFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Factory equivalent to the constructor.
     */
    public static MembersInjector<ObjectViewFragment> create(Provider<SharedPreferences> preferencesProvider) {
        return new ObjectViewFragment_MembersInjector(preferencesProvider);
    }

    @Override
    public void injectMembers(ObjectViewFragment instance) {
        // A new get call on each injection, so scoping is left to the provider.
        injectPreferences(instance, (SharedPreferences) this.preferencesProvider.get());
    }

    public static void injectPreferences(ObjectViewFragment instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }
}
