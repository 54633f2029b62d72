/*
 * Dagger members injector that fills PrintPreviewFragment's two public @Inject fields.
 * injectMembers takes one value from each provider, preferences first and repository second, and
 * assigns them through the static helpers. A component can also call those helpers field by field.
 * create and the constructor only keep the providers.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.objectcard;

import android.content.SharedPreferences;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrintPreviewFragment_MembersInjector implements MembersInjector<PrintPreviewFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<GisRoDataRepository> repositoryProvider;

  public PrintPreviewFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<GisRoDataRepository> repositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PrintPreviewFragment> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<GisRoDataRepository> repositoryProvider) {
    return new PrintPreviewFragment_MembersInjector(preferencesProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(PrintPreviewFragment instance) {
    // Each call asks the providers again, so whether instances are reused depends on their
    // scoping.
    injectPreferences(instance, preferencesProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectPreferences(PrintPreviewFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectRepository(PrintPreviewFragment instance,
      GisRoDataRepository repository) {
    instance.repository = repository;
  }
}
