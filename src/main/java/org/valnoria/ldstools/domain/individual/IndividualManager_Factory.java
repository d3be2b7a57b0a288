/*
 * A Dagger factory for IndividualManager, which takes two dependencies: a DatabaseManager and
 * Prefs. Both providers are stored at construction, and both are queried on every get to build a
 * fresh manager.
 */
package org.valnoria.ldstools.domain.individual;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.prefs.Prefs;

public final class IndividualManager_Factory implements Factory<IndividualManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<Prefs> prefsProvider;

  public IndividualManager_Factory(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<Prefs> prefsProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public IndividualManager get() {
    // Java evaluates arguments left to right, so the DatabaseManager is fetched before the Prefs.
    // The order matches the IndividualManager constructor, and swapping the two providers in
    // create would not compile because their types differ.
    return new IndividualManager(databaseManagerProvider.get(), prefsProvider.get());
  }

  public static Factory<IndividualManager> create(
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<Prefs> prefsProvider) {
    return new IndividualManager_Factory(databaseManagerProvider, prefsProvider);
  }
}
