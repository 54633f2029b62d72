/*
 * Fills ObjectViewPresenter's repository and dbUtil fields from two providers held since
 * construction. injectMembers asks each provider once per call, setting repository first and then
 * dbUtil. The static inject methods assign a field directly, so those fields can't be private, and
 * either field can be set on its own.
 */
package com.obtadex.datumgroup.gis_ro_new.presenter;

import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.DbUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ObjectViewPresenter_MembersInjector implements MembersInjector<ObjectViewPresenter> {
  private final Provider<GisRoDataRepository> repositoryProvider;

  private final Provider<DbUtil> dbUtilProvider;

  public ObjectViewPresenter_MembersInjector(
      Provider<GisRoDataRepository> repositoryProvider, Provider<DbUtil> dbUtilProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dbUtilProvider = dbUtilProvider;
  }

  public static MembersInjector<ObjectViewPresenter> create(
      Provider<GisRoDataRepository> repositoryProvider, Provider<DbUtil> dbUtilProvider) {
    return new ObjectViewPresenter_MembersInjector(repositoryProvider, dbUtilProvider);
  }

  @Override
  public void injectMembers(ObjectViewPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
    injectDbUtil(instance, dbUtilProvider.get());
  }

  public static void injectRepository(
      ObjectViewPresenter instance, GisRoDataRepository repository) {
    instance.repository = repository;
  }

  public static void injectDbUtil(ObjectViewPresenter instance, DbUtil dbUtil) {
    instance.dbUtil = dbUtil;
  }
}
