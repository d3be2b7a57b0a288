/*
 * Supplies MembersMovedInViewModel_AssistedFactory objects to the dependency graph. The
 * constructor or create captures five providers: both preference stores, the two repositories and
 * the date helper. get forwards them unchanged through newInstance to build a new assisted factory
 * each time.
 */
package org.valnoria.ldstools.ux.members.movedin;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.prefs.UserPrefs;
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;
import org.valnoria.ldstools.model.repository.membersmoved.MembersMovedRepository;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.DateUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MembersMovedInViewModel_AssistedFactory_Factory implements Factory<MembersMovedInViewModel_AssistedFactory> {
  // Kept unresolved; this class never asks any of these providers for a value.
  private final Provider<Prefs> prefsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<MembersMovedRepository> membersMovedRepositoryProvider;

  private final Provider<UnitRepository> unitRepositoryProvider;

  private final Provider<DateUtil> dateUtilProvider;

  public MembersMovedInViewModel_AssistedFactory_Factory(Provider<Prefs> prefsProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<MembersMovedRepository> membersMovedRepositoryProvider,
      Provider<UnitRepository> unitRepositoryProvider, Provider<DateUtil> dateUtilProvider) {
    this.prefsProvider = prefsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.membersMovedRepositoryProvider = membersMovedRepositoryProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  // Returns a new assisted factory on every call; nothing is cached, so two calls give two
  // distinct objects that share the same providers.
  @Override
  public MembersMovedInViewModel_AssistedFactory get() {
    return newInstance(prefsProvider, userPrefsProvider, membersMovedRepositoryProvider, unitRepositoryProvider, dateUtilProvider);
  }

  // Static way to build this factory from the five providers, equivalent to calling the
  // constructor.
  public static MembersMovedInViewModel_AssistedFactory_Factory create(
      Provider<Prefs> prefsProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<MembersMovedRepository> membersMovedRepositoryProvider,
      Provider<UnitRepository> unitRepositoryProvider, Provider<DateUtil> dateUtilProvider) {
    return new MembersMovedInViewModel_AssistedFactory_Factory(prefsProvider, userPrefsProvider, membersMovedRepositoryProvider, unitRepositoryProvider, dateUtilProvider);
  }

  // Constructs an assisted factory directly from providers, without needing a Factory instance;
  // dependency lookup still waits until that factory's create runs.
  public static MembersMovedInViewModel_AssistedFactory newInstance(Provider<Prefs> prefs,
      Provider<UserPrefs> userPrefs, Provider<MembersMovedRepository> membersMovedRepository,
      Provider<UnitRepository> unitRepository, Provider<DateUtil> dateUtil) {
    return new MembersMovedInViewModel_AssistedFactory(prefs, userPrefs, membersMovedRepository, unitRepository, dateUtil);
  }
}
