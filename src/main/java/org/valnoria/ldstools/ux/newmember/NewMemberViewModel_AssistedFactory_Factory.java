/*
 * Dagger factory for NewMemberViewModel_AssistedFactory that holds five Providers and passes them
 * on untouched. get calls the static newInstance with all five, and the static create builds this
 * factory itself. Because Providers rather than resolved values are passed, none of the
 * Application, repositories, preferences or DateUtil is created until the assisted factory builds
 * a view model.
 */
package org.valnoria.ldstools.ux.newmember;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.prefs.UserPrefs;
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;
import org.valnoria.ldstools.model.repository.report.NewMemberRepository;
import org.valnoria.ldstools.util.DateUtil;

public final class NewMemberViewModel_AssistedFactory_Factory implements Factory<NewMemberViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<UnitRepository> unitRepositoryProvider;

  private final Provider<NewMemberRepository> newMemberRepositoryProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<DateUtil> dateUtilProvider;

  public NewMemberViewModel_AssistedFactory_Factory(Provider<Application> applicationProvider,
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<NewMemberRepository> newMemberRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<DateUtil> dateUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
    this.newMemberRepositoryProvider = newMemberRepositoryProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  @Override
  public NewMemberViewModel_AssistedFactory get() {
    // Builds a new assisted factory on every call; nothing is cached in this method.
    return newInstance(applicationProvider, unitRepositoryProvider, newMemberRepositoryProvider, userPrefsProvider, dateUtilProvider);
  }

  /**
   * Static entry point that wraps the five Providers in a reusable factory without resolving any
   * of them.
   */
  public static NewMemberViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider, Provider<UnitRepository> unitRepositoryProvider,
      Provider<NewMemberRepository> newMemberRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<DateUtil> dateUtilProvider) {
    return new NewMemberViewModel_AssistedFactory_Factory(applicationProvider, unitRepositoryProvider, newMemberRepositoryProvider, userPrefsProvider, dateUtilProvider);
  }

  /**
   * Static so it can be called without a Factory instance. The Providers reach the assisted
   * factory's constructor in this order: application, unit repository, new-member repository,
   * preferences, date utility.
   */
  public static NewMemberViewModel_AssistedFactory newInstance(
      Provider<Application> applicationProvider, Provider<UnitRepository> unitRepositoryProvider,
      Provider<NewMemberRepository> newMemberRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<DateUtil> dateUtilProvider) {
    return new NewMemberViewModel_AssistedFactory(applicationProvider, unitRepositoryProvider, newMemberRepositoryProvider, userPrefsProvider, dateUtilProvider);
  }
}
